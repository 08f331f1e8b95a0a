/*
 * Shows a paged list of commission rows for one type, fetched 12 at a time. The refresh layout
 * drives the loading: a pull-to-refresh resets page to 1, a load-more advances it, and both then
 * call getData. The callback for getData either fills the adapter or switches to the empty view.
 * onResume and onHiddenChanged start a refresh automatically, so the list is reloaded each time
 * the fragment comes back into view. The shared page field is read inside the callback, so its
 * value when the response arrives decides whether rows replace the list or extend it.
 */
package com.android.zhhr.ui.fragment.accruedCommissions;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.AgentAccruedCommissionsApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.adapter.CommissionAdapter;
import com.android.zhhr.ui.fragment.base.BaseNoAtyFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CommissionItemFragment extends BaseNoAtyFragment<MainPresenter> {
    private CommissionAdapter mCommissionAdapter;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_empty_view)
    RelativeLayout rlEmptyView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    /**
     * One-based page number sent with each request. Load-more increments it before requesting, and
     * a failed later page decrements it again.
     */
    private int page = 1;
    /**
     * Sort order sent with every request; nothing in this class changes it from 0.
     */
    private int order = 0;

    /**
     * Category sent to the API as the type parameter.
     */
    private int type;

    public CommissionItemFragment() {
    }

    /**
     * Stores type in both the field and the arguments Bundle, because a fragment recreated by the
     * framework goes through the empty constructor and only the Bundle copy survives.
     */
    public CommissionItemFragment(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The field's current value is the default, so a Bundle without a "type" entry keeps
            // whatever the field already held.
            type = getArguments().getInt("type", type);
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MainPresenter(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_accrued_commissions_item;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initCommentRc();
        initRefresh();
    }

    private void getData() {
        // Requests one page of 12 rows with the current type, order and page. This fragment is
        // handed to the proxy as the listener, so the base class's start, end and failure hooks
        // take part in the request.
        EasyHttp.get(this)
                .api(new AgentAccruedCommissionsApi()
                        .setType(type)
                        .setOrder(order)
                        .setPage(page)
                        .setSize(12))
                .request(new HttpCallbackProxy<HttpData<AgentAccruedCommissionsApi.Bean>>(this) {

                    @Override
                    public void onHttpSuccess(HttpData<AgentAccruedCommissionsApi.Bean> result) {
                        // Both finish calls run whichever gesture triggered the request, so
                        // neither the header spinner nor the footer spinner is left running.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        List<AgentAccruedCommissionsApi.CommissionBean> list = new ArrayList<>();
                        // Any missing level of the response leaves list as an empty list rather
                        // than null.
                        if (result != null && result.getData() != null && result.getData().getDatas() != null) {
                            list = result.getData().getDatas();
                        }
                        // Example: a refresh that returns zero rows on page 1 shows the empty
                        // view. Zero rows on page 3 matches neither branch, so the rows already
                        // shown stay and page remains 3.
                        if (page == 1 && list.size() == 0) {
                            rlEmptyView.setVisibility(View.VISIBLE);
                            rvList.setVisibility(View.GONE);
                        } else if (list.size() > 0) {
                            rlEmptyView.setVisibility(View.GONE);
                            rvList.setVisibility(View.VISIBLE);
                            if (page == 1) {
                                // Page 1 clears the old rows before adding, so a refresh replaces
                                // the list; later pages append to it.
                                mCommissionAdapter.setList(new ArrayList<>());
                            }
                            mCommissionAdapter.addData(list);
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        // The super call shows the failure message as a toast.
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

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Old rows are cleared before the refresh starts, so they are not shown while it runs.
            mCommissionAdapter.setList(new ArrayList<>());
            // autoRefresh fires the refresh listener, which sets page to 1 and calls getData.
            mRefreshLayout.autoRefresh();
        }
    }

    private void initCommentRc() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(layoutManager);
        mCommissionAdapter = new CommissionAdapter(R.layout.item_yongjin_list);
        rvList.setAdapter(mCommissionAdapter);
        mCommissionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            }
        });

    }

    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        // A trigger rate this small makes load-more start almost as soon as the footer is pulled.
        mRefreshLayout.setFooterTriggerRate(0.01f);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request so that the callback sees the new value.
                page++;
                getData();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the list from page 1 through the refresh listener.
        mRefreshLayout.autoRefresh();
    }


}
