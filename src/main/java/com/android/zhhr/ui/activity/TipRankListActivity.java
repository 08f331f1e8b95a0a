/*
 * Hosts three record pages in a ViewPager behind three tab labels: all, day and used. The three
 * CouponRecordFragment pages are built with modes 0, 1 and 2 and fill the pager in that order, so
 * each tab's index equals its page index. A tap on a tab and a swipe to a page both end in the
 * same tab handler. That handler highlights one label, clears the other two and selects the page,
 * which keeps labels and pages in step whichever way the user moves.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.http.api.CouponTaskListApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.NewHomeFragmentAdapter;
import com.android.zhhr.ui.fragment.coupon.CouponRecordFragment;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

import java.util.ArrayList;
import java.util.List;

public class TipRankListActivity extends BaseActivity<MainPresenter> {

    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_day)
    TextView tv_day;
    private NewHomeFragmentAdapter mAdapter;

    protected FragmentManager fragmentManager;

    protected List<Fragment> fragments;

    private CouponRecordFragment mAllCouponFragment;
    private CouponRecordFragment mExCouponFragment;
    private CouponRecordFragment mUsedCouponFragment;

    @BindView(R.id.vp_bookshelf)
    ViewPager mViewpager;
    private String comicId = "0";
    private ComicBean comicBean;
    @BindView(R.id.rv_task)
    RecyclerView rvTask;

    @BindView(R.id.tv_used)
    TextView tv_used;

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_tip_rank;
    }

    @Override
    protected void initView() {
        initStatusBar(false);

        // The id arrives as an int extra and is kept as text; when it is missing it becomes "0".
        comicId = String.valueOf(getIntent().getIntExtra("comicId",0));
        comicBean = (ComicBean) getIntent().getSerializableExtra("comic");

        fragments = new ArrayList<>();

        // The argument and the position in the list both decide which tab a fragment belongs to,
        // so the order of these adds must match the tab indices 0, 1 and 2 used below.
        mAllCouponFragment = new CouponRecordFragment(0);
        mExCouponFragment = new CouponRecordFragment(1);
        mUsedCouponFragment = new CouponRecordFragment(2);

        fragments.add(mAllCouponFragment);
        fragments.add(mExCouponFragment);
        fragments.add(mUsedCouponFragment);

        fragmentManager = getSupportFragmentManager();
        mAdapter = new NewHomeFragmentAdapter(fragmentManager, fragments);
        mViewpager.setAdapter(mAdapter);
        // A limit of 4 is more than the three pages, so no page is ever dropped when it goes off
        // screen.
        mViewpager.setOffscreenPageLimit(4);

        //监听切换界面
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe is sent to the matching tab handler with a null view, so the highlight
                // follows. The handler's setCurrentItem targets the page that is already current,
                // so no new selection event follows and the two cannot loop.
                switch (position){
                    case 0:
                        tvHudong(null);
                        break;
                    case 1:
                        tvMsg(null);
                        break;
                    case 2:
                        tvused(null);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void getTaskList() {
        EasyHttp.get(this).api(new CouponTaskListApi())
                .request(new HttpCallbackProxy<HttpData<CouponTaskListApi.Bean>>(this) {

                    @Override
                    public void onHttpSuccess(HttpData<CouponTaskListApi.Bean> data) {
                        CouponTaskListApi.Bean bean = data.getData();
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @OnClick(R.id.tv_all)
    public void tvHudong(View view) {
        // The fragment's onHiddenChanged(false) is called before its page is shown; the other two
        // tab handlers do the same for their own fragment.
        mAllCouponFragment.onHiddenChanged(false);

        // Background resource 0 removes the highlight from the other labels, so only one label is
        // marked at a time.
        tv_all.setBackgroundResource(R.mipmap.icon_discount_select_bg);
        tv_day.setBackgroundResource(0);
        tv_used.setBackgroundResource(0);
        mViewpager.setCurrentItem(0);

    }

    @OnClick(R.id.tv_day)
    public void tvMsg(View view) {
        mExCouponFragment.onHiddenChanged(false);

        tv_all.setBackgroundResource(0);
        tv_day.setBackgroundResource(R.mipmap.icon_discount_select_bg);
        tv_used.setBackgroundResource(0);

        mViewpager.setCurrentItem(1);
    }

    @OnClick(R.id.tv_used)
    public void tvused(View view) {
        mUsedCouponFragment.onHiddenChanged(false);

        tv_all.setBackgroundResource(0);
        tv_day.setBackgroundResource(0);
        tv_used.setBackgroundResource(R.mipmap.icon_discount_select_bg);
        mViewpager.setCurrentItem(2);


    }
}
