/*
 * Hosts a tab strip over a ViewPager with two fixed tabs, whose list is built locally with ids "1"
 * and "2" rather than loaded. initView builds that list and hands it to fillCircleTypeTitle.
 * fillCircleTypeTitle installs the pager adapter on the child fragment manager, links the strip to
 * the pager, styles the strip and selects the first tab. Hide and show changes are forwarded to
 * the DownloadCacheFragment pages held by that child manager.
 */
package com.android.zhhr.ui.fragment.bookshelf;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.CircleTitleApi;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.fragment.base.BaseNoAtyFragment;
import com.android.zhhr.wight.pagerslidingtab.PagerSlidingTabStrip;
import com.android.zhhr.wight.pagerslidingtab.adapter.MyPagerDownloadCacheAdapter;

import java.util.ArrayList;
import java.util.List;

public class DownloadFinishMainFragment extends BaseNoAtyFragment<MainPresenter> {


    @BindView(R.id.tabs_download_main)
    PagerSlidingTabStrip tabs;
    @BindView(R.id.pager3_download_main)
    ViewPager pager;
    @BindView(R.id.rl_empty_view_download_main)
    RelativeLayout rlEmptyView;
    @BindView(R.id.cons_tabs_download_main)
    ConstraintLayout consTabs;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_download_main;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MainPresenter(getActivity());
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initPageView();
    }

    private void initPageView(){
        loadCircleFriendType();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void loadCircleFriendType() {
        List<CircleTitleApi.CircleTitleBean> list = new ArrayList<>();
        CircleTitleApi.CircleTitleBean comic = new CircleTitleApi.CircleTitleBean();
        comic.setId("1");
        comic.setName("漫画");
        list.add(comic);
        CircleTitleApi.CircleTitleBean radio = new CircleTitleApi.CircleTitleBean();
        radio.setId("2");
        radio.setName("广播剧");
        list.add(radio);
        fillCircleTypeTitle(list);
    }

    /**
     * Runs only after the strip has been linked to the pager in fillCircleTypeTitle.
     */
    private void setTabsValue() {
        // 设置Tab是否自动填充满屏幕
        tabs.setShouldExpand(false);
        // 设置Tab分割线的颜色
        tabs.setDividerColor(getResources().getColor(R.color.white));
        // 设置Tab分割线的上下Padding
        tabs.setDividerPaddingTopBottom(12);
        // 设置Tab底部线的高度
        tabs.setUnderlineHeight(1);
        // 设置Tab底部线的颜色
        tabs.setUnderlineColor(getResources().getColor(R.color.white));
        // 设置Tab 指示器Indicator的高度
        tabs.setIndicatorHeight(4);
        //设置Tab 指示器Indicator的颜色
        tabs.setIndicatorColor(getResources().getColor(R.color.white));
        // 设置Tab标题文字的大小
        tabs.setTextSize(14);
        // 设置选中Tab文字的颜色
        tabs.setSelectedTextColor(getResources().getColor(R.color.colorPrimary2));
        //设置正常Tab文字的颜色
        tabs.setTextColor(getResources().getColor(R.color.base_text_middle_color));
        tabs.setFadeEnabled(true);
        tabs.setZoomMax(0);
        //设置Tab左右内边距
        tabs.setTabPaddingLeftRight(10);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Passed on to the pages (held by this fragment's child manager), so shown again they reload
        // their counts.
        for (Fragment f : getChildFragmentManager().getFragments())
            if (f instanceof DownloadCacheFragment) f.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void fillCircleTypeTitle(List<CircleTitleApi.CircleTitleBean> list) {
        // An empty list only shows the empty view and leaves the pager and tabs untouched.
        if (!list.isEmpty()) {
            rlEmptyView.setVisibility(View.GONE);
            // The child fragment manager owns the pages, which is where onHiddenChanged looks for
            // them.
            pager.setAdapter(new MyPagerDownloadCacheAdapter(getChildFragmentManager(), list));
            consTabs.setVisibility(View.VISIBLE);
            // setViewPager comes after setAdapter so that the strip finds the pages already in
            // place.
            tabs.setViewPager(pager);
            setTabsValue();
            // Starts on the first entry of the list.
            pager.setCurrentItem(0);
        } else {
            rlEmptyView.setVisibility(View.VISIBLE);
        }
    }
}
