/*
 * A two-tab screen whose ViewPager holds two FansAndLikeFragment pages, built with 0 and 1. Two
 * header labels show which page is selected through their colour and the underline beneath them.
 * tvHudong and tvMsg each set mType, restyle the header and move the pager. Swipes reach them
 * through the pager's page listener, and header taps reach them through @OnClick. The starting tab
 * comes from the "type" intent extra and is applied 500 ms after initView.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.presenter.HomePresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.NewHomeFragmentAdapter;
import com.android.zhhr.ui.fragment.fanslike.FansAndLikeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 点赞和粉丝
 */
public class FansAndLikeActivity extends BaseActivity<HomePresenter> {
    private NewHomeFragmentAdapter mAdapter;
    @BindView(R.id.tv_hudong)
    TextView tv_hudong;
    @BindView(R.id.view_hudong)
    View view_hudong;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.tv_hudong_num)
    TextView tv_hudong_num;
    @BindView(R.id.tv_msg_num)
    TextView tv_msg_num;
    @BindView(R.id.view_msg)
    View view_msg;
    @BindView(R.id.vp_bookshelf)
    ViewPager mViewpager;
    protected FragmentManager fragmentManager;
    protected List<Fragment> fragments;
    /**
     * Both fragments are made once in initView and are also the two entries of fragments, so pager
     * pages 0 and 1 are exactly these objects.
     */
    private FansAndLikeFragment mCommentMsgFragment, mNoticeFragment;

    // 当前选中的页
    private int mType = 0;
    @Override
    protected int getLayout() {
        return R.layout.activity_fans_and_like;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new HomePresenter(this, null);
    }

    @Override
    protected void initView() {
        initStatusBar(false);
        // A value other than 0 or 1 matches no case in the delayed switch, so no tab styling is
        // applied and the pager stays on its first page.
        mType = getIntent().getIntExtra("type", 0);
        fragments = new ArrayList<>();
        mCommentMsgFragment = new FansAndLikeFragment(0);
        mNoticeFragment = new FansAndLikeFragment(1);

        fragments.add(mCommentMsgFragment);
        fragments.add(mNoticeFragment);

        fragmentManager = getSupportFragmentManager();
        mAdapter = new NewHomeFragmentAdapter(fragmentManager, fragments);

        mViewpager.setAdapter(mAdapter);
        // A limit of 2 with only two pages keeps both fragments created while the user switches
        // between them.
        mViewpager.setOffscreenPageLimit(2);
        // Swipes call the same handlers as header taps and pass null, which works because neither
        // handler reads its view argument.
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        // tvHudong calls setCurrentItem(0) on a page that is already selected,
                        // which does not fire onPageSelected again, so the calls do not recurse.
                        tvHudong(null);
                        break;
                    case 1:
                        tvMsg(null);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The starting tab is applied 500 ms later through a Handler made on the UI thread, so the
        // runnable runs on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (mType) {
                    case 0:
                        tvHudong(null);
                        break;
                    case 1:
                        tvMsg(null);
                        break;
                }
            }
        }, 500);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.btn_back)
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.tv_hudong)
    public void tvHudong(View view) {
        mType = 0;
        // onHiddenChanged is called directly on the fragment, not through the FragmentManager, so
        // it runs on every selection, including reselecting the current tab.
        mCommentMsgFragment.onHiddenChanged(false);
        view_msg.setVisibility(View.GONE);
        view_hudong.setVisibility(View.VISIBLE);
        tv_hudong.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv_msg.setTextColor(getResources().getColor(R.color.base_text_deep_color));
        // When the pager is already on page 0 this does nothing, and no page listener callback
        // follows.
        mViewpager.setCurrentItem(0);
    }

    @OnClick(R.id.tv_msg)
    public void tvMsg(View view) {
        mType = 1;
        // Mirrors tvHudong for page 1: the notice fragment is told it is shown, and the underline
        // and colours swap to the second label.
        mNoticeFragment.onHiddenChanged(false);
        view_msg.setVisibility(View.VISIBLE);
        view_hudong.setVisibility(View.GONE);
        tv_msg.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv_hudong.setTextColor(getResources().getColor(R.color.base_text_deep_color));
        mViewpager.setCurrentItem(1);

    }
}
