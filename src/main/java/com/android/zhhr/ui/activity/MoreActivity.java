/*
 * Shows a paged three-column grid of items of one category, loaded from one of two endpoints
 * chosen by an intent flag: 0 selects the comic list request and any other value the radio-drama
 * one. initPresenter reads the category and flag. initView wires the grid and sends the first
 * request, and the refresh and load-more listeners change the shared page counter before
 * requesting again. Each success rebuilds mComicList (cleared on page 1, appended otherwise) and
 * hands the whole list to the adapter. onHttpEnd stops the refresh indicators and moves page back
 * if a later page failed.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.PayMsgBean;
import com.android.zhhr.data.entity.PayRecordBean;
import com.android.zhhr.data.entity.RankListBean;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.http.api.ComicHomeMoreApi;
import com.android.zhhr.http.api.ComicHomeRandomApi;
import com.android.zhhr.http.api.RadioHomeMoreApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.ThreeComicGridMoreAdapter;
import com.android.zhhr.ui.view.IRankView;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.wight.titlebar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.HttpCallbackProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The IRankView callbacks play no part in loading here; each one except ShowToast is empty.
 */
public class MoreActivity extends BaseActivity<MainPresenter> implements IRankView<RankListBean> {

    @BindView(R.id.title_bar)
    TitleBar tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Category id read from the "comic_id" extra. It must parse as a decimal integer when a
     * request is built, since Integer.parseInt throws NumberFormatException on null or other text.
     */
    private String type = "";

    @BindView(R.id.rl_empty_view)
    RelativeLayout rl_empty_view;

    @BindView(R.id.rv_bookshelf)
    RecyclerView mRecycleView;
    ThreeComicGridMoreAdapter mAdapter;

    @BindView(R.id.tv_empty_view)
    TextView tv_empty_view;

    private int comicOrRadioType = 0; // 0 漫画 1 广播剧

    /**
     * One-based page number shared by the refresh, load-more and request callbacks; it is changed
     * before a request is sent and moved back in onHttpEnd on failure.
     */
    private int page = 1;

    /**
     * All items loaded so far across pages, in page order; the adapter is given this whole list
     * after each success.
     */
    private List<ComicBean> mComicList = new ArrayList<>();

    /**
     * Runs before initView, so type, comicOrRadioType and the adapter exist before the first
     * request and the grid setup.
     */
    @Override
    protected void initPresenter(Intent intent) {
        type = intent.getStringExtra("comic_id");
        comicOrRadioType = intent.getIntExtra("comicOrRadioType", 0); // 0 漫画 1 广播剧
        mPresenter = new MainPresenter(this);
        mAdapter = new ThreeComicGridMoreAdapter(this, R.layout.item_homepage_three);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_more;
    }

    @Override
    protected void initView() {
        initStatusBar(false);
        // Sent with page 1; the request completes asynchronously, and its result goes to the
        // adapter attached below.
        loadMoreComicData(type);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRecycleView.setLayoutManager(manager);
        mRecycleView.setAdapter(mAdapter);
        // The click picks the item by adapter position and uses the mode flag to choose the
        // destination. Both branches pass the item id, with the title for comics and the resource
        // type for radio.
        mAdapter.setOnItemClickListener(new ThreeComicGridMoreAdapter.OnThreeItemClickListener() {
            @Override
            public void onThreeItemClick(RecyclerView parent, View view, int position) {
                ComicBean items = mAdapter.getItems(position);
                if (comicOrRadioType == 0) {
                    IntentUtil.ToComicDetail(MoreActivity.this, items.getId(), items.getTitle());
                } else {
                    IntentUtil.ToRadioDetail(MoreActivity.this, items.getId(), items.getResType());
                }
            }
        });

        initRefresh();
    }

    private void initRefresh() {
        // Refresh restarts at page 1; the page-1 branch of the success handler then clears the old
        // list instead of appending.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            loadMoreComicData(type);
        });

        // Load-more requests the next page; if it fails, onHttpEnd decrements page again, so the
        // next attempt asks for the same page.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page += 1;
            loadMoreComicData(type);
        });
    }

    /**
     * Both branches send the current page with a page size of 12 and handle the reply alike. They
     * differ only in the request class, the reply type and the title set on success.
     */
    private void loadMoreComicData(String type) {
        if (comicOrRadioType == 0) {
            EasyHttp.post(this)
                    .api(new ComicHomeMoreApi().setType(Integer.parseInt(type)).setPage(page).setSize(12))
                    .request(new HttpCallbackProxy<HttpData<ComicHomeRandomApi.Bean>>(this) {
                        // Set only in onHttpSuccess; onHttpEnd reads it to tell whether this
                        // request failed. Each request has its own callback object and therefore
                        // its own flag.
                        private boolean succeeded;

                        @Override
                        public void onHttpSuccess(HttpData<ComicHomeRandomApi.Bean> data) {
                            succeeded = true;
                            Log.d("TAG", "onHttpSuccess: " + data);
                            List<ComicBean> datas = data.getData().getDatas();
                            // On page 1 the empty view shows only when the first page has no
                            // items; a later page, even an empty one, hides it because earlier
                            // items are already listed.
                            if (page == 1) {
                                rl_empty_view.setVisibility(datas.isEmpty() ? View.VISIBLE : View.GONE);
                                mComicList.clear();
                            } else {
                                rl_empty_view.setVisibility(View.GONE);
                            }
                            mComicList.addAll(datas);

                            // A short page marks the end: 7 items on page 3 disables load-more,
                            // while a full 12 keeps it on. A final page of exactly 12 therefore
                            // still allows one more request, which returns fewer.
                            if (datas.size() < 12) {
                                refreshLayout.setEnableLoadMore(false);
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                            }
                            tvTitle.setTitle("更多漫画");
                            // The adapter receives the full accumulated list each time, not only
                            // the new page, and then the whole grid is redrawn.
                            mAdapter.updateWithClear(mComicList);
                            mAdapter.notifyDataSetChanged();
                        }

                        // Runs after success or failure: a failed page 3 moves page back to 2,
                        // while a failed refresh leaves page at 1. Both indicators are stopped
                        // because either gesture may have started this request.
                        @Override
                        public void onHttpEnd(IRequestApi api) {
                            super.onHttpEnd(api);
                            if (!succeeded && page > 1) {
                                page -= 1;
                            }
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    });
        } else {
            // Same paging, empty-view and load-more rules as the comic branch above, with the
            // radio-drama request and title.
            EasyHttp.post(this)
                    .api(new RadioHomeMoreApi().setType(Integer.parseInt(type)).setPage(page).setSize(12))
                    .request(new HttpCallbackProxy<HttpData<RadioHomeMoreApi.Bean>>(this) {
                        private boolean succeeded;

                        @Override
                        public void onHttpSuccess(HttpData<RadioHomeMoreApi.Bean> data) {
                            succeeded = true;
                            Log.d("TAG", "onHttpSuccess: " + data);
                            List<ComicBean> datas = data.getData().getDatas();
                            if (page == 1) {
                                rl_empty_view.setVisibility(datas.isEmpty() ? View.VISIBLE : View.GONE);
                                mComicList.clear();
                            } else {
                                rl_empty_view.setVisibility(View.GONE);
                            }
                            mComicList.addAll(datas);

                            if (datas.size() < 12) {
                                refreshLayout.setEnableLoadMore(false);
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                            }
                            tvTitle.setTitle("更多广播剧");
                            mAdapter.updateWithClear(mComicList);
                            mAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onHttpEnd(IRequestApi api) {
                            super.onHttpEnd(api);
                            if (!succeeded && page > 1) {
                                page -= 1;
                            }
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    });
        }
    }

    /**
     * Empty: data arrives through the EasyHttp callbacks above, not through these view methods.
     */
    @Override
    public void fillData(RankListBean datas) {

    }

    @Override
    public void fillVipRecordData(PayRecordBean payRecordBean) {

    }

    @Override
    public void fillVipPayData(PayMsgBean payMsgBean) {

    }

    @Override
    public void getDataFinish() {

    }

    @Override
    public void showErrorView(String errorMessage) {

    }

    @Override
    public void setType(int type) {

    }

    /**
     * Forwards the message to showToast.
     */
    @Override
    public void ShowToast(String msg) {
        showToast(msg);
    }
}
