/*
 * A commission dashboard with six period pages (total, today, yesterday, week, month, custom) in a
 * ViewPager, plus a drop-down list for picking a channel. Tab clicks and page swipes keep each
 * other in step. A tab method highlights its tab, records the index in mCurrentSelectIndex and
 * moves the pager, and a swipe calls the matching tab method. The channel list is fetched by POST
 * when the screen starts, and a leading "all" entry is added to it. Picking a channel stores its
 * code, closes the list and posts a YongjinChangeChannelMsg on EventBus with the current page
 * index and channel code.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.eventbus.YongjinChangeChannelMsg;
import com.android.zhhr.http.api.AgentChannelApi;
import com.android.zhhr.http.model.HttpListData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.DataDashboardChannelAdapter;
import com.android.zhhr.ui.adapter.NewHomeFragmentAdapter;
import com.android.zhhr.ui.fragment.accruedCommissions.CommissionFragment;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AccruedCommissionsActivity extends BaseActivity<MainPresenter> {


    protected List<Fragment> fragments;
    protected FragmentManager fragmentManager;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_today)
    TextView tv_today;
    @BindView(R.id.tv_yestoday)
    TextView tv_yestoday;
    @BindView(R.id.tv_week)
    TextView tv_week;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_custom)
    TextView tv_custom;
    @BindView(R.id.cons_top_title_custom)
    LinearLayout cons_top_title_custom;

    private  CommissionFragment mCommissionTotalFragment;
    private  CommissionFragment mCommissionTodayFragment ;
    private  CommissionFragment mCommissionYestodayFragment;
    private  CommissionFragment mCommissionWeekFragment;
    private  CommissionFragment mCommissionMonthFragment ;
    private  CommissionFragment mCommissionCustomFragment ;
    @BindView(R.id.vp_bookshelf)
    ViewPager mViewpager;
    @BindView(R.id.rv_select_channel)
    RecyclerView rvSelectChannel;
    private NewHomeFragmentAdapter mAdapter;
    private DataDashboardChannelAdapter mChannelAdapter;
    /**
     * The channel code used before the channel list arrives, and the same code that
     * initRegisterChannel gives its prepended first entry.
     */
    protected String registerChannel="all";
    /**
     * This list backs the channel adapter, so an item's position in it is the same as the position
     * reported by an adapter click.
     */
    private ArrayList<AgentChannelApi.Bean> mCircleTitleBeans = new ArrayList<>();
    @BindView(R.id.cons_download_parent)
    ConstraintLayout cons_download_parent;
    @BindView(R.id.tv_lianlu_select)
    TextView tv_lianlu_select;
    /**
     * The index of the selected period page, from 0 to 5, in the same order as the fragments list.
     * It starts at 0 to match the pager's first page.
     */
    private int mCurrentSelectIndex = 0;

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected void initView() {
        initStatusBar(false);
        // The adapter must exist before loadChannelType's response calls initRegisterChannel,
        // which hands the list to it.
        initRc();
        loadChannelType();

        fragments = new ArrayList<>();
        // Each fragment's constructor argument matches its page position. For example, page 3 is
        // built with 3 and is switched to by week().
        mCommissionTotalFragment = new CommissionFragment(0);
        mCommissionTodayFragment = new CommissionFragment(1);
        mCommissionYestodayFragment = new CommissionFragment(2);
        mCommissionWeekFragment = new CommissionFragment(3);
        mCommissionMonthFragment = new CommissionFragment(4);
        mCommissionCustomFragment = new CommissionFragment(5);
        fragments.add(mCommissionTotalFragment);
        fragments.add(mCommissionTodayFragment);
        fragments.add(mCommissionYestodayFragment);
        fragments.add(mCommissionWeekFragment);
        fragments.add(mCommissionMonthFragment);
        fragments.add(mCommissionCustomFragment);

        fragmentManager = getSupportFragmentManager();
        mAdapter = new NewHomeFragmentAdapter(fragmentManager, fragments);
        mViewpager.setAdapter(mAdapter);
        // This keeps one page on each side of the current page alive, so at most three of the six
        // fragments hold their views at once.
        mViewpager.setOffscreenPageLimit(1);
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe runs the same tab method as a click, so the highlight and
                // mCurrentSelectIndex follow the pager. That method calls setCurrentItem again,
                // but for the page that is already showing, so ViewPager does not report another
                // selection and the calls stop there.
                switch (position) {
                    case 0:
                        total(null);
                        break;
                    case 1:
                        today(null);
                        break;
                    case 2:
                        yestoday(null);
                        break;
                    case 3:
                        week(null);
                        break;
                    case 4:
                        month(null);
                        break;
                    case 5:
                        custom(null);
                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initRc() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvSelectChannel.setLayoutManager(manager);
        mChannelAdapter = new DataDashboardChannelAdapter(R.layout.item_dashboard_channel);
        rvSelectChannel.setAdapter(mChannelAdapter);
        // Every entry's selected flag is cleared before the tapped one is set, so exactly one
        // channel is shown as selected after the full refresh.
        mChannelAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < mCircleTitleBeans.size(); i++) {
               AgentChannelApi.Bean bean = mCircleTitleBeans.get(i);
                bean.setSelect(false);
            }
            AgentChannelApi.Bean bean = mCircleTitleBeans.get(position);
            bean.setSelect(true);
            mChannelAdapter.notifyDataSetChanged();
            registerChannel = bean.getCode();
            cons_download_parent.setVisibility(View.GONE);
            tv_lianlu_select.setText(bean.getName());
            // The message carries the page index as well as the channel code, so whoever receives
            // it knows which period page the new channel applies to.
            EventBus.getDefault().post(new YongjinChangeChannelMsg(mCurrentSelectIndex,registerChannel));

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    private void loadChannelType() {
        EasyHttp.post(this).api(new AgentChannelApi()).request(new HttpCallbackProxy<HttpListData<AgentChannelApi.Bean>>(this) {
            @Override
            public void onHttpSuccess(HttpListData<AgentChannelApi.Bean> result) {
                initRegisterChannel(result.getData());
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                // A failed request only gets the proxy's default handling; the list stays empty
                // and registerChannel keeps "all".
                super.onHttpFail(throwable);
            }


        });
    }

    private void initRegisterChannel(List<AgentChannelApi.Bean> channels) {
        // An empty response leaves the list and registerChannel unchanged. For a response of two
        // channels, a third entry is added at index 0, registerChannel becomes that entry's code,
        // and the new entry starts out selected.
        if (channels.size() > 0) {
            channels.add(0,new AgentChannelApi.Bean("all","全部平台"));
            registerChannel = "" + channels.get(0).getCode();
            mCircleTitleBeans.clear();
            mCircleTitleBeans.addAll(channels);
            mCircleTitleBeans.get(0).setSelect(true);
            mChannelAdapter.setList(mCircleTitleBeans);
        }
    }

    /**
     * Opens the channel panel; view_channel_top and a channel pick close it again.
     */
    @OnClick(R.id.cons_title)
    public void consTitle() {
        cons_download_parent.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.view_channel_top)
    public void view_channel_top() {
        cons_download_parent.setVisibility(View.GONE);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_accrued_commissions;
    }

    @OnClick(R.id.btn_back)
    public void btnBack() {
        finish();
    }

    @OnClick(R.id.tv_total)
    public void total(View v) {
        // Each tab method asks its own page's fragment to treat itself as visible, then clears the
        // highlight on every tab, then marks its own tab and moves the pager. Because resetBg
        // clears every tab, it has to run before the tab's own highlight is set.
        mCommissionTotalFragment.onHiddenChanged(false);
        resetBg();
        mCurrentSelectIndex = 0;
        tv_total.setBackgroundResource(R.drawable.custom_shape_white_deep_20dp_button);
        mViewpager.setCurrentItem(0);
    }

    @OnClick(R.id.tv_today)
    public void today(View v) {
        mCommissionTodayFragment.onHiddenChanged(false);
        resetBg();
        mCurrentSelectIndex = 1;
        tv_today.setBackgroundResource(R.drawable.custom_shape_white_deep_20dp_button);
        mViewpager.setCurrentItem(1);
    }

    @OnClick(R.id.tv_yestoday)
    public void yestoday(View v) {
        mCommissionYestodayFragment.onHiddenChanged(false);
        resetBg();
        mCurrentSelectIndex = 2;
        tv_yestoday.setBackgroundResource(R.drawable.custom_shape_white_deep_20dp_button);
        mViewpager.setCurrentItem(2);
    }

    @OnClick(R.id.tv_week)
    public void week(View v) {
        mCommissionWeekFragment.onHiddenChanged(false);
        resetBg();
        mCurrentSelectIndex = 3;
        tv_week.setBackgroundResource(R.drawable.custom_shape_white_deep_20dp_button);
        mViewpager.setCurrentItem(3);
    }

    @OnClick(R.id.tv_month)
    public void month(View v) {
        mCommissionMonthFragment.onHiddenChanged(false);
        resetBg();
        mCurrentSelectIndex = 4;
        tv_month.setBackgroundResource(R.drawable.custom_shape_white_deep_20dp_button);
        mViewpager.setCurrentItem(4);
    }

    @OnClick(R.id.tv_custom)
    public void custom(View v) {
        mCommissionCustomFragment.onHiddenChanged(false);
        resetBg();
        mCurrentSelectIndex = 5;
        // The custom tab is highlighted by text color rather than background, and resetBg restores
        // only its color. This keeps a background on the custom tab from being changed by any of
        // the tab methods.
        tv_custom.setTextColor(getResources().getColor(R.color.colorPrimary2));
        mViewpager.setCurrentItem(5);
    }

    private void resetBg() {

        // A resource id of 0 removes the view's background.
        tv_total.setBackgroundResource(0);
        tv_today.setBackgroundResource(0);
        tv_week.setBackgroundResource(0);
        tv_month.setBackgroundResource(0);
        tv_yestoday.setBackgroundResource(0);
        tv_custom.setTextColor(getResources().getColor(R.color.base_text_deep_color));

    }
}
