/*
 * Shows promoter counts on two pages, total (index 0) and today (index 1), each a
 * NumberPromotersFragment built with its index. Tapping a tab text or swiping the pager both go
 * through total or today. Each of these marks its fragment as shown, moves the highlight to its
 * tab, and selects its page, so taps and swipes keep the tab highlight and the pager in step.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.NewHomeFragmentAdapter;
import com.android.zhhr.ui.fragment.numberpromoters.NumberPromotersFragment;

import java.util.ArrayList;
import java.util.List;

public class NumberOfPromotersActivity extends BaseActivity<MainPresenter> {

    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_today)
    TextView tv_today;

    @BindView(R.id.vp_bookshelf)
    ViewPager mViewpager;


    private NewHomeFragmentAdapter mAdapter;
    protected List<Fragment> fragments;
    protected FragmentManager fragmentManager;

    /**
     * Page order must match the fragments list: the total fragment at 0 and the today fragment at
     * 1. onPageSelected and the two click handlers depend on this order.
     */
    private NumberPromotersFragment mNumberTotalFragment, mNumberTodayFragment;

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_number_promoters;
    }

    @Override
    protected void initView() {
        initStatusBar(false);

        fragments = new ArrayList<>();
        mNumberTotalFragment = new NumberPromotersFragment(0);
        mNumberTodayFragment = new NumberPromotersFragment(1);

        fragments.add(mNumberTotalFragment);
        fragments.add(mNumberTodayFragment);


        fragmentManager = getSupportFragmentManager();
        mAdapter = new NewHomeFragmentAdapter(fragmentManager, fragments);
        mViewpager.setAdapter(mAdapter);
        // A limit of 2 keeps both pages' fragments alive while the other one is shown.
        mViewpager.setOffscreenPageLimit(2);
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe reuses the tab handlers with a null view. Their setCurrentItem then
                // targets the page already shown, which does not fire onPageSelected again, so no
                // loop starts.
                switch (position) {
                    case 0:
                        total(null);
                        break;
                    case 1:
                        today(null);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @OnClick(R.id.tv_total)
    public void total(View v) {
        // Calling onHiddenChanged(false) directly runs the fragment's on-show logic on every
        // selection, including re-selecting the current tab.
        mNumberTotalFragment.onHiddenChanged(false);

        // Clearing both tabs before highlighting one ensures exactly one tab carries the selected
        // background.
        resetBg();
        tv_total.setBackgroundResource(R.drawable.custom_shape_white_deep_20dp);
        mViewpager.setCurrentItem(0);
    }

    @OnClick(R.id.tv_today)
    public void today(View v) {
        mNumberTodayFragment.onHiddenChanged(false);

        resetBg();
        tv_today.setBackgroundResource(R.drawable.custom_shape_white_deep_20dp);
        mViewpager.setCurrentItem(1);
    }

    private void resetBg() {
        // Resource id 0 removes the background entirely.
        tv_total.setBackgroundResource(0);
        tv_today.setBackgroundResource(0);
    }


}
