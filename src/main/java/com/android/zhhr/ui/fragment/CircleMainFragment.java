/*
 * Hosts a two-page circle screen: a ViewPager shows a GuangchangFragment at page 0 and a
 * WatchingFragment at page 1, and the Msg and Quanzi tabs in the header follow the selected page.
 * A swipe reaches onPageSelected, which calls the same toMsg or toQuanzi that a header tap calls.
 * Either way ResetTitle clears both tabs, one tab is highlighted, the page is selected, and that
 * page's fragment is told it is visible. mViewpager must already be bound by
 * CircleMainFragment_ViewBinding before initView runs, because initView sets its adapter.
 */
package com.android.zhhr.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.presenter.HomePresenter;
import com.android.zhhr.ui.adapter.MsgFragmentAdapter;
import com.android.zhhr.ui.fragment.base.BaseFragment;
import com.android.zhhr.ui.fragment.circle.GuangchangFragment;
import com.android.zhhr.ui.fragment.circle.WatchingFragment;
import com.android.zhhr.utils.IntentUtil;

import java.util.ArrayList;
import java.util.List;

    public class CircleMainFragment extends BaseFragment<HomePresenter> {
    private ConstraintLayout mLlActionbar;
    private RelativeLayout mRlActionbar;
    private TextView mTvTitle;
    private ConstraintLayout mConsMsg;
    private TextView mTvMsg;
    private TextView mTvMsgNum;
    private ImageView mIvBottomMsg;
    private ConstraintLayout mConsQuanzi;
    private TextView mTvQuanzi;
    private TextView mTvQuanziNum;
    private ImageView mIvBottomQuanzi;
    private TextView mTvDelete;
    private RelativeLayout mRlDownload;
    private TextView mTvDownload;
    private ImageView mIvBottomDownload;
    private ViewPager mVpBookshelf;
    private FrameLayout mBannerContainer;
    /**
     * Filled by CircleMainFragment_ViewBinding; initView later looks up the same view again into
     * mVpBookshelf.
     */
    @BindView(R.id.vp_bookshelf)
    ViewPager mViewpager;
     protected List<Fragment> fragments;
     protected FragmentManager fragmentManager;
    private GuangchangFragment mGuangchangFragment;
    private WatchingFragment mWatchingFragment;
    @Override
    protected int getLayoutId() {
    return R.layout.fragment_circle_main;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new HomePresenter(getActivity(),null);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        fragments = new ArrayList<>();
        mGuangchangFragment = new GuangchangFragment(true,0);
        mWatchingFragment = new WatchingFragment();
        // The order of adding fixes the page indexes: 0 is mGuangchangFragment and 1 is
        // mWatchingFragment. The switch in onPageSelected and the setCurrentItem calls depend on
        // this order.
        fragments.add(mGuangchangFragment);
        fragments.add(mWatchingFragment);
        fragmentManager = getActivity().getSupportFragmentManager();
        // The adapter uses the child fragment manager, so the page fragments are managed under
        // this fragment and not by the activity's manager kept in fragmentManager.
        mAdapter = new MsgFragmentAdapter(getChildFragmentManager(), fragments);
        mViewpager.setAdapter(mAdapter);
        // With only two pages, a limit of 2 keeps both page fragments alive, so switching tabs
        // does not recreate them.
        mViewpager.setOffscreenPageLimit(2);

        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the header in step with swipes, and positions other than 0 and 1 are
                // ignored. toMsg and toQuanzi call setCurrentItem with the page already selected,
                // which ViewPager treats as no change, so this listener is not re-entered.
                switch (position) {
                    case 0:
                        toMsg();
                        break;

                    case 1:
                        toQuanzi();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mLlActionbar = (ConstraintLayout) view.findViewById(R.id.ll_actionbar);
        mRlActionbar = (RelativeLayout) view.findViewById(R.id.rl_actionbar);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mConsMsg = (ConstraintLayout) view.findViewById(R.id.cons_msg);
        mTvMsg = (TextView) view.findViewById(R.id.tv_circle_msg);
        mTvMsgNum = (TextView) view.findViewById(R.id.tv_circle_msg_num);
        mIvBottomMsg = (ImageView) view.findViewById(R.id.iv_circle_bottom_msg);
        mConsQuanzi = (ConstraintLayout) view.findViewById(R.id.cons_circle_quanzi);
        mTvQuanzi = (TextView) view.findViewById(R.id.tv_quanzi);
        mTvQuanziNum = (TextView) view.findViewById(R.id.tv_quanzi_num);
        mIvBottomQuanzi = (ImageView) view.findViewById(R.id.iv_bottom_quanzi);
        mTvDelete = (TextView) view.findViewById(R.id.tv_delete);
        mRlDownload = (RelativeLayout) view.findViewById(R.id.rl_download);
        mTvDownload = (TextView) view.findViewById(R.id.tv_download);
        mIvBottomDownload = (ImageView) view.findViewById(R.id.iv_bottom_download);
        mVpBookshelf = (ViewPager) view.findViewById(R.id.vp_bookshelf);
        mBannerContainer = (FrameLayout) view.findViewById(R.id.banner_container);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume both child pages are told they are shown, not only the one currently
        // selected.
        mGuangchangFragment.onHiddenChanged(false);
        mWatchingFragment.onHiddenChanged(false);
    }

    //        消息
    @OnClick(R.id.cons_msg)
    public void toMsg(){
        // Clears both tabs first so only the Msg tab ends bold, in the primary color and with its
        // bottom image shown. Without ResetTitle the Quanzi tab would stay highlighted as well.
        ResetTitle();
        mTvMsg.setTypeface(null, Typeface.BOLD);//设置字体 粗体
        // The one-argument setTextAppearance exists only from API level 23.
        mTvMsg.setTextAppearance(R.style.colorTextPrimary);//字体颜色
        mViewpager.setCurrentItem(0);
        mIvBottomMsg.setVisibility(View.VISIBLE);
        // Sends page 0's fragment the same visible signal that onResume sends.
        mGuangchangFragment.onHiddenChanged(false);
    }
    //搜索
    @OnClick(R.id.cons_circle_search)
    public void search(){
        IntentUtil.goToTopicList(getActivity() ,3333,0);
    }

    //        全站 精选圈子
    @OnClick(R.id.cons_circle_quanzi)
    public void toQuanzi() {
        ResetTitle();
        mTvQuanzi.setTypeface(null, Typeface.BOLD);//设置字体 粗体
        mTvQuanzi.setTextAppearance(R.style.colorTextPrimary);//字体颜色
        // Page 1 is mWatchingFragment, matching case 1 in onPageSelected.
        mViewpager.setCurrentItem(1);
        mIvBottomQuanzi.setVisibility(View.VISIBLE);
        mWatchingFragment.onHiddenChanged(false);
    }
    MsgFragmentAdapter mAdapter;
    /**
     * Puts both tabs into the unselected look: the colorText3333 style, normal weight and hidden
     * bottom images. toMsg and toQuanzi call this before highlighting their own tab.
     */
    public void ResetTitle(){
        mTvMsg.setTextAppearance(R.style.colorText3333);//字体颜色
        mTvQuanzi.setTextAppearance(R.style.colorText3333);//字体颜色
        mIvBottomMsg.setVisibility(View.GONE);
        mIvBottomQuanzi.setVisibility(View.GONE);
        mTvMsg.setTypeface(null, Typeface.NORMAL);//正常字体
        mTvQuanzi.setTypeface(null, Typeface.NORMAL);//正常字体
    }
}
