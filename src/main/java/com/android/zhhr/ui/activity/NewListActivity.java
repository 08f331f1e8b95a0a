/*
 * Pages through the comic update list and appends each page to a three-column grid inside an
 * elastic scroll view. initView wires the adapter, item clicks and scroll listeners, then requests
 * the first page. The scroll view's end-of-scroll callback calls loadData again. The loading and
 * noMore flags keep requests from overlapping or continuing past the last page.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.http.api.ComicUpdateListApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.ThreeComicGridMoreAdapter;
import com.android.zhhr.ui.custom.ElasticImageScrollView;
import com.android.zhhr.utils.IntentUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * The newest comics under a stretchable header image: a three-column grid that loads the next
 * page when the scroll view reaches its end. The title bar fades in as the header scrolls away.
 */
public class NewListActivity extends BaseActivity<MainPresenter> {
    /**
     * Also the end test: a page shorter than this marks the list as finished.
     */
    private static final int PAGE_SIZE = 15;
    RecyclerView mRecyclerView;
    ElasticImageScrollView mScrollView;
    RelativeLayout mTitle;

    private ThreeComicGridMoreAdapter mAdapter;
    private final List<ComicBean> mList = new ArrayList<>();
    /**
     * One-based, and advanced only after a successful response.
     */
    private int page = 1;
    private boolean loading;
    private boolean noMore;

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_new_list;
    }

    @Override
    protected void initView() {
        initStatusBar(true);
        // Item layout depends on isManMode.
        mAdapter = new ThreeComicGridMoreAdapter(this, isManMode() ? R.layout.item_homepage_three2 : R.layout.item_homepage_three);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Lets the outer scroll view drive scrolling so its scroll position and end callback track
        // the grid.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((ThreeComicGridMoreAdapter.OnThreeItemClickListener) (parent, view, position) -> {
            ComicBean bean = mAdapter.getItems(position);
            IntentUtil.ToComicDetail(this, bean.getId(), bean.getTitle());
        });
        mTitle.setAlpha(0f);
        // Opacity reaches 1 after scrolling three title heights: with a 50-pixel title, y=75 gives
        // 0.5 and y=150 gives 1. Math.max(1, …) avoids dividing by zero before the title has been
        // measured.
        mScrollView.setOnScrollChangeListener((androidx.core.widget.NestedScrollView.OnScrollChangeListener)
                (v, x, y, oldX, oldY) -> mTitle.setAlpha(Math.min(1f, y / (float) Math.max(1, mTitle.getHeight() * 3))));
        mScrollView.setListener(this::loadData);
        loadData();
    }

    private void loadData() {
        if (loading || noMore) {
            return;
        }
        loading = true;
        EasyHttp.get(this).api(new ComicUpdateListApi().setPage(page).setSize(PAGE_SIZE))
                .request(new HttpCallbackProxy<HttpData<ComicUpdateListApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<ComicUpdateListApi.Bean> data) {
                        // A missing body or list counts as an empty page, which also sets noMore.
                        List<ComicBean> list = data.getData() == null || data.getData().getDatas() == null
                                ? new ArrayList<>() : data.getData().getDatas();
                        noMore = list.size() < PAGE_SIZE;
                        page++;
                        mList.addAll(list);
                        // The adapter gets the whole accumulated list, not just the new page.
                        mAdapter.updateWithClear(mList);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onHttpEnd(com.hjq.http.config.IRequestApi api) {
                        super.onHttpEnd(api);
                        // Runs after success or failure. A failed request leaves page unchanged,
                        // so the next trigger retries the same page.
                        loading = false;
                    }
                });
    }

    /**
     * View-taking overload of finish, with the signature of a click handler.
     */
    public void finish(View v) {
        finish();
    }
}
