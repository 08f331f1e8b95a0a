/*
 * Shows a paged list of gold records in a RecyclerView with pull-to-refresh and load-more. A
 * refresh resets page to 1 and a load-more raises it, then getData requests 12 items for that
 * page. On success the items are appended, or replace the list on page 1, and the empty view is
 * toggled. If a later page fails, the page counter is rolled back so the next load-more asks for
 * the same page again. The request callback passes calls on to this fragment, so the base class's
 * dialog and toast handling apply.
 */
package com.android.zhhr.ui.fragment.goldCoin;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.GoldRecordListApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.HomePresenter;
import com.android.zhhr.ui.adapter.GoldRecordAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GoldRecordFragment extends BaseGoldRecordFragment<HomePresenter> {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private GoldRecordAdapter mGoldRecordAdapter;
    @BindView(R.id.rl_empty_view)
    RelativeLayout rlEmptyView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    /**
     * Page number sent with the next request, starting at 1. Refresh sets it to 1 and load-more
     * increments it before requesting.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gold_record;
    }

    @Override
    protected void initPresenter() {
        // The presenter gets a null second argument. The list data in this fragment is loaded
        // through EasyHttp, not through the presenter.
        mPresenter = new HomePresenter(getActivity(), null);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initCommentRc();
        initRefresh();
        // autoRefresh fires the refresh listener set in initRefresh, which loads page 1, so
        // initRefresh must run before this call.
        mRefreshLayout.autoRefresh();
    }

    private void getData() {
        EasyHttp.get(this)
                .api(new GoldRecordListApi()
                        .setPage(page)
                        .setSize(12))
                .request(new HttpCallbackProxy<HttpData<GoldRecordListApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<GoldRecordListApi.Bean> result) {
                        // Both finish calls run on every success because one callback serves both
                        // refresh and load-more.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        List list = new ArrayList<>();
                        // If any level is missing (the result, its data or the data's list), bean
                        // stays null and list stays empty. A null response is therefore treated
                        // like an empty page.
                        GoldRecordListApi.Bean bean = result != null && result.getData() != null && result.getData().getDatas() != null ? result.getData() : null;
                        if (bean != null) {
                            list = bean.getDatas();
                        }
                        // An empty first page shows the empty view. An empty later page changes
                        // nothing, so the items already shown stay visible.
                        if (page == 1 && list.size() == 0) {
                            rlEmptyView.setVisibility(View.VISIBLE);
                            rvList.setVisibility(View.GONE);
                        } else if (list.size() > 0) {
                            rlEmptyView.setVisibility(View.GONE);
                            rvList.setVisibility(View.VISIBLE);
                            // On page 1 the old items are cleared before new ones are added, so a
                            // refresh replaces the list instead of appending to it.
                            if (page == 1) {
                                mGoldRecordAdapter.setList(new ArrayList<>());
                            }
                            mGoldRecordAdapter.addData(list);
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // A failed later page undoes its increment and keeps the items already
                        // shown. For example, a failed load of page 3 sets page back to 2, so the
                        // next load-more requests 3 again. Only a failed first page shows the
                        // empty view.
                        if (page > 1) {
                            page--;
                            return;
                        }
                        rlEmptyView.setVisibility(View.VISIBLE);
                        rvList.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // When the fragment becomes visible again, the list is emptied and then reloaded from
            // page 1 through the refresh listener.
            mGoldRecordAdapter.setList(new ArrayList<>());
            mRefreshLayout.autoRefresh();
        }
    }

    private void initCommentRc() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(layoutManager);

        mGoldRecordAdapter = new GoldRecordAdapter(R.layout.item_charge_record_list);
        rvList.setAdapter(mGoldRecordAdapter);
        mGoldRecordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }
        });
    }

    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout)
            {
                page = 1;
                getData();
            }
        });
        // The footer pull ratio needed to trigger load-more is set very low, so load-more starts
        // almost as soon as the footer is pulled.
        mRefreshLayout.setFooterTriggerRate(0.01f);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout)
            {
                // The page is raised before the request. onHttpFail lowers it again if that page
                // fails.
                page++;
                getData();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
