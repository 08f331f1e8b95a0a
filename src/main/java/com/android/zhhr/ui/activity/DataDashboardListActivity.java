/*
 * Dashboard list screen that lets the user pick a registration channel, a single day and a date
 * range, then loads a paged list with totals for that selection. initView sets up the two lists,
 * the refresh layout and both date pickers, then fetches the channels. Picking a channel or a
 * single day refreshes a new-registration count for that day. The list itself loads only through
 * tv_enter, pull-to-refresh or load-more, and getData needs both range ends and the single day
 * before it sends anything. The selected channel code, the three date strings and the page number
 * are shared by all of these paths.
 */
package com.android.zhhr.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.http.api.AgentChannelApi;
import com.android.zhhr.http.api.AgentDataDashboardListApi;
import com.android.zhhr.http.api.AgentDataDashboardRegistCountApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.http.model.HttpListData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.DataDashboardChannelAdapter;
import com.android.zhhr.ui.adapter.DataDashboardListAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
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

public class DataDashboardListActivity extends BaseActivity<MainPresenter> {

    /**
     * getData makes this visible once all of its date checks pass.
     */
    @BindView(R.id.rl_list)
    RelativeLayout rl_list;
    @BindView(R.id.tv_lianlu_select)
    TextView tv_lianlu_select;
    @BindView(R.id.view_channel_top)
    View view_channel_top;
    /**
     * Channel chooser panel. ll_lianlu shows it, and tapping the top strip or picking a channel
     * hides it.
     */
    @BindView(R.id.cons_download_parent)
    ConstraintLayout cons_download_parent;
    @BindView(R.id.rv_select_channel)
    RecyclerView rvSelectChannel;
    //选中的
    private String registerChannel = "all";
    @BindView(R.id.tv_date_time_compare_select)
    TextView tv_date_time_compare_select;
    //开始时间 结束时间
    private String startTime, endTime;
    @BindView(R.id.tv_register_count)
    TextView tv_register_count;
    @BindView(R.id.tv_date_time_select)
    TextView tv_date_time_select;

    /**
     * Day picked in the single-date picker, as yyyy-MM-dd. It is both bounds of the
     * registration-count query and the startUserTime of the list query. It stays null until a pick
     * is made, and getData refuses to run while it is null.
     */
    private String singleTime;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_empty_view)
    RelativeLayout rlEmptyView;

    @BindView(R.id.text_main_us_top)
    TextView text_main_us_top;
    @BindView(R.id.tv_right_text_top)
    TextView     tv_right_text_top;

    /**
     * Shows mCircleTitleBeans. A tapped position is read back from that list, so both must keep
     * the same order.
     */
    private DataDashboardChannelAdapter mChannelAdapter;
    private DataDashboardListAdapter    mCommissionAdapter;

    /**
     * Range picker that fills startTime and endTime. pvSingeTime fills singleTime.
     */
    private TimePickerView              pvTime;
    private TimePickerView pvSingeTime;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.rl_top_title)
    ConstraintLayout rl_top_title;

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_dasboard_list;
    }

    @Override
    protected void initView() {
        initStatusBar(false);
        // The adapters must exist before loadCircleFriendType runs, because its success callback
        // passes the channels to mChannelAdapter.
        initCommentRc();
        initRefresh();
        initSingeTimePicker();
        initTimePicker();
        loadCircleFriendType();
    }

    private void loadCircleFriendType() {
        // If this request fails, only the default failure handling runs. The channel list stays
        // empty and registerChannel keeps "all".
        EasyHttp.post(this)
                .api(new AgentChannelApi())
                .request(new HttpCallbackProxy<HttpListData<AgentChannelApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpListData<AgentChannelApi.Bean> result) {
                        initRegisterChannel(result.getData());
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                    }
                });
    }

    /**
     * Backing list for the channel adapter. Once loaded, the inserted "all" entry sits at index 0.
     */
    private ArrayList<AgentChannelApi.Bean> mCircleTitleBeans = new ArrayList<>();
    private void initRegisterChannel(List<AgentChannelApi.Bean> data) {
        // An empty response changes nothing. Otherwise the "all" entry is inserted into the
        // received list at index 0, so registerChannel returns to "all" and that row starts
        // selected. For example, two channels from the server give three rows, with the first one
        // highlighted.
        if (data.size() > 0) {
            data.add(0, new AgentChannelApi.Bean("all", "全部平台"));
            registerChannel = data.get(0).getCode() + "";
            mCircleTitleBeans.clear();

            mCircleTitleBeans.addAll(data);
            mCircleTitleBeans.get(0).setSelect(true);
            mChannelAdapter.setList(mCircleTitleBeans);
        }
    }

    /**
     * One-based page number for the list query. Refresh and tv_enter reset it to 1, and load-more
     * increments it before requesting. The failure callback steps a later page back by one.
     */
    private int                         page                = 1;
    private void initRefresh(){

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always starts again from page 1. The page-1 success branch then replaces
                // the rows instead of appending to them.
                page = 1;
                getData();
            }
        });
        // A trigger rate this small means a very short drag past the end is enough to start
        // load-more.
        mRefreshLayout.setFooterTriggerRate(0.01f);
        //上拉加载更多
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before getData, so the request asks for the next page of 12
                // rows.
                page++;
                getData();
            }
        });
    }
    private void initTimePicker() {
        // Picking a range only stores the two strings and shows them joined by 至. No request
        // starts until tv_enter.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(View v, String start, String end) {
                tv_date_time_compare_select.setText(start + "至" + end);
                startTime = start;
                endTime = end;
            }

            @Override
            public void onTimeSelect(Date date, View v) {

            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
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

        // When the picker is built as a dialog, it is restyled to span the full width at the
        // bottom, with a slide animation and a light dim. If getDialog returns null, the default
        // layout stays.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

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

    private void initSingeTimePicker() {
        // Unlike the range picker, a pick here takes effect at once. It is formatted as
        // yyyy-MM-dd, stored and shown, and then the count request runs for the current channel.
        pvSingeTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String times = format.format(date);
                tv_date_time_select.setText(times);
                singleTime = times;
                getRegisterCount();
            }

            @Override
            public void onTimeSelect(View v, String start, String end) {

            }


        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvSingeTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .isShowStartEnd(false)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvSingeTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        Dialog mDialog = pvSingeTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            // Same full-width bottom styling as the range picker, so both pickers look the same.
            pvSingeTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }


    /**
     * Counts new registrations for registerChannel on singleTime alone, by sending that one day as
     * both the start and the end.
     */
    private void getRegisterCount() {
        EasyHttp.post(this)
                .api(new AgentDataDashboardRegistCountApi().setRegisterChannel(registerChannel)
                        .setStartTime(singleTime).setEndTime(singleTime))
                .request(new HttpCallbackProxy<HttpData<AgentDataDashboardRegistCountApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<AgentDataDashboardRegistCountApi.Bean> result) {
                        AgentDataDashboardRegistCountApi.Bean data = result.getData();
                        // A success with no data leaves the previous count on screen. A failure
                        // below resets the label to 0.
                        if (data != null) {
                            tv_register_count.setText("新增注册：" + data.getTodayUsers() + "人");
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                        tv_register_count.setText("新增注册：" + 0 + "人");
                    }
                });
    }

    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private void initCommentRc() {
        // Sets up the result list, whose item taps do nothing, and the channel list, whose taps
        // change the selected channel.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        mCommissionAdapter = new DataDashboardListAdapter(R.layout.item_dashboard_list);
        rvList.setAdapter(mCommissionAdapter);
        mCommissionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }
        });
        LinearLayoutManager linearLayoutManagerChannel = new LinearLayoutManager(this);
        rvSelectChannel.setLayoutManager(linearLayoutManagerChannel);
        mChannelAdapter = new DataDashboardChannelAdapter(R.layout.item_dashboard_channel);
        rvSelectChannel.setAdapter(mChannelAdapter);
        mChannelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clears every flag and then sets the tapped one, so exactly one channel stays
                // highlighted. The full redraw is needed because the old selection may be anywhere
                // in the list.
                for (int i = 0; i < mCircleTitleBeans.size(); i++) {
                    mCircleTitleBeans.get(i).setSelect(false);
                }
                AgentChannelApi.Bean item = mCircleTitleBeans.get(position);
                item.setSelect(true);
                mChannelAdapter.notifyDataSetChanged();
                registerChannel = item.getCode();

                cons_download_parent.setVisibility(View.GONE);
                tv_lianlu_select.setText(item.getName());

                // Only the registration count is refreshed, and only once a day has been picked.
                // The list keeps its rows until tv_enter reloads them for the new channel.
                if (singleTime != null && !singleTime.isEmpty()) {
                    getRegisterCount();
                }
            }
        });
    }

    private void getData(){
        // The checks run in this order and stop at the first missing value with a toast. In that
        // case no request is sent and the page value is left unchanged.
        if (startTime == null) {
            ToastUtils.showShort("请选择开始时间");
            return;
        }
        if (endTime == null) {
            ToastUtils.showShort("请选择结束时间");
            return;
        }
        if (singleTime == null) {
            ToastUtils.showShort("请选择时间");
            return;
        }
        rl_list.setVisibility(View.VISIBLE);
        EasyHttp.post(this)
                .api(new AgentDataDashboardListApi().setRegisterChannel(registerChannel).setStartTime(startTime).setEndTime(endTime)
                        .setStartUserTime(singleTime)
                        .setPage(page)
                        .setSize(12)
                )
                .request(new HttpCallbackProxy<HttpData<AgentDataDashboardListApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<AgentDataDashboardListApi.Bean> result) {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        hideDialog();
                        needShowDialog(false);
                        // rows stays empty when the response has no table info. On page 1 that
                        // leads into the empty-view branch below.
                        List rows = new ArrayList<>();
                        if(result != null && result.getData().getTableDataInfo() != null){
                            rows = result.getData().getTableDataInfo().getRows();
                        }

                        rl_top_title.setVisibility(View.VISIBLE);
                        // The header shows the queried range together with the server's total
                        // amount and count. A null value is shown as 0.
                        text_main_us_top.setText(startTime + "至" + endTime);
                        tv_money.setText(result.getData().getTotalAmount() != null ? result.getData().getTotalAmount() : "0");
                        tv_right_text_top.setText(result.getData().getCount() != null ? result.getData().getCount() : "0");

                        // There are three outcomes. An empty first page shows the empty view. A
                        // non-empty first page replaces the list and scrolls to the top. A
                        // non-empty later page is appended. An empty later page changes nothing,
                        // so the rows already shown stay visible.
                        if (page == 1 && rows.size() == 0) {
                            rlEmptyView.setVisibility(View.VISIBLE);
                            rvList.setVisibility(View.GONE);
                        } else {
                            if (rows.size() > 0) {
                                rlEmptyView.setVisibility(View.GONE);
                                rvList.setVisibility(View.VISIBLE);
                                if (page == 1) {
                                    // Clearing before adding makes sure rows from an earlier query
                                    // or channel do not remain above the new first page.
                                    mCommissionAdapter.setList(new ArrayList<>());
                                    mCommissionAdapter.addData(rows);
                                    // The scroll is posted so that it runs after the current pass
                                    // has handled the new data.
                                    rvList.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            rvList.smoothScrollToPosition(0);
                                        }
                                    });
                                } else {
                                    mCommissionAdapter.addData(rows);
                                }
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
                        hideDialog();
                    }
                });
    }

    /**
     * Opens the channel chooser panel over the screen.
     */
    @OnClick(R.id.ll_lianlu)
    public void ll_lianlu() {
        cons_download_parent.setVisibility(View.VISIBLE);
    }
    @OnClick(R.id.view_channel_top)
    public void view_channel_top() {
        cons_download_parent.setVisibility(View.GONE);
    }

    /**
     * Opens the single-day picker preset to singleTime when it parses as yyyy-MM-dd, and to today
     * otherwise. The same day is given as both bounds.
     */
    @OnClick(R.id.ll_date_time)
    public void ll_date_time() {
        if (singleTime != null && !singleTime.isEmpty()) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date start = sdf.parse(singleTime);
                Date end = sdf.parse(singleTime);
                if (end != null && start != null) {
                    Calendar startDate = Calendar.getInstance();
                    startDate.setTime(start);
                    Calendar endDate = Calendar.getInstance();
                    endDate.setTime(end);
                    // startDate and endDate hold the same parsed day, because this picker selects
                    // only one date.
                    pvSingeTime.setDate(startDate,endDate,0);
                }else{
                    pvSingeTime.setDate(Calendar.getInstance(),Calendar.getInstance(),0);
                }
            } catch (Exception e) {
                pvSingeTime.setDate(Calendar.getInstance(),Calendar.getInstance(),0);
            }
        }else{
            pvSingeTime.setDate(Calendar.getInstance(),Calendar.getInstance(),0);
        }
        pvSingeTime.show(tv_date_time_select,null,null);

    }
    /**
     * Presets the range picker to the stored range when both strings are present and parse. A
     * missing or unparsable value sets both ends to today.
     */
    @OnClick(R.id.ll_date_time_compare)
    public void ll_date_time_compare() {
        if (startTime != null && !startTime.isEmpty() && endTime != null && !endTime.isEmpty()) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date start = sdf.parse(startTime);
                Date end = sdf.parse(endTime);
                if (end != null && start != null) {
                    Calendar startDate = Calendar.getInstance();
                    startDate.setTime(start);

                    Calendar endDate = Calendar.getInstance();
                    endDate.setTime(end);
                    pvTime.setDate(startDate,endDate,0);
                }else{
                    pvTime.setDate(Calendar.getInstance(),Calendar.getInstance(),0);
                }
            } catch (Exception e) {
                pvTime.setDate(Calendar.getInstance(),Calendar.getInstance(),0);
            }
        }else{
            pvTime.setDate(Calendar.getInstance(),Calendar.getInstance(),0);
        }
        // The same label is given as all three show anchors. Its text is replaced on each range
        // pick.
        pvTime.show(tv_date_time_compare_select, tv_date_time_compare_select, tv_date_time_compare_select);
    }

    @OnClick(R.id.tv_enter)
    public void tv_enter() {
        // Confirm always starts a new query from page 1 with the loading dialog turned on. The
        // success callback hides it and turns it off again, so refresh and load-more do not show
        // it.
        page = 1;

        needShowDialog(true);
        getData();
    }
}
