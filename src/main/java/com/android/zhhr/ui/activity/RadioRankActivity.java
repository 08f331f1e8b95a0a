/*
 * Shows one RankHomeRadioFragment in a ViewPager, titled 广播剧排行. It reuses the layout of
 * RadioCategoryActivity and builds the same one-fragment adapter, differing only in its title and
 * its fragment.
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
import com.android.zhhr.ui.fragment.radio.RankHomeRadioFragment;
import com.android.zhhr.wight.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;

//广播剧排行
public class RadioRankActivity extends BaseActivity<MainPresenter> {

    @BindView(R.id.vp_bookshelf)
    ViewPager mViewpager;

    @BindView(R.id.title_bar)
    TitleBar title_bar;

    private NewHomeFragmentAdapter mAdapter;
    protected FragmentManager fragmentManager;
    /**
     * Contains only mFragment, giving the pager one page.
     */
    protected List<Fragment> fragments;
    private RankHomeRadioFragment mFragment;

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected int getLayout() {
        // This is the same layout as the category screen, so the pager id vp_bookshelf and
        // title_bar come from activity_radio_category.
        return R.layout.activity_radio_category;
    }

    @Override
    protected void initView() {
        initStatusBar(false);
        // The title is set at runtime because the shared layout is also used by two other screens
        // with different titles.
        title_bar.setTitle("广播剧排行");
        fragments = new ArrayList<>();
        //初始化Fragment
        mFragment = new RankHomeRadioFragment();
        // The fragment is added before the adapter is created, so the pager shows it as soon as
        // the adapter is attached.
        fragments.add(mFragment);
        //初始化FragmentManager
        fragmentManager = getSupportFragmentManager();
        //初始化适配器
        mAdapter = new NewHomeFragmentAdapter(fragmentManager, fragments);
        mViewpager.setAdapter(mAdapter);
        // One page is kept alive on each side of the current page; with a single fragment this has
        // no further effect.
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
