/*
 * Shows one UpdateRadioFragment in a ViewPager, titled 更新. It uses the layout shared with the
 * category and rank screens and builds the same one-fragment adapter around the support fragment
 * manager.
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
import com.android.zhhr.ui.fragment.radio.UpdateRadioFragment;
import com.android.zhhr.wight.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;

//广播剧更新
public class RadioUpdateActivity extends BaseActivity<MainPresenter> {

    @BindView(R.id.vp_bookshelf)
    ViewPager mViewpager;

    @BindView(R.id.title_bar)
    TitleBar title_bar;

    private NewHomeFragmentAdapter mAdapter;
    protected FragmentManager fragmentManager;
    /**
     * Holds just mFragment, so the pager has a single page.
     */
    protected List<Fragment> fragments;
    private UpdateRadioFragment mFragment;

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected int getLayout() {
        // This shared layout provides vp_bookshelf and title_bar, the same ids the category and
        // rank screens bind.
        return R.layout.activity_radio_category;
    }

    @Override
    protected void initView() {
        initStatusBar(false);
        // The title is set here because the layout it shares with two other screens carries no
        // fixed title for this one.
        title_bar.setTitle("更新");
        fragments = new ArrayList<>();
        //初始化Fragment
        mFragment = new UpdateRadioFragment();
        // The list already holds the fragment when NewHomeFragmentAdapter receives it, so the page
        // is available once the adapter is set.
        fragments.add(mFragment);
        //初始化FragmentManager
        fragmentManager = getSupportFragmentManager();

        //初始化适配器
        mAdapter = new NewHomeFragmentAdapter(fragmentManager, fragments);
        mViewpager.setAdapter(mAdapter);
        // One neighbour page on each side is kept alive; with one page only that page is held.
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
