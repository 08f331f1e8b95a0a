/*
 * Shows one period's accumulated commissions as a paged list with a total amount. The list is
 * filtered by commission type tab, register channel, a fixed descending order and, when timeType
 * is 5, a start and end date. initView registers for events, sets up the list and refresh
 * listeners, and requests the commission types that become tabs. Tab clicks, channel messages,
 * date picks and becoming visible all call autoRefresh; its listener resets page to 1 and calls
 * getData, while load more increments page first. onResume also fetches page 1 directly. getData
 * reads the shared filter fields, fills or appends the adapter, toggles the empty view and keeps
 * load more on only after a full page.
 */
package com.android.zhhr.ui.fragment.accruedCommissions;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.eventbus.YongjinChangeChannelMsg;
import com.android.zhhr.http.api.AgentCommissionTypesApi;
import com.android.zhhr.http.api.AgentListOfCumulativeCommissionsApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.http.model.HttpListData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.adapter.ListOfCumulativeCommissionsAdapter;
import com.android.zhhr.ui.fragment.base.BaseNoAtyFragment;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fields marked with BindView are assigned by CommissionFragment_ViewBinding and set back to null
 * when it unbinds.
 */
public class CommissionFragment extends BaseNoAtyFragment<MainPresenter> {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_empty_view)
    RelativeLayout rlEmptyView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.ll_tabs)
    LinearLayout ll_tabs;
    @BindView(R.id.tv_date_start)
    TextView tv_date_start;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_date_end)
    TextView tv_date_end;
    @BindView(R.id.ll_date_picker)
    LinearLayout ll_date_picker;
    private ListOfCumulativeCommissionsAdapter mCommissionAdapter;

    /**
     * The page number sent by getData, starting at 1. Refresh and onResume set it to 1, load more
     * increments it, and a failed later page steps it back.
     */
    private int page = 1;
    /**
     * Sent as the orderBy parameter; nothing here changes it from "desc".
     */
    private String order = "desc";
    /**
     * Channel filter sent with each request; starts as "all" and is replaced only by a non-empty
     * channel from a message whose index matches timeType.
     */
    private String registerChannel = "all";
    /**
     * Code of the clicked commission type tab; stays null until a tab is clicked, because building
     * the tabs only colours the first one.
     */
    private String commissionTypes;
    /**
     * Period selector sent with each request and matched against event.index; the value 5 turns on
     * the date row, the picker and the start/end parameters.
     */
    private int timeType;


    /**
     * No-arg form for when the system re-creates the fragment; timeType then comes back from the
     * arguments in onCreate.
     */
    public CommissionFragment() {

    }

    /**
     * Stores timeType in the arguments as well as the field, so it survives re-creation through
     * the no-arg constructor.
     */
    public CommissionFragment(int timeType) {
        this.timeType = timeType;
        Bundle args = new Bundle();
        args.putInt("timeType", timeType);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The field is the default, so a missing key keeps the constructor's value (0 after
            // the no-arg constructor).
            timeType = getArguments().getInt("timeType", timeType);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_accrued_commissions;
    }

    /**
     * Date range picker; only initTimePicker builds it, so it stays null unless timeType is 5.
     */
    private TimePickerView pvTime;

    @Override
    protected void initPresenter() {
        mPresenter = new MainPresenter(getActivity());
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Guarded because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);//订阅
        initCommentRc();
        initRefresh();
        loadCircleFriendType();
        // Only the custom range period (5) shows the date row and builds the picker; the date
        // click handlers depend on that picker.
        if (timeType == 5) {
            ll_date_picker.setVisibility(View.VISIBLE);
            initTimePicker();
        } else {
            ll_date_picker.setVisibility(View.GONE);
        }
    }

    /**
     * Sticky, so a message posted before registration is still delivered when this fragment
     * registers. It runs on the main thread because it triggers a view refresh.
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void ReceiveMessage(YongjinChangeChannelMsg event) {
        // A null or empty channel is ignored, so registerChannel never becomes empty.
        if (event == null || event.registerChannel == null || event.registerChannel.isEmpty())
            return;
        // The index test limits each instance to its own period. For example, a message with index
        // 5 refreshes only the fragment built with timeType 5. The null check skips messages once
        // the bindings are cleared.
        if (mRefreshLayout != null && event.index == timeType) {
            registerChannel = event.registerChannel;
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * Requests the commission type list and passes it to fillCircleTypeTitle. On failure only the
     * proxy's default handling runs and the tabs stay as they are.
     */
    private void loadCircleFriendType() {
        EasyHttp.post(this).api(new AgentCommissionTypesApi())
                .request(new HttpCallbackProxy<HttpListData<AgentCommissionTypesApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpListData<AgentCommissionTypesApi.Bean> result) {
                        List<AgentCommissionTypesApi.Bean> data = result.getData();
                        fillCircleTypeTitle(data);
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                    }
                });
    }

    /**
     * Builds one text tab per type, with the first tab coloured as selected. For example, with
     * three types, clicking the second colours child 1 as selected and the others as base. It
     * stores data.get(1).getCode() in commissionTypes and refreshes, which requests page 1 with
     * that type.
     */
    private void fillCircleTypeTitle(List<AgentCommissionTypesApi.Bean> data) {
        // Cleared first so a repeated load replaces the tabs instead of adding duplicates.
        ll_tabs.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            AgentCommissionTypesApi.Bean item = data.get(i);
            TextView textView = new TextView(getContext());
            textView.setText(item.getName());
            textView.setTextSize(14);
            textView.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_10),
                    getResources().getDimensionPixelSize(R.dimen.dp_5),
                    getResources().getDimensionPixelSize(R.dimen.dp_10),
                    getResources().getDimensionPixelSize(R.dimen.dp_5));
            if (i == 0) {
                textView.setTextColor(getResources().getColor(R.color.colorPrimary2));
            } else {
                textView.setTextColor(getResources().getColor(R.color.base_text_deep_color));
            }
            // An effectively final copy of i for the click listener to compare against.
            int index = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //更改各控件显示
                    for (int j = 0; j < ll_tabs.getChildCount(); j++) {
                        TextView view = (TextView) ll_tabs.getChildAt(j);
                        if (j == index) {
                            view.setTextColor(getResources().getColor(R.color.colorPrimary2));
                            // item is the clicked tab's bean, so the code is taken only when j
                            // reaches the clicked index.
                            commissionTypes = item.getCode();
                        } else {
                            view.setTextColor(getResources().getColor(R.color.base_text_deep_color));
                        }
                    }
                    mRefreshLayout.autoRefresh();
                }
            });
            ll_tabs.addView(textView);
        }
    }

    /**
     * 获取数据
     */
    private void getData() {
        needShowDialog(false);
        AgentListOfCumulativeCommissionsApi agentListOfCumulativeCommissionsApi = new AgentListOfCumulativeCommissionsApi();
        // The size of 12 must agree with the 12 used below to decide whether load more stays
        // enabled.
        agentListOfCumulativeCommissionsApi.setTimeType(timeType)
                .setCommissionTypes(commissionTypes)
                .setOrderBy(order)
                .setRegisterChannel(registerChannel)
                .setPage(page).setSize(12);
        // The range is sent only for the custom period; startTime and endTime are yyyy-MM-dd
        // strings from initTimePicker or the picker callback.
        if (timeType == 5) {
            agentListOfCumulativeCommissionsApi.setStat(startTime).setEnd(endTime);
        }
        EasyHttp.post(this).api(agentListOfCumulativeCommissionsApi)
                .request(new HttpCallbackProxy<HttpData<AgentListOfCumulativeCommissionsApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<AgentListOfCumulativeCommissionsApi.Bean> result) {
                        // Both are finished because the same callback serves a pull refresh and a
                        // load more.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        //这里可做空数据显示
                        List<AgentListOfCumulativeCommissionsApi.CommissionBean> data = new ArrayList<>();
                        if (result != null) {
                            if (result.getData().getPageList() != null
                                    && result.getData().getPageList().getRows() != null) {
                                data = result.getData().getPageList().getRows();
                            }
                            tv_money.setText(result.getData().getAmount());
                        }
                        // A full page keeps load more on; fewer rows mark the last page. For
                        // example, 12 rows on page 2 allows page 3, while 7 rows turns load more
                        // off. A last page of exactly 12 leaves it on, and the next request
                        // returns 0 rows.
                        mRefreshLayout.setEnableLoadMore(data.size() >= 12 ? true : false);
                        // The empty view is shown only for an empty first page; an empty later
                        // page leaves the rows already shown untouched.
                        if (page == 1 && data.size() == 0) {
                            rlEmptyView.setVisibility(View.VISIBLE);
                            rvList.setVisibility(View.GONE);
                        } else if (data.size() > 0) {
                            rlEmptyView.setVisibility(View.GONE);
                            rvList.setVisibility(View.VISIBLE);
                            if (page == 1) {
                                // Page 1 replaces the whole list instead of appending to it. The
                                // scroll to the top is posted so it runs after the new rows are
                                // laid out.
                                mCommissionAdapter.setList(new ArrayList<>());
                                mCommissionAdapter.addData(data);
                                rvList.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        rvList.smoothScrollToPosition(0);
                                    }
                                });
                            } else {
                                mCommissionAdapter.addData(data);
                            }

                        }
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // A failed first page shows the empty view. A failed later page keeps the rows
                        // already shown and steps the page back so it is requested again.
                        if (page == 1) {
                            rlEmptyView.setVisibility(View.VISIBLE);
                            rvList.setVisibility(View.GONE);
                        } else {
                            page--;
                        }
                    }
                });
    }

    /**
     * Becoming visible again clears the rows and refreshes page 1; the null checks skip this
     * before the adapter and views exist.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && (mCommissionAdapter != null && mRefreshLayout != null)) {
            mCommissionAdapter.setList(new ArrayList<>());
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * Vertical list using ListOfCumulativeCommissionsAdapter with item_yongjin_list rows.
     */
    private void initCommentRc() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(mLinearLayoutManager);
        mCommissionAdapter = new ListOfCumulativeCommissionsAdapter(R.layout.item_yongjin_list);
        rvList.setAdapter(mCommissionAdapter);
        mCommissionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }
        });
    }

    /**
     * Refresh and load more share getData and differ only in how they set page before calling it.
     */
    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        // A trigger rate of 0.01 of the footer height starts loading almost as soon as the footer
        // appears.
        mRefreshLayout.setFooterTriggerRate(0.01f);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getData();
            }
        });
    }

    /**
     * Opens the picker at the stored start and end. If either string is missing, fails to parse or
     * parses to null, both are set to today. It passes 0 as the third setDate argument, where
     * showDatePickerEnd passes 1.
     */
    @OnClick(R.id.rl_date_start)
    void showDatePickerStart() {
        if (startTime == null || startTime.isEmpty() || endTime == null || endTime.isEmpty()) {//没给时间，默认为当前
            pvTime.setDate(Calendar.getInstance(), Calendar.getInstance(), 0);
        } else {//选过时间
            try {
                // Same pattern as getTime, so strings produced there parse back.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date start = sdf.parse(startTime);
                Date end = sdf.parse(endTime);
                if (end == null || start == null) {
                    pvTime.setDate(Calendar.getInstance(), Calendar.getInstance(), 0);
                } else {
                    // These local Calendars shadow the String fields startTime and endTime inside
                    // this block.
                    Calendar startTime = Calendar.getInstance();
                    startTime.setTime(start);
                    Calendar endTime = Calendar.getInstance();
                    endTime.setTime(end);
                    pvTime.setDate(startTime, endTime, 0);
                }
            } catch (Exception e) {
                pvTime.setDate(Calendar.getInstance(), Calendar.getInstance(), 0);
            }
        }
        pvTime.show(tv_date_start, tv_date_start, tv_date_end);
    }

    /**
     * Same as showDatePickerStart except that it passes 1 as setDate's third argument.
     */
    @OnClick(R.id.rl_date_end)
    void showDatePickerEnd() {
        if (startTime == null || startTime.isEmpty() || endTime == null || endTime.isEmpty()) {//没给时间，默认为当前
            pvTime.setDate(Calendar.getInstance(), Calendar.getInstance(), 1);
        } else {//选过时间
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date start = sdf.parse(startTime);
                Date end = sdf.parse(endTime);
                if (end == null || start == null) {
                    pvTime.setDate(Calendar.getInstance(), Calendar.getInstance(), 1);
                } else {
                    Calendar startTime = Calendar.getInstance();
                    startTime.setTime(start);
                    Calendar endTime = Calendar.getInstance();
                    endTime.setTime(end);
                    pvTime.setDate(startTime, endTime, 1);
                }
            } catch (Exception e) {
                pvTime.setDate(Calendar.getInstance(), Calendar.getInstance(), 1);
            }
        }
        pvTime.show(tv_date_start, tv_date_start, tv_date_end);
    }

    /**
     * Fetches page 1 on every resume, including the first, by calling getData directly instead of
     * through autoRefresh.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        getData();
    }

    /**
     * Custom range bounds as yyyy-MM-dd text; null until initTimePicker runs, then replaced by
     * each range the picker returns.
     */
    private String startTime;
    private String endTime;

    /**
     * Seeds both bounds with today and shows them. It builds a picker with start and end dates
     * shown as a dialog at the bottom. A chosen range updates the labels and fields, then
     * refreshes page 1.
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        startTime = getTime(Calendar.getInstance().getTime());
        endTime = getTime(Calendar.getInstance().getTime());
        tv_date_start.setText(startTime);
        tv_date_end.setText(endTime);
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
            }

            @Override
            public void onTimeSelect(View v, String tStart, String tEnd) {//选中事件回调
                tv_date_start.setText(tStart);
                tv_date_end.setText(tEnd);
                startTime = tStart;
                endTime = tEnd;
                mRefreshLayout.autoRefresh();
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)//是否显示为对话框样式
                .isShowStartEnd(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            // The container spans the full width with zero side margins and sits at the bottom of
            // the dialog.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * Formats with the default locale and time zone into zero-padded year-month-day, the same
     * pattern the date click handlers parse.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    /**
     * Unregistering here keeps the subscription after the bindings are cleared; in that gap,
     * ReceiveMessage's null check on mRefreshLayout skips events.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);//解绑
    }
}
