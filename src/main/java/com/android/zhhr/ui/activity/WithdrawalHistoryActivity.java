/*
 * Lists the user's withdrawal records, newest first by request order, twelve per request. initView
 * sets up the status bar, the adapter and the refresh listeners, then requests page 1. Refresh
 * resets page to 1 and load-more advances it, and both call getData, which posts page, size and
 * orderBy. On success, page 1 replaces the list and later pages append to it, and an empty first
 * page switches to the empty view. Success and failure both end the refresh and load-more
 * animations.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.AgentwithdrawalListApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.WithdrawalHistoryAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged withdrawal history with pull-to-refresh and load-more. page holds the last requested page,
 * stepped back when a load-more request fails.
 */
public class WithdrawalHistoryActivity extends BaseActivity<MainPresenter> {


    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_empty_view)
    RelativeLayout rlEmptyView;
    private WithdrawalHistoryAdapter mWithdrawalHistoryAdapter;

    /**
     * 1-based page number sent with each request.
     */
    private int page = 1;
    /**
     * Sort order sent with every request.
     */
    private String orderBy = "desc";


    @Override
    protected int getLayout() {
        return R.layout.activity_withdrawal_history;
    }

    @Override
    protected void initPresenter(Intent intent) {

        mPresenter = new MainPresenter(this);
    }

    @Override
    protected void initView() {
        initStatusBar(false);
        initCommentRc();
        initRefresh();

        getData();
    }

    private void initCommentRc() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(WithdrawalHistoryActivity.this);
        rvList.setLayoutManager(linearLayoutManager);
        // Rows are drawn with item_payouts_list; clicks on items do nothing.
        mWithdrawalHistoryAdapter = new WithdrawalHistoryAdapter(R.layout.item_payouts_list);
        rvList.setAdapter(mWithdrawalHistoryAdapter);
        mWithdrawalHistoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

            }
        });


    }

    private void initRefresh() {

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        // Load-more starts as soon as the footer is pulled to 0.01 of its height.
        mRefreshLayout.setFooterTriggerRate(0.01f);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page moves forward before the request; onHttpFail moves it back if the
                // request fails.
                page += 1;
                getData();
            }
        });
    }

    private void getData() {
        // Requests 12 rows for the current page in orderBy order.
        EasyHttp.post(this).api(new AgentwithdrawalListApi().
                        setOrderBy(orderBy).
                        setPage(page).
                        setSize(12))
                .request(new HttpCallbackProxy<HttpData<AgentwithdrawalListApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<AgentwithdrawalListApi.Bean> mData) {
                        // Both indicators are ended, whichever gesture started the request.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // Rows default to an empty list, so null data at any level counts as no
                        // rows.
                        List<AgentwithdrawalListApi.Bean.RowsDTO> rows = new ArrayList<>();
                        if (mData != null && mData.getData() != null && mData.getData().getRows() != null) {
                            rows = mData.getData().getRows();
                        }
                        // Example: page 1 with no rows shows the empty view. Page 3 with no rows
                        // changes nothing: the earlier rows stay and page stays 3, so the next
                        // load-more asks for page 4.
                        if (page == 1 && rows.size() == 0) {
                            rlEmptyView.setVisibility(View.VISIBLE);
                            rvList.setVisibility(View.GONE);
                        } else {
                            if (rows.size() > 0) {
                                rlEmptyView.setVisibility(View.GONE);
                                rvList.setVisibility(View.VISIBLE);
                                if (page == 1) {
                                    // On page 1 the list is cleared before adding, so a refresh
                                    // replaces the rows instead of adding to them.
                                    mWithdrawalHistoryAdapter.setList(new ArrayList<>());
                                }
                                mWithdrawalHistoryAdapter.addData(rows);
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
                            page -= 1;
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
