/*
 * Shows one CategoryRadioFragment in a ViewPager under a title bar titled 广播剧分类. initView builds a
 * one-item fragment list and passes it, with the support fragment manager, to
 * NewHomeFragmentAdapter. It then attaches that adapter to the pager.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.zhhr.R;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.NewHomeFragmentAdapter;
import com.android.zhhr.ui.fragment.radio.CategoryRadioFragment;
import com.android.zhhr.wight.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class RadioCategoryActivity extends BaseActivity<MainPresenter> {

    @BindView(R.id.vp_bookshelf)
    ViewPager mViewpager;

    @BindView(R.id.title_bar)
    TitleBar title_bar;

    private NewHomeFragmentAdapter mAdapter;
    protected FragmentManager fragmentManager;
    /**
     * Holds exactly one fragment, mFragment, so the pager has a single page.
     */
    protected List<Fragment> fragments;
    private CategoryRadioFragment mFragment;

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_radio_category;
    }

    @Override
    protected void initView() {
        initStatusBar(false);
        // The layout activity_radio_category is also used by RadioRankActivity and
        // RadioUpdateActivity, and each sets its own title here at runtime.
        title_bar.setTitle("广播剧分类");
        fragments = new ArrayList<>();
        //初始化Fragment
        mFragment = new CategoryRadioFragment();
        // mFragment is already in the list when the adapter is built, so the pager has its page as
        // soon as the adapter is set.
        fragments.add(mFragment);
        //初始化FragmentManager
        fragmentManager = getSupportFragmentManager();
        //初始化适配器
        mAdapter = new NewHomeFragmentAdapter(fragmentManager, fragments);
        mViewpager.setAdapter(mAdapter);
        // A limit of 1 keeps one page on each side of the current one alive. With a single page,
        // only that page exists.
        mViewpager.setOffscreenPageLimit(1);
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
