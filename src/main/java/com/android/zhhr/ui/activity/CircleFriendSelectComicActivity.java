/*
 * Shows a grid of comics loaded by CollectionPresenter and lets the user select some of them,
 * either to return to the caller or to add to a book list, depending on the intent's type extra.
 * Pull-to-refresh calls loadData and load-more calls loadMoreData. The presenter answers through
 * fillData, showEmptyView or showErrorView. Selection state lives in the adapter's map from
 * position to flag, where 1 marks a selected item. The presenter changes that map via
 * uptdateToSelected and pushes it back through updateList or updateListItem. nowSelectNum mirrors
 * the count of selected entries and is shown in tvSelectNum.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.CircleFriendListBean;
import com.android.zhhr.data.entity.ShudanListBean;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.presenter.CollectionPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.CollectAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.custom.NoScrollGridLayoutManager;
import com.android.zhhr.ui.view.ICollectionView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CircleFriendSelectComicActivity extends BaseActivity<CollectionPresenter> implements ICollectionView<List<ComicBean>>,
        BaseRecyclerAdapter.OnItemClickListener {


    @BindView(R.id.rv_bookshelf)
    RecyclerView mRecycleView;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;
    @BindView(R.id.rl_empty_view)
    RelativeLayout mEmptyView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    private CollectAdapter mAdapter;
    /**
     * Holds the number of map entries flagged 1. submitComic stops with a toast while this is 0.
     */
    private int nowSelectNum = 0;
    private int selectType = 0;
    /**
     * Holds items the caller has already selected. initView replaces this list with the intent's
     * selectList extra, which may be null, and fillData matches its mids against the loaded comic
     * ids.
     */
    private List<ShudanListBean.ListBean> selectList = new ArrayList<>();
    /**
     * Holds the target book list id. It is read from the intent only when selectType is 1.
     */
    private String bookListId = "";


    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new CollectionPresenter(this, this, this, null);
    }

    @Override
    protected void initView() {
        // 0: return the selected comics as result, 1: add them to a book list
        selectType = getIntent().getIntExtra("type", 1);
        if (selectType == 1) {
            bookListId = getIntent().getStringExtra("bookListId");
        }
        selectList = (List<ShudanListBean.ListBean>) getIntent().getSerializableExtra("selectList");
        initStatusBar(false);
        NoScrollGridLayoutManager linearLayoutManager = new NoScrollGridLayoutManager(this, 3);
        mRecycleView.setLayoutManager(linearLayoutManager);
        mAdapter = new CollectAdapter(this, R.layout.item_collection);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        initRefresh();
    }

    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // fillData switches the adapter into edit mode. After the first successful load,
                // later pulls only end the refresh animation and request no data.
                if (!mAdapter.isEditing()) {
                    mPresenter.loadData();
                } else {
                    mRefreshLayout.finishRefresh();
                }
            }
        });
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (!mAdapter.isEditing()) {
                    mPresenter.loadMoreData(0, 2, null);
                } else {
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
        // Fires the refresh listener above, so the first loadData happens here, after the adapter
        // has been set up.
        mRefreshLayout.autoRefresh();
    }

    @OnClick(R.id.iv_back_color)
    public void back(View view) {
        finish();
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_circle_friend_select;
    }


    @Override
    public void showErrorView(String msg) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // On error the grid is emptied before the empty view is shown.
        mAdapter.updateWithClear(new ArrayList<>());
        this.mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void fillData(List<ComicBean> mallBeanList) {
        mEmptyView.setVisibility(View.GONE);
        // A refresh replaces the adapter data and a load-more appends to it. If neither is in
        // progress, the page is not added, but the rest of the method still runs.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
            mAdapter.updateWithClear(mallBeanList);
            mAdapter.notifyDataSetChanged();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
            mAdapter.setNotifyItemRangeDatas(mallBeanList);
        }
        // A page shorter than 12 counts as the last page. For example, a page of 7 turns load-more
        // off, while a page of 12 leaves it on.
        if (mallBeanList.size() < 12) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
        // OnEditList clears the presenter's selection only when the mode actually changes, so in
        // practice only the first load resets it here.
        OnEditList(true);
        // Marks rows whose id matches a caller-supplied mid. For example, mids 5 and 9 against
        // loaded ids 3, 5 and 9 select positions 1 and 2 and raise nowSelectNum by 2.
        if (selectList != null && !selectList.isEmpty() && mAdapter != null && mAdapter.getDatas() != null && !mAdapter.getDatas().isEmpty()) {
            int selectListSize = selectList.size();
            int comicListSize = mAdapter.getDatas().size();

            // The set gives constant-time lookups in the loop below and collapses duplicate mids.
            Set<String> ids = new HashSet<>();
            for (int i = 0; i < selectListSize; i++) {
                String id = selectList.get(i).getMid();
                if (id != null) {
                    ids.add(id);
                }
            }
            for (int i = 0; i < comicListSize; i++) {
                String id = mAdapter.getDatas().get(i).getId().toString();
                if (id != null) {
                    if (ids.contains(id)) {
                        mPresenter.uptdateToSelected(i);
                        nowSelectNum++;
                    }
                }
            }
            tvSelectNum.setText("已选" + nowSelectNum + "个");
        }
    }

    @Override
    public void getDataFinish() {

    }

    @Override
    public void showEmptyView() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        this.mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void ShowToast(String msg) {
    }

    @Override
    public void fillDeleteData() {
        // After a delete, the list reloads through the refresh listener.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void fillDeleteHistoryData() {

    }

    @Override
    public void fillAddShudanComic() {
        finish();
    }

    @Override
    public void addAll() {
    }

    @Override
    public void removeAll() {

    }

    @Override
    public void quitEdit() {

    }

    @Override
    public void fillDeleteAllHistoryData() {

    }


    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

        // Counts the flags equal to 1 before this tap is applied.
        HashMap<Integer, Integer> map = mAdapter.getmMap();
        int nowCheckTrueNum = 0;
        for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
            System.out.println("key= " + entry.getKey() + " and value= "
                    + entry.getValue());
            if (entry.getValue() == 1) {
                nowCheckTrueNum++;
            }
        }

        // Type 0 allows at most three selections. Below three, any tap toggles the item. At three,
        // only a tap on an already selected item toggles it off, so a tap on a fourth unselected
        // item is ignored.
        if (selectType == 0) {
            if (nowCheckTrueNum < 3) {
                mPresenter.uptdateToSelected(position);
            } else {
                if (map.get(position).equals(1)) {
                    mPresenter.uptdateToSelected(position);
                }
            }
        }else{
            mPresenter.uptdateToSelected(position);
        }

        // The count is recounted from the map after the toggle instead of adjusted by one, so it
        // also stays correct when a tap was ignored.
        nowSelectNum = 0;
        Iterator it = mAdapter.getmMap().entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (entry.getValue().equals(1)) {
                nowSelectNum++;
            }
        }
        tvSelectNum.setText("已选" + nowSelectNum + "个");

    }


    @OnClick(R.id.tv_submit)
    public void submitComic(View view) {

        if (nowSelectNum == 0) {
            showToast("请选择漫画，至少一本");
            return;
        }
        ArrayList<ComicBean> selectComic = new ArrayList<>();
        if (mAdapter.getDatas() != null && mAdapter.getDatas().size() != 0) {
            for (int i = 0; i < mAdapter.getDatas().size(); i++) {
                // Map keys are list positions, so each position flagged 1 picks the comic at the
                // same index in the adapter data.
                if (mAdapter.getmMap().get(i) == 1) {
                    selectComic.add(mAdapter.getDatas().get(i));
                }
            }
        }
        if (selectType == 0) {
            // Type 0 turns each selected ComicBean into a ListsBean, copying the id, title,
            // author, vertical cover and collect count as a string. It returns them under the
            // "comic" extra with result code 1.
            ArrayList<CircleFriendListBean.ListBean.ListsBean> selectList = new ArrayList<>();
            for (ComicBean comicBean : selectComic) {
                CircleFriendListBean.ListBean.ListsBean listsBean = new CircleFriendListBean.ListBean.ListsBean();
                listsBean.setId(comicBean.getId());
                listsBean.setName(comicBean.getTitle());
                listsBean.setAuthor(comicBean.getAuthor());
                listsBean.setPic(comicBean.getVerticalCover());
                listsBean.setHits(comicBean.getCollectNum() + "");
                selectList.add(listsBean);
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("comic", selectList);
            intent.putExtras(bundle);
            setResult(1, intent);
            finish();
        } else {
            // Type 1 hands the work and bookListId to the presenter. Its fillAddShudanComic
            // callback then finishes the activity.
            mPresenter.addShudanComic(selectList, bookListId);
        }


    }


    /**
     * The presenter's selection is reset before the adapter changes mode. Calling this with the
     * current mode does nothing.
     */
    public void OnEditList(boolean isEdit) {
        if (mAdapter.isEditing() != isEdit) {
            mPresenter.clearSelect();
            mAdapter.setEditing(isEdit);
        }
    }


    @Override
    public void updateList(HashMap map) {
        // Replaces the whole selection map and redraws every row.
        mAdapter.setmMap(map);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateListItem(HashMap map, int position) {
        // Replaces the selection map but redraws only the given row.
        mAdapter.setmMap(map);
        mAdapter.notifyItemChanged(position);
    }
}
