/*
 * Shows the parent screen for cached downloads as a ViewPager with a tab strip over two fixed
 * categories. initView builds the category list in code, with no presenter or network call, and
 * passes it to fillCircleTypeTitle. That method either shows the empty view, or sets the pager
 * adapter, attaches and styles the tab strip and selects the first page. The four view fields come
 * from the layout through DownloadingMainFragment_ViewBinding and must be set before initView
 * runs, because every step uses them.
 */
package com.android.zhhr.ui.fragment.bookshelf;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.CircleTitleApi;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.fragment.base.BaseNoAtyFragment;
import com.android.zhhr.wight.pagerslidingtab.PagerSlidingTabStrip;
import com.android.zhhr.wight.pagerslidingtab.adapter.MyPagerDownloadingCacheAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * * 缓存界面管理_父界面Fragment
 */

public class DownloadingMainFragment extends BaseNoAtyFragment<MainPresenter> {

    /**
     * Gives the base class a MainPresenter built from the hosting activity.
     */
    @Override
    protected void initPresenter() {
        mPresenter = new MainPresenter(getActivity());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_downloading_main;
    }

    @BindView(R.id.pager3_downloading_main)
    ViewPager pager;

    @BindView(R.id.cons_tabs_downloading_main)
    ConstraintLayout consTabs;

    @BindView(R.id.tabs_downloading_main)
    PagerSlidingTabStrip tabs;

    @BindView(R.id.rl_empty_view_downloading_main)
    RelativeLayout rlEmptyView;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initPageView();
    }

    private void initPageView() {
        loadCircleFriendType();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 构建固定的缓存类型集合（漫画、广播剧）
     */
    private void loadCircleFriendType() {
        // The beans are added in this order, so the comics entry with id "1" is first and page 0
        // is whatever the adapter builds from it.
        List<CircleTitleApi.CircleTitleBean> dataBeans = new ArrayList<>();

        CircleTitleApi.CircleTitleBean leaderTypeBean = new CircleTitleApi.CircleTitleBean();
        leaderTypeBean.setId("1");
        leaderTypeBean.setName("漫画");
        dataBeans.add(leaderTypeBean);

        leaderTypeBean = new CircleTitleApi.CircleTitleBean();
        leaderTypeBean.setId("2");
        leaderTypeBean.setName("广播剧");
        dataBeans.add(leaderTypeBean);

        //tab适配数据填充
        fillCircleTypeTitle(dataBeans);
    }

    //=================================  某某带小标题的列表界面   =================================
    private void setTabsValue() {
        //Tab不自动填充满屏幕
        tabs.setShouldExpand(false);
        //设置分割线的资源颜色
        tabs.setDividerColor(getResources().getColor(R.color.white));
        //设置分割线的上下的间距
        tabs.setDividerPaddingTopBottom(12);
        //底部线
        tabs.setUnderlineHeight(1);
        //底部线颜色
        tabs.setUnderlineColor(getResources().getColor(R.color.white));
        //滑动线高度
        tabs.setIndicatorHeight(4);
        //滑动线色
        tabs.setIndicatorColor(getResources().getColor(R.color.white));
        //设置Tab标题的字体大小
        tabs.setTextSize(14);

        // Selected tabs use colorPrimary2 and unselected ones use the middle text color, so the
        // two states differ.
        tabs.setSelectedTextColor(getResources().getColor(R.color.colorPrimary2));
        //设置Tab标题的字体颜色
        tabs.setTextColor(getResources().getColor(R.color.base_text_middle_color));
        tabs.setFadeEnabled(true);
        tabs.setZoomMax(0);
        tabs.setTabPaddingLeftRight(10);
    }

    /**
     * The tab list is built once in initView and is not rebuilt when the fragment is hidden or
     * shown again.
     */
    @Override
    public void onHiddenChanged(boolean hide) {
        super.onHiddenChanged(hide);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * * 填充类型标题_并关联ViewPager与Tab
     */
    public void fillCircleTypeTitle(List<CircleTitleApi.CircleTitleBean> leaderTypeBeans) {
        // loadCircleFriendType always passes two entries, so the else branch runs only if another
        // caller passes an empty list.
        if (!leaderTypeBeans.isEmpty()) {
            rlEmptyView.setVisibility(View.GONE);
            // The adapter gets the child fragment manager, so what it adds belongs to this
            // fragment and not to the activity.
            pager.setAdapter(new MyPagerDownloadingCacheAdapter(getChildFragmentManager(), leaderTypeBeans));
            consTabs.setVisibility(View.VISIBLE);
            // The adapter is set before the strip is attached, so the pager already has its pages
            // when the strip reads it.
            tabs.setViewPager(pager);
            // Styling runs after the strip is attached to the pager.
            setTabsValue();
            pager.setCurrentItem(0);
        } else {
            // On empty input only the empty view changes; the pager and consTabs keep their
            // current state.
            rlEmptyView.setVisibility(View.VISIBLE);
        }
    }
    //=================================  某某带小标题的列表界面 end   =================================


}
