/*
 * Shows a paged list of downline counts for one type, loaded with EasyHttp, with pull-to-refresh
 * and load-more. The type is passed to the constructor and also stored in the arguments, so a copy
 * the framework re-creates through the no-arg constructor reads it back in onCreate. initView sets
 * up the adapter and the refresh listeners. Refresh resets page to 1 and load-more adds 1, and
 * both then call getData, whose callbacks stop the refresh animations and either fill the list or
 * show the empty view. onResume and onHiddenChanged start this through autoRefresh.
 */
package com.android.zhhr.ui.fragment.numberpromoters;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.AgentNumberOfDownlinesApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.adapter.NumPromoterAdapter;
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

public class NumberPromotersFragment extends BaseNoAtyFragment<MainPresenter> {
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.rl_empty_view)
    RelativeLayout rlEmptyView;

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    private NumPromoterAdapter mNumPromoterAdapter;
    /**
     * Page numbers start at 1. Refresh sets page to 1 and load-more raises it before each request,
     * and a failed later page lowers it again.
     */
    private int page = 1;
    private int type;
    /**
     * Sent with every request and stays 0 in this class.
     */
    private int order = 0;

    public NumberPromotersFragment(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    public NumberPromotersFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The stored type replaces the constructor value. When the key is absent the field's
            // current value is the default, so a type set by the constructor is kept.
            type = getArguments().getInt("type", type);
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter =  new MainPresenter(getActivity());
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        initCommentRc();
        initRefresh();
    }

    private void getData(){
        // Each call asks for 12 rows of the current page with the fragment's type and order.
        EasyHttp.get(this)
                .api(new AgentNumberOfDownlinesApi()
                        .setType(type)
                        .setOrder(order)
                        .setPage(page)
                        .setSize(12))
                .request(new HttpCallbackProxy<HttpData<AgentNumberOfDownlinesApi.Bean>>(this){
                    @Override
                    public void onHttpSuccess(HttpData<AgentNumberOfDownlinesApi.Bean> bean) {
                        // Both finish calls run on every response, because one callback serves
                        // both pull-to-refresh and load-more.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // Starts empty so that a null response or a null datas list counts as zero
                        // rows.
                        List list = new ArrayList<>();
                        if (bean!=null && bean.getData().getDatas()!=null){
                            list = bean.getData().getDatas();
                        }

                        // For example, page 1 with 0 rows shows the empty view, and page 3 with 0
                        // rows changes nothing, so the rows from pages 1 and 2 stay visible. Any
                        // page with rows shows the list.
                        if (page==1 && list.size()==0){
                            rlEmptyView.setVisibility(View.VISIBLE);
                            rvList.setVisibility(View.GONE);
                        }else if (list.size()>0){
                            rlEmptyView.setVisibility(View.GONE);
                            rvList.setVisibility(View.VISIBLE);
                            // Clearing on page 1 makes a refresh replace the old rows instead of
                            // appending to them.
                            if (page==1){
                                mNumPromoterAdapter.setList(new ArrayList<>());
                            }
                            mNumPromoterAdapter.addData(list);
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
                            page = page - 1;
                        }
                    }
                });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            // Clears the rows before autoRefresh, so a fragment shown again starts empty until
            // page 1 arrives.
            mNumPromoterAdapter.setList(new ArrayList<>());
            mRefreshLayout.autoRefresh();
        }
    }

    private void initCommentRc() {
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(llm);

        mNumPromoterAdapter = new NumPromoterAdapter(R.layout.item_commission_list);
        rvList.setAdapter(mNumPromoterAdapter);

        mNumPromoterAdapter.setOnItemClickListener(new OnItemClickListener() {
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

        // A very small trigger rate, so a slight pull on the footer is enough to start load-more.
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
    protected int getLayoutId() {
        return R.layout.fragment_number_promoters;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1 through the refresh listener.
        mRefreshLayout.autoRefresh();
    }
}
