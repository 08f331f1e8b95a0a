/*
 * Shows a paged RecyclerView of BlackHouseListApi entries, with pull-to-refresh and load-more. One
 * page counter is shared: refresh resets it to 1, load-more increments it, and getData sends it.
 * The response handler reads the same counter to decide whether to replace or append rows and
 * whether to show the empty view. Item clicks do nothing.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.BlackHouseListApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.BlackHouseListAdapter;
import com.android.zhhr.wight.titlebar.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.request.GetRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单
 **/
public class BlackHouseActivity extends BaseActivity<MainPresenter> {
    private BlackHouseListAdapter mBlackHouseListAdapter;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_empty_view)
    RelativeLayout rlEmptyView;
    /**
     * Page numbers start at 1. The failure handler steps the counter back for pages after the
     * first.
     */
    private int page = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_blackhouse_list;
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

    //初始化数据适配器
    private void initCommentRc() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mBlackHouseListAdapter = new BlackHouseListAdapter(R.layout.item_blackhouse_list);
        rvList.setAdapter(mBlackHouseListAdapter);
        mBlackHouseListAdapter.setOnItemClickListener(new OnItemClickListener() {
            // Clicks on items have no effect.
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }
        });
    }

    //下拉刷新和上拉加载
    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the counter before the fetch makes the response clear and replace the
                // list.
                page = 1;
                getData();
            }
        });
        // A very small trigger rate makes load-more fire almost as soon as the footer is pulled.
        refreshLayout.setFooterTriggerRate(0.01f);//刷新加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //上拉加载
                page++;
                // page has already been incremented, so the response handler knows to append.
                getData();
            }
        });
    }


    private void getData() {
        // Each request asks for 12 rows.
        EasyHttp.get(this).api(new BlackHouseListApi()
                        .setPage(page)
                        .setSize(12))
                .request(new HttpCallbackProxy<HttpData<BlackHouseListApi.Bean>>(BlackHouseActivity.this) {
                    @Override
                    public void onHttpSuccess(HttpData<BlackHouseListApi.Bean> data) {
                        // Both indicators are stopped because the same callback serves the first
                        // load, refresh and load-more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        List<BlackHouseListApi.BlackHouseListBean> resultData = new ArrayList<>();
                        // If any level of the response is null, resultData stays as the empty
                        // list.
                        if (data != null && data.getData() != null && data.getData().getDatas() != null) {
                            resultData = data.getData().getDatas();
                        }
                        // An empty first page shows the empty view. A non-empty page shows the
                        // list and appends, after clearing first if it is page 1. An empty later
                        // page changes nothing and leaves the counter advanced; for example, an
                        // empty page 3 leaves page at 3.
                        if (page == 1 && resultData.size() == 0) {
                            rlEmptyView.setVisibility(View.VISIBLE);
                            rvList.setVisibility(View.GONE);
                        } else if (resultData.size() > 0) {
                            rlEmptyView.setVisibility(View.GONE);
                            rvList.setVisibility(View.VISIBLE);
                            if (page == 1)
                                mBlackHouseListAdapter.setList(new ArrayList<>());
                            mBlackHouseListAdapter.addData(resultData);
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        super.onHttpFail(e);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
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
    protected void onDestroy() {
        super.onDestroy();
    }

}
