/*
 * Shows a paged list of comic-asking entries from the server, with pull-to-refresh and pull-up
 * load-more. initView sets up the RecyclerView and the refresh layout, then requests the first
 * page. Both refresh listeners change the shared page counter and call getData. Its callbacks
 * replace, extend or hide the list and toggle the empty view. The page counter is the one piece of
 * state shared by the listeners and the callbacks, and each request is built from whatever value
 * it holds when getData runs.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.ComicAskingListApi;
import com.android.zhhr.http.model.HttpListData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.ComicAskingAdapter;
import com.android.zhhr.wight.titlebar.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

//求书

public class QiushuListActivity extends BaseActivity<MainPresenter> {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_empty_view)
    RelativeLayout rlEmptyView;
    /**
     * Created once in initCommentRc. getData's callbacks clear and append to it, so it must exist
     * before the first response arrives.
     */
    private ComicAskingAdapter mComicAskingAdapter;
    /**
     * 1-based number of the page being requested. It is reset to 1 on refresh, raised by one on
     * load-more and stepped back when a later page fails.
     */
    private int page = 1;

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_qiushu_list;
    }

    @Override
    protected void initView() {
        // The adapter and both listeners are set up before getData, because its callbacks call the
        // adapter and the refresh layout.
        initStatusBar(false);
        initCommentRc();
        initRefresh();
        getData();
    }

    private void initCommentRc() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        mComicAskingAdapter = new ComicAskingAdapter(R.layout.item_comic_asking_list);
        rvList.setAdapter(mComicAskingAdapter);
        mComicAskingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        // Load-more fires once the footer is pulled about 1% of its height, so almost any upward
        // pull at the end of the list triggers it.
        refreshLayout.setFooterTriggerRate(0.01f);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with pages 1 and 2 shown, this makes page 3 and requests it. If that
                // fails, onHttpFail sets it back to 2, so the next pull asks for page 3 again.
                page++;
                getData();
            }
        });
    }


    private void getData() {
        // Each request asks for 12 rows of the current page.
        EasyHttp.get(this).api(new ComicAskingListApi()
                .setPage(page)
                .setSize(12)
        ).request(new HttpCallbackProxy<HttpListData<ComicAskingListApi.Bean>>(this) {
            @Override
            public void onHttpSuccess(HttpListData<ComicAskingListApi.Bean> result) {
                // Both finish calls run on every success, since the callback cannot tell whether a
                // refresh or a load-more started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A null result or a null list is treated as an empty page.
                List<ComicAskingListApi.Bean> arrayList = new ArrayList<>();
                if (result != null && result.getListData() != null) {
                    arrayList = result.getListData();
                }
                // An empty later page matches neither branch: the rows already shown stay, and
                // page keeps its raised value.
                if (page == 1 && arrayList.size() == 0) {
                    rlEmptyView.setVisibility(View.VISIBLE);
                    rvList.setVisibility(View.GONE);
                } else if (arrayList.size() > 0) {
                    rlEmptyView.setVisibility(View.GONE);
                    rvList.setVisibility(View.VISIBLE);
                    // On page 1 the old rows are cleared before the new ones are appended, so a
                    // refresh replaces the list instead of adding to it.
                    if (page == 1) {
                        mComicAskingAdapter.setList(new ArrayList<>());
                    }
                    mComicAskingAdapter.addData(arrayList);
                }
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                super.onHttpFail(throwable);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed first page shows the empty view and hides the list. A failed later page
                // keeps the rows already shown and steps the page back so it is requested again.
                if (page == 1) {
                    rlEmptyView.setVisibility(View.VISIBLE);
                    rvList.setVisibility(View.GONE);
                } else {
                    page--;
                }
            }
        });
    }
}
