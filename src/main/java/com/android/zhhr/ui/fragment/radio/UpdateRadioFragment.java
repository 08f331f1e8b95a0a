/*
 * Shows a pull-to-refresh list of updated radio items and opens an item's detail screen when it is
 * tapped. The presenter does the fetching: a pull down calls loadData and a pull up calls
 * loadMoreData. Its results come back through fillData, showEmptyView and showErrorView. fillData
 * reads the refresh layout's current state to decide what the data is for: during a refresh it
 * replaces the list, and during load-more it adds to it. The list refreshes again each time the
 * fragment is shown after being hidden.
 */
package com.android.zhhr.ui.fragment.radio;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.presenter.HomeUpdateRadioPresenter;
import com.android.zhhr.ui.activity.RadioUpdateActivity;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.ThreeComicGridUpdateAdapter;
import com.android.zhhr.ui.adapter.UpdateAdapter;
import com.android.zhhr.ui.custom.NoScrollGridLayoutManager;
import com.android.zhhr.ui.fragment.base.BaseNoAtyFragment;
import com.android.zhhr.ui.view.IHomeUpdateView;
import com.android.zhhr.utils.IntentUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UpdateRadioFragment extends BaseNoAtyFragment<HomeUpdateRadioPresenter> implements IHomeUpdateView<List<ComicBean>>, ThreeComicGridUpdateAdapter.OnThreeItemClickListener {
    @BindView(R.id.rc_update)
    RecyclerView mRcUpdate;
    @BindView(R.id.rl_empty_view)
    RelativeLayout mEmptyView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    private UpdateAdapter mAdapter;
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_update_radio;
    }

    @Override
    protected void initPresenter() {
        // The presenter receives the host activity twice, once as a context and once cast to
        // BaseActivity; the cast throws if the host is not a BaseActivity.
        mPresenter = new HomeUpdateRadioPresenter(getActivity(), this, (BaseActivity) getActivity());
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The cast throws unless the host is a RadioUpdateActivity; the null check covers a
        // fragment that is not attached to an activity.
        RadioUpdateActivity activity = (RadioUpdateActivity) getActivity();
        if (activity != null) {
            activity.initStatusBar(false);
        }
        // Six spans per row; setScrollEnabled(true) leaves the grid's own scrolling on.
        NoScrollGridLayoutManager gridLayoutManager = new NoScrollGridLayoutManager(activity, 6);
        gridLayoutManager.setScrollEnabled(true);
        mRcUpdate.setLayoutManager(gridLayoutManager);
        // isManMode picks one of two sets of item layouts; the update history layout is the same
        // in both.
        if (isManMode()) {
            mAdapter = new UpdateAdapter(activity, R.layout.item_hometitle2, R.layout.item_homepage_three2, R.layout.layout_update_history, R.layout.item_homepage_full2, R.layout.item_home_bottom_title2, 1);
        } else {
            mAdapter = new UpdateAdapter(activity, R.layout.item_hometitle, R.layout.item_homepage_three, R.layout.layout_update_history, R.layout.item_homepage_full, R.layout.item_home_bottom_title, 1);
        }
        mRcUpdate.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new UpdateAdapter.OnItemClickListener() {

            @Override
            public void onUpdateItemClick(RecyclerView recyclerView, View itemView, int position) {
                // Position -1 is skipped before getItems is called.
                if (position == -1) {
                    return;
                }
                ComicBean bean = (ComicBean) mAdapter.getItems(position);
                IntentUtil.ToRadioDetail(activity, bean.getId(), bean.getResType());
            }

            @Override
            public void onTitleClick(RecyclerView recyclerView, View itemView, int position) {

            }

            @Override
            public void onChangeClick(RecyclerView recyclerView, View itemView, int position, int second) {

            }

            @Override
            public void onSeeMoreClick(RecyclerView recyclerView, View itemView, int position) {

            }

            @Override
            public void onHistoryItemClick(ComicBean bean) {
                if (bean == null) {
                    return;
                }
                // History entries open by getRadioId, while list items above open by getId.
                IntentUtil.ToRadioDetail(activity, bean.getRadioId(), bean.getResType());
            }
        });
        // The listeners are set before the first autoRefresh, so the refresh it starts reaches the
        // presenter.
        initRefresh();
    }

    public void OnEditList(boolean isEdit) {

    }

    @Override
    public void quitEdit() {

    }

    @Override
    public void addAll() {

    }

    @Override
    public void removeAll() {
    }

    @Override
    public void updateList(HashMap map) {

    }

    @Override
    public void updateListItem(HashMap map, int position) {

    }

    @Override
    public void showErrorView(String message) {
        // On error the list is emptied and any running animation is stopped, so the layout does
        // not stay in a refreshing or loading state.
        mAdapter.updateWithClear(new ArrayList<>());
        mEmptyView.setVisibility(View.VISIBLE);
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again starts a new refresh; the null check covers a call made before
        // the views are bound.
        if (!hidden) {
            if (mRefreshLayout != null) {
                mRefreshLayout.autoRefresh();
            }
        }
    }

    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.loadData();
            }
        });
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.loadMoreData();
            }
        });
        // Starts the first load just as if the user had pulled down.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void ShowToast(String text) {
        showToast(text);
    }

    @Override
    public void fillData(List<ComicBean> list) {
        mEmptyView.setVisibility(View.GONE);
        // A refresh reply replaces the adapter's contents and a load-more reply is added to them.
        // If neither state is active, the list passed in is not shown.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
            mAdapter.updateWithClear(list);
            mAdapter.notifyDataSetChanged();

        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
            mAdapter.setNotifyItemRangeDatas(list);
        }
    }

    @Override
    public void showEmptyView() {
        // Only shows the empty view; the list contents and any refresh animation are left as they
        // are.
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void getDataFinish() {

    }

    @Override
    public void onThreeItemClick(RecyclerView recyclerView, View itemView, int position) {

    }
}
