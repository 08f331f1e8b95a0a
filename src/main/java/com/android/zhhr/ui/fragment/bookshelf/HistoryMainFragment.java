/*
 * Builds a two-page tabbed pager. At view setup a fixed list of two title beans goes to a pager
 * adapter together with inType, and one of two tab strips is bound to the pager and styled. An
 * inType of 0 picks the user-info strip; any other value picks the plain strip. inType survives
 * recreation: it is written to the saved state and read back in onCreate before the superclass
 * runs. Tapping the edit text posts an EditHistoryMsg with the pager's current page on the default
 * EventBus, so subscribers can tell which page asked for editing.
 */
package com.android.zhhr.ui.fragment.bookshelf;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.eventbus.EditHistoryMsg;
import com.android.zhhr.http.api.CircleTitleApi.CircleTitleBean;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.fragment.base.BaseNoAtyFragment;
import com.android.zhhr.wight.pagerslidingtab.PagerSlidingTabStrip;
import com.android.zhhr.wight.pagerslidingtab.adapter.MyPagerHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HistoryMainFragment extends BaseNoAtyFragment<MainPresenter> {


    @BindView(R.id.pager3)
    ViewPager pager;

    @BindView(R.id.cons_tabs)
    ConstraintLayout consTabs;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;

    @BindView(R.id.tabs_user_info)
    PagerSlidingTabStrip tabsUserInfo;
    @BindView(R.id.cons_tabs_user_info)

    ConstraintLayout consTabsUserInfo;
    @BindView(R.id.rl_empty_view)
    RelativeLayout rlEmptyView;

    @BindView(R.id.tv_edit)
    TextView mtvEdit;

    /**
     * Stays 5 unless the int constructor is used. A fragment the system recreates goes through the
     * no-arg constructor, and the value is then taken back from the saved state in onCreate.
     */
    private int inType = 5;

    public HistoryMainFragment() {
        super();
    }

    /**
     * The mode lives only in this field and is not put into arguments, so onSaveInstanceState is
     * what carries it across recreation.
     */
    public HistoryMainFragment(int i) {
        super();
        this.inType = i;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history_main;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MainPresenter(getActivity());
    }

    @Override
    protected void initView(View contentView, Bundle bundle) {

        initPageView();
    }

    private void initPageView() {
        loadCircleFriendType();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restored before super.onCreate, so the field already holds the saved mode during the
        // superclass call. The default argument keeps the current value when the key is absent.
        if (savedInstanceState != null) {
            inType = savedInstanceState.getInt("inType", inType);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("inType", inType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Needs the views to be bound, because the binding class sets mtvEdit to null in unbind.
     */
    public void setEditText(String text) {
        mtvEdit.setText(text);
    }

    /**
     * The index posted is the pager's zero-based page, so it is 0 or 1 with the two titles built
     * here.
     */
    @OnClick(R.id.tv_edit)
    public void onEditClick() {
        // 通知编辑
        EventBus.getDefault().post(new EditHistoryMsg(pager.getCurrentItem()));
    }

    /**
     * The titles are built locally with ids "1" and "2", so on this path the list is never empty
     * and the empty view stays hidden.
     */
    private void loadCircleFriendType() {
        ArrayList<CircleTitleBean> dataBean = new ArrayList<>();
        CircleTitleBean bean1 = new CircleTitleBean();
        bean1.setId("1");
        bean1.setName("漫画");
        dataBean.add(bean1);
        CircleTitleBean bean2 = new CircleTitleBean();
        bean2.setId("2");
        bean2.setName("广播剧");
        dataBean.add(bean2);
        fillCircleTypeTitle(dataBean);

    }

    /**
     * Styles the plain strip: white divider, underline and indicator, primary-colour text on the
     * selected tab, and 10 of side padding per tab.
     */
    private void setTabsValue() {
        tabs.setShouldExpand(false);
        tabs.setDividerColor(getResources().getColor(R.color.white));//tab左右分割线颜色
        tabs.setDividerPaddingTopBottom(12);
        tabs.setUnderlineHeight(1);
        tabs.setUnderlineColor(getResources().getColor(R.color.white));
        tabs.setIndicatorHeight(4);
        tabs.setIndicatorColor(getResources().getColor(R.color.white));//设置滚动条颜色
        tabs.setTextSize(14);
        tabs.setSelectedTextColor(getResources().getColor(R.color.colorPrimary2));//tab被选中字体颜色
        tabs.setTextColor(getResources().getColor(R.color.base_text_middle_color));
        tabs.setFadeEnabled(true);
        tabs.setZoomMax(0);
        tabs.setTabPaddingLeftRight(10);
    }


    /**
     * Styles the user-info strip: transparent divider, underline and indicator, a rounded drawable
     * behind each tab, and 15 of side padding.
     */
    private void setTabsValueUserInfo() {
        tabsUserInfo.setShouldExpand(false);
        tabsUserInfo.setDividerColor(getResources().getColor(R.color.transparent));//tab左右分割线颜色
        tabsUserInfo.setDividerPaddingTopBottom(12);
        tabsUserInfo.setUnderlineHeight(1);
        tabsUserInfo.setUnderlineColor(getResources().getColor(R.color.transparent));
        tabsUserInfo.setIndicatorHeight(4);
        tabsUserInfo.setIndicatorColor(getResources().getColor(R.color.transparent));//设置滚动条颜色
        tabsUserInfo.setTextSize(14);
        tabsUserInfo.setSelectedTextColor(getResources().getColor(R.color.colorBg));//tab被选中字体颜色
        tabsUserInfo.setTextColor(getResources().getColor(R.color.base_text_middle_color));
        tabsUserInfo.setTabBackground(R.drawable.shape_primary2_rad_20dp);
        tabsUserInfo.setFadeEnabled(true);
        tabsUserInfo.setZoomMax(0);
        tabsUserInfo.setTabPaddingLeftRight(15);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * An empty list only shows the empty view; the pager and strips are left as they were. The
     * adapter takes this fragment's child manager.
     */
    public void fillCircleTypeTitle(List<CircleTitleBean> dataList) {
        if (!dataList.isEmpty()) {
            rlEmptyView.setVisibility(View.GONE);
            // The adapter uses the child fragment manager, so the page fragments belong to this
            // fragment and not to the activity.
            MyPagerHistoryAdapter myAdapter = new MyPagerHistoryAdapter(getChildFragmentManager(),dataList,inType );
            pager.setAdapter(myAdapter);
            // Only one strip is bound to the pager at a time. An inType of 0 shows the user-info
            // strip and hides the plain one; every other value, including the default 5, does the
            // reverse.
            if(inType==0){
                consTabsUserInfo.setVisibility(View.VISIBLE);
                consTabs.setVisibility(View.GONE);
                tabsUserInfo.setViewPager(pager);
                setTabsValueUserInfo();
            }else{
                consTabsUserInfo.setVisibility(View.GONE);
                consTabs.setVisibility(View.VISIBLE);
                tabs.setViewPager(pager);
                setTabsValue();
            }
            // Every fill starts on the first page, whichever page was shown before.
            pager.setCurrentItem(0);
        } else {
            rlEmptyView.setVisibility(View.VISIBLE);
        }

    }

}
