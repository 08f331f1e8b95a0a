/*
 * Shows the user's system notices as a paged list that loads twelve rows per request, fills on
 * pull-to-refresh and grows on load-more. The page field is shared by the refresh listener, the
 * load-more listener and the response callback, which decides from it whether to replace rows,
 * append them or show the empty view. Tapping a row sends a request to clear that single notice.
 * The refresh listeners must be registered before the first automatic refresh starts.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.CommentClearOneSystemMsgApi;
import com.android.zhhr.http.api.CommentSystemMsgListApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.SystemNoticeListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SystemNoticeActivity extends BaseActivity<MainPresenter> {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_empty_view)
    RelativeLayout rlEmptyView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    private SystemNoticeListAdapter mSystemNoticeListAdapter;
    /**
     * One-based page index: refresh sets it to 1, load-more raises it before the request, and a
     * failed later page lowers it again.
     */
    private int page = 1;

    @Override
    protected void initPresenter(Intent bundle) {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected void initView() {
        initStatusBar(false);
        initCommentRc();
        initRefresh();
        // The refresh listener is set just above, so the refresh started here runs its reset and
        // the first page fetch.
        mRefreshLayout.autoRefresh();
    }


    private void initCommentRc() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        mSystemNoticeListAdapter = new SystemNoticeListAdapter(R.layout.item_system_msg_list, this);
        rvList.setAdapter(mSystemNoticeListAdapter);
        mSystemNoticeListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The notice id is turned into a string by concatenation. Only the clear request
                // is sent; the row stays in the list and the response is not used.
                readSystemMsg(mSystemNoticeListAdapter.getData().get(position).getId() + "");
            }
        });
    }

    private void readSystemMsg(String id) {
        EasyHttp.post(this)
                .api(new CommentClearOneSystemMsgApi().setIdStr(id))
                .request(new HttpCallbackProxy<HttpData<String>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<String> result) {

                    }
                });
    }

    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Rows are emptied before the fetch, so stale rows are not shown while page 1
                // loads.
                mSystemNoticeListAdapter.setList(new ArrayList<>());
                getData();
            }
        });
        // A very low trigger rate starts load-more after only a slight pull on the footer.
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
     * Fetches the page held in the page field, twelve rows per request.
     */
    private void getData() {
        EasyHttp.post(this)
                .api(new CommentSystemMsgListApi()
                        .setPage(page)
                        .setSize(12)
                )
                .request(new HttpCallbackProxy<HttpData<CommentSystemMsgListApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<CommentSystemMsgListApi.Bean> result) {
                        // One callback serves both gestures, so both loading states are closed
                        // whichever one started the request.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // A null result, body or notice list is treated as an empty page.
                        List<CommentSystemMsgListApi.SystemNotice> list = new ArrayList<>();
                        if (null != result && null != result.getData() && null != result.getData().getSystemNotice()) {
                            list = result.getData().getSystemNotice();
                        }
                        // An empty page after the first changes neither the views nor the page
                        // counter. For example, if page 3 comes back empty, the next load-more
                        // asks for page 4.
                        if (page == 1 && list.size() == 0) {
                            rlEmptyView.setVisibility(View.VISIBLE);
                            rvList.setVisibility(View.GONE);
                        } else if (list.size() > 0) {
                            rlEmptyView.setVisibility(View.GONE);
                            rvList.setVisibility(View.VISIBLE);
                            // Page 1 replaces the rows instead of adding to them. This also covers
                            // a refresh that finishes after rows were added again.
                            if (page == 1)
                                mSystemNoticeListAdapter.setList(new ArrayList<>());
                            mSystemNoticeListAdapter.addData(list);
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
                            // For example, a failed page 3 sets page back to 2, so the next
                            // load-more asks for 3 again.
                            page--;
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        // Layout inflated for this screen; it must contain the three view ids bound above.
        return R.layout.activity_system_msg;
    }
}
