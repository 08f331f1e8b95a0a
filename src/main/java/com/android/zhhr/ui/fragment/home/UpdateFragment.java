/*
 * Shows the home update list, a grid of comics that HomeUpdatePresenter fills through the
 * IHomeUpdateView callbacks. A pull-to-refresh gesture calls loadData, and scrolling near the end
 * of the list calls loadMoreData. fillData uses the refresh layout's refreshing state to decide
 * between replacing the list and appending to it. showErrorView and showEmptyView show the empty
 * view and end any running refresh. isManMode() picks one of two layout sets, both for the
 * fragment and for the adapter's item views.
 */
package com.android.zhhr.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.presenter.HomeUpdatePresenter;
import com.android.zhhr.ui.activity.ComicChapterActivity;
import com.android.zhhr.ui.activity.MainActivity;
import com.android.zhhr.ui.activity.base.BaseFragmentActivity;
import com.android.zhhr.ui.adapter.ThreeComicGridUpdateAdapter;
import com.android.zhhr.ui.adapter.UpdateAdapter;
import com.android.zhhr.ui.custom.NoScrollGridLayoutManager;
import com.android.zhhr.ui.fragment.base.BaseNoAtyFragment;
import com.android.zhhr.ui.view.IHomeUpdateView;
import com.android.zhhr.utils.IntentUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页-更新
 */

public class UpdateFragment extends BaseNoAtyFragment<HomeUpdatePresenter> implements IHomeUpdateView<List<ComicBean>>,
      ThreeComicGridUpdateAdapter.OnThreeItemClickListener {

   @BindView(R.id.rc_update)
   RecyclerView mRcUpdate;
   @BindView(R.id.rl_empty_view)
   RelativeLayout mEmptyView;
   @BindView(R.id.refreshLayout)
   RefreshLayout mRefreshLayout;

   private UpdateAdapter mAdapter;
   /**
    * Set to true when a load-more request is sent and set back to false only in fillData, so at
    * most one load-more is in flight from the scroll listener.
    */
   private boolean isLoading = false;
   
   @Override
   protected void initPresenter() {
      // The host activity is cast to BaseFragmentActivity, so hosting this fragment in any other
      // activity type throws ClassCastException here.
      mPresenter = new HomeUpdatePresenter(getActivity(), this, (BaseFragmentActivity)getActivity());
   }

   @Override
   protected int getLayoutId() {
      // The same isManMode() check in initView chooses the matching item layouts, so the fragment
      // layout and the item layouts come from the same set.
      if (isManMode()) {
         return R.layout.fragment_update2;
      }
      return R.layout.fragment_update;
   }

   @Override
   protected void initView(View view, Bundle savedInstanceState) {

      // This local is also captured by the click handlers below; the null check only guards the
      // status bar call.
      MainActivity activity = (MainActivity)getActivity();
      if (activity != null) {
         activity.initStatusBar(false);
      }
      needShowDialog(false);
      // The grid has 6 spans; setScrollEnabled(true) turns scrolling on for the custom manager.
      final NoScrollGridLayoutManager mLayoutManager = new NoScrollGridLayoutManager(getActivity(), 6);
      mLayoutManager.setScrollEnabled(true);
      mRcUpdate.setLayoutManager(mLayoutManager);
      if (isManMode()) {
         // Layouts are passed in the order title, comic item, update history, full-width item and
         // bottom tips.
         mAdapter = new UpdateAdapter(getActivity(), R.layout.item_hometitle2, R.layout.item_homepage2, R.layout
               .layout_update_history, R.layout.item_homepage_full2, R.layout.item_bottom_tips, 0);
      } else {
         mAdapter = new UpdateAdapter(getActivity(), R.layout.item_hometitle, R.layout.item_homepage, R.layout
               .layout_update_history, R.layout.item_homepage_full, R.layout.item_bottom_tips, 0);
      }

      mRcUpdate.setAdapter(mAdapter);
      mAdapter.setOnItemClickListener(new UpdateAdapter.OnItemClickListener() {
         @Override
         public void onTitleClick(RecyclerView recyclerView, View itemView, int position) {

         }

         @Override
         public void onChangeClick(RecyclerView recyclerView, View itemView, int position, int
               changeType) {
         }

         @Override
         public void onSeeMoreClick(RecyclerView recyclerView, View itemView, int position) {
         }

         @Override
         public void onUpdateItemClick(RecyclerView recyclerView, View itemView, int pos) {
            // RecyclerView reports NO_POSITION (-1) for an item that is no longer bound, and
            // indexing the adapter with it would fail.
            if (pos == RecyclerView.NO_POSITION) return;
            // Assumes the row at pos holds a ComicBean; any other item type would throw
            // ClassCastException.
            ComicBean comicBean = (ComicBean) mAdapter.getItems(pos);
            IntentUtil.ToComicDetail(activity, comicBean.getId(), comicBean.getTitle());
         }

         @Override
         public void onHistoryItemClick(ComicBean mBean) {
            if (mBean == null) {
               return;
            }
            Intent intentChapter = new Intent(activity, ComicChapterActivity.class);
            // The zIndex is turned into a 0-based chapter index and floored at 0, so zIndex 3
            // opens index 2 and zIndex 0 opens index 0.
            intentChapter.putExtra("comic_chapter", mBean.getzIndex() > 0 ? mBean.getzIndex() - 1:0);
            intentChapter.putExtra("comic", mBean);
            intentChapter.putExtra("comic_chapter_id", mBean.getzId());
            intentChapter.putExtra("comic_chapter_name", mBean.getZTitle());
            ActivityUtils.startActivity(intentChapter);
         }

      });
      mRcUpdate.addOnScrollListener(new RecyclerView.OnScrollListener() {
         @Override
         public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if(mLayoutManager == null){
               return;
            }
            //接近列表底部时加载更多
            if (mLayoutManager.findLastVisibleItemPosition() >= mLayoutManager.getItemCount() - 9) {
               if (!isLoading) {
                  isLoading = true;
                  //加载更多数据
                  mPresenter.loadMoreData();
               }
            }
         }

         @Override
         public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The same threshold is checked again when scrolling stops, so a fling that settles
            // past it still triggers a load; isLoading stops a second request.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
               if(mLayoutManager == null){
                  return;
               }
               //接近列表底部时加载更多
               if (mLayoutManager.findLastVisibleItemPosition() >= mLayoutManager.getItemCount() - 9) {
                  if (!isLoading) {
                     isLoading = true;
                     //加载更多数据
                     mPresenter.loadMoreData();
                  }
               }
            }
         }
      });
      initRefresh();
   }

   @Override
   public void onHiddenChanged(boolean hidden) {
      super.onHiddenChanged(hidden);
      if (!hidden) {
         if (mRefreshLayout != null) {
            // autoRefresh runs the onRefresh listener set in initRefresh and puts the layout into
            // its refreshing state, which fillData reads to replace the list.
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
      // Load-more on the refresh layout is turned off because paging is driven by the scroll
      // listener.
      mRefreshLayout.setEnableLoadMore(false);
   }

   @Override
   public void onResume() {
      super.onResume();
   }

   public void OnEditList(boolean isEdit) {
   }

   @Override
   public void getDataFinish() {
   }

   @Override
   public void ShowToast(String msg) {
      showToast(msg);
   }
   @Override
   public void showErrorView(String error) {
      // An error empties the adapter before showing the empty view, so stale rows are not left
      // behind it.
      mAdapter.updateWithClear(new ArrayList());
      mEmptyView.setVisibility(View.VISIBLE);
      if (mRefreshLayout.isRefreshing()) {
         mRefreshLayout.finishRefresh();
      }
   }

   @Override
   public void fillData(List<ComicBean> listBean) {
      mEmptyView.setVisibility(View.GONE);
      // isRefreshing is checked before finishRefresh, because finishing the refresh first would
      // make every result look like an appended page.
      if (mRefreshLayout.isRefreshing()) {
         mRefreshLayout.finishRefresh();
         mAdapter.updateWithClear(listBean);
         mAdapter.notifyDataSetChanged();
      } else {
         // Any result that arrives outside a refresh, such as a load-more page, is appended to the
         // list.
         mAdapter.setNotifyItemRangeDatas(listBean);
      }
      // Clearing the flag re-arms the scroll trigger for the next page.
      this.isLoading = false;
   }

   @Override
   public void showEmptyView() {
      // Unlike showErrorView, this leaves the adapter's current rows in place.
      mEmptyView.setVisibility(View.VISIBLE);
      if (mRefreshLayout.isRefreshing()) {
         mRefreshLayout.finishRefresh();
      }
   }

   @Override
   public void addAll() {
   }

   @Override
   public void updateList(HashMap delHisMap) {
   }

   @Override
   public void updateListItem(HashMap delHisMap, int pos) {
   }

   @Override
   public void removeAll() {
   }

   @Override
   public void quitEdit() {
   }

   @Override
   public void onThreeItemClick(RecyclerView parent, View view, int childAdapterPosition) {
   }
}
