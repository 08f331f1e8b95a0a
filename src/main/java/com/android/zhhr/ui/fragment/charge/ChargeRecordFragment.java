/*
 * Shows a paged list of charge records fetched over HTTP, 12 per page, with pull-to-refresh and
 * load-more. The refresh listener resets page to 1 and the load-more listener advances it, and
 * both then call getData, whose callback replaces the adapter rows for page 1 and appends them for
 * later pages. The page field is the shared state: a failed load of a later page steps it back, so
 * the next load-more asks for the same page again. onResume and onHiddenChanged both call
 * autoRefresh, so the list restarts from page 1 whenever the fragment becomes visible.
 */
package com.android.zhhr.ui.fragment.charge;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.ChargeRecordListApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.adapter.ChargeRecordAdapter;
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

public class ChargeRecordFragment extends BaseNoAtyFragment<MainPresenter> {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.rl_empty_view)
    RelativeLayout rlEmptyView;


    private ChargeRecordAdapter mChargeRecordAdapter;

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    /**
     * One-based page index sent to the API. Load-more increments it, refresh resets it to 1, and a
     * failed later page decrements it.
     */
    private int page = 1;

    @Override
    protected void initPresenter() {
        mPresenter = new MainPresenter(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_charge_record;
    }


    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        initCommentRc();
        initRefresh();
    }


    /**
     * The callback reads page when the response arrives, not when the request is sent, so
     * listeners must set page before calling this.
     */
    private void getData() {
        EasyHttp.get(this)
                .api(new ChargeRecordListApi().setPage(page).setSize(12))
                .request(new HttpCallbackProxy<HttpData<ChargeRecordListApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<ChargeRecordListApi.Bean> result) {
                        // Both finish calls run whichever gesture started the request, so neither
                        // the header nor the footer keeps spinning.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();

                        // A null result, null data or null list is treated as an empty page.
                        List list = new ArrayList<>();
                        if (result != null && result.getData() != null && result.getData().getDatas() != null) {
                            list = result.getData().getDatas();
                        }
                        // Only an empty first page shows the empty view. An empty later page, such
                        // as page 3 returning nothing, falls through both branches and leaves the
                        // loaded rows on screen.
                        if (page == 1 && list.size() == 0) {
                            rlEmptyView.setVisibility(View.VISIBLE);
                            rvList.setVisibility(View.GONE);
                        } else if (list.size() > 0) {
                            rlEmptyView.setVisibility(View.GONE);
                            rvList.setVisibility(View.VISIBLE);
                            // Page 1 clears the rows before adding, so a refresh replaces the
                            // list. Later pages append: 12 rows from page 1 plus 5 from page 2
                            // gives 17.
                            if (page == 1) {
                                mChargeRecordAdapter.setList(new ArrayList<>());
                            }
                            mChargeRecordAdapter.addData(list);
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable t) {
                        super.onHttpFail(t);
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // If page 3 fails, page goes back to 2 and the current rows stay, so the
                        // next load-more requests page 3 again. Only a failed first page shows the
                        // empty view.
                        if (page > 1) {
                            page = page - 1;
                            return;
                        }
                        rlEmptyView.setVisibility(View.VISIBLE);
                        rvList.setVisibility(View.GONE);
                    }
                });}

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden) {
            // Rows are cleared before the reload, so old records do not show while page 1 is
            // fetched again.
            mChargeRecordAdapter.setList(new ArrayList<>());
            mRefreshLayout.autoRefresh();
        }
    }

    private void initCommentRc() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(linearLayoutManager);
        // The adapter is created here, and getData and onHiddenChanged depend on it. initView runs
        // this before initRefresh for that reason.
        mChargeRecordAdapter = new ChargeRecordAdapter(R.layout.item_charge_record_list);
        rvList.setAdapter(mChargeRecordAdapter);
        mChargeRecordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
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

        // With a rate this small, a very short drag past the footer is enough to start load-more.
        mRefreshLayout.setFooterTriggerRate(0.01f);

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page = page + 1;
                getData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh fires the refresh listener, which resets page to 1 before getData runs.
        mRefreshLayout.autoRefresh();

    }
}
