/*
 * Shows downloaded items of one kind as a pull-to-refresh list: comics when bookType is 1, the
 * other kind when it is 2. Every refresh calls DownloadCachePresenter.loadData(bookType), and the
 * presenter answers through the ICollectionView callbacks. fillData, showEmptyView and
 * showErrorView stop the indicators and replace the adapter contents. Edit mode and row selection
 * are kept in the presenter, which pushes its map into the adapter through updateList or
 * updateListItem. A sticky EditHistoryMsg or the edit button opens the clear-all dialog, and the
 * delete callbacks then reload the list.
 */
package com.android.zhhr.ui.fragment.bookshelf;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.LoadingHistoryItem;
import com.android.zhhr.eventbus.EditHistoryMsg;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.presenter.DownloadCachePresenter;
import com.android.zhhr.ui.activity.BookShelfActivity;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.DownloadCacheListAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.custom.CustomDialog;
import com.android.zhhr.ui.custom.NoScrollGridLayoutManager;
import com.android.zhhr.ui.fragment.base.BaseBookShelfAndHistoryFragment;
import com.android.zhhr.ui.view.ICollectionView;
import com.android.zhhr.utils.FileUtil;
import com.android.zhhr.utils.IntentUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.music.player.lib.room.entity.ComicDownloadTask;
import com.music.player.lib.room.manager.ComicDownloadTaskManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadCacheFragment extends BaseBookShelfAndHistoryFragment<DownloadCachePresenter> implements ICollectionView<List<ComicBean>>, BaseRecyclerAdapter.OnItemClickListener, BaseRecyclerAdapter.OnItemLongClickListener, DownloadCacheListAdapter.OnItemDeleteClickListener {
    @BindView(R.id.rv_bookshelf)
    RecyclerView mRecycleView;
    @BindView(R.id.rl_empty_view)
    RelativeLayout mEmptyView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.tv_my_create)
    TextView mTvMyCreate;
    @BindView(R.id.tv_my_collect)
    TextView mTvMyCollect;
    @BindView(R.id.iv_add_shudan)
    ImageView mIvAddShudan;
    @BindView(R.id.tv_edit)

    TextView mtvEdit;
    @BindView(R.id.tv_memory)
    TextView tv_memory;
    @BindView(R.id.iv_my_shoucang)
    ImageView iv_my_shoucang;
    @BindView(R.id.iv_my_chuangjian)
    ImageView iv_my_chuangjian;

    /**
     * One-based kind selector: 1 for the first tab and comic screens, 2 for the second tab. It is
     * passed to loadData and picks which detail screen a tap opens.
     */
    private int bookType = 1;
    private DownloadCacheListAdapter mAdapter;


    public DownloadCacheFragment() {
    }

    /**
     * The kind is stored in the arguments Bundle as well as the field. A fragment recreated
     * through the empty constructor gets it back in onCreate.
     */
    public DownloadCacheFragment(int id) {
        bookType = id;
        Bundle args = new Bundle();
        args.putInt("bookType", id);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Falls back to the current field value, 1 from the initializer, when the key is
            // absent.
            bookType = getArguments().getInt("bookType", bookType);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history;
    }

    @Override
    protected void initPresenter() {
        // Assumes the host activity extends BaseActivity; the cast fails otherwise.
        mPresenter = new DownloadCachePresenter(getActivity(), this, ((BaseActivity) getActivity()), null);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // The guard is needed because initView can run again for a new view while the fragment is
        // still registered, and EventBus throws on a second registration. Unregistration happens
        // only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ((BaseActivity) requireActivity()).needShowDialog(false);
        // Applies the tab styling and sets bookType to match the restored kind before the list is
        // built.
        if (bookType == 1) {
            tvMyCreate();
        } else {
            tvMyCollect();
        }
        RecyclerView.LayoutManager mLayoutManager = new NoScrollGridLayoutManager(getActivity(), 1);
        mRecycleView.setLayoutManager(mLayoutManager);
        // The adapter gets three row layouts: a downloaded item, a title header and a loading
        // placeholder.
        mAdapter = new DownloadCacheListAdapter(getActivity(), R.layout.item_download_comic, R.layout.item_history_title, R.layout.item_loading);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemLongClickListener(this);
        mAdapter.setOnItemDeleteClickListener(this);
        tv_memory.setVisibility(View.VISIBLE);
        // Shows the available and total values reported by FileUtil, separated by a slash.
        tv_memory.setText("可用内存 " + FileUtil.getAvailableMemory(getActivity()) + "/" + FileUtil.getTotalMemory(getActivity()));
        // Installs the refresh listener and starts the first load.
        initRefresh();
    }

    /**
     * Because the subscription is sticky, a message posted before this fragment registered is
     * still delivered on registration. currentItem is zero-based while bookType is one-based, so
     * currentItem 0 matches bookType 1 and currentItem 1 matches bookType 2. Only the fragment
     * whose kind matches the index opens the clear dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1, sticky = true)
    public void ReceiveMessage(EditHistoryMsg editHistoryMsg) {
        int fatherItem = editHistoryMsg.currentItem;
        if (fatherItem + 1 == bookType) {
            clearAllHistory();
        }
    }

    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.loadData(bookType);
            }
        });
        // Automatic load-more stays off; fillData enables or disables manual load-more according
        // to page size.
        mRefreshLayout.setEnableAutoLoadMore(false);
        // autoRefresh fires the listener above, which calls loadData with the current bookType.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // mRefreshLayout is null before views are bound and after unbind, so the refresh is
        // skipped at those times.
        if (!hidden && mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
    }

    @OnClick({R.id.tv_my_create, R.id.iv_my_chuangjian})

    public void tvMyCreate() {
        mTvMyCreate.setTextColor(getResources().getColor(R.color.colorPrimary));
        mTvMyCollect.setTextColor(getResources().getColor(R.color.base_text_light_color));
        iv_my_chuangjian.setImageResource(R.mipmap.icon_shudan_select);
        iv_my_shoucang.setImageResource(R.mipmap.icon_shudan_un_select);
        // bookType must change before autoRefresh so that the refresh loads the newly selected
        // kind.
        bookType = 1;
        mRefreshLayout.autoRefresh();
    }

    @OnClick({R.id.tv_my_collect, R.id.iv_my_shoucang})
    public void tvMyCollect() {
        mTvMyCreate.setTextColor(getResources().getColor(R.color.base_text_light_color));
        mTvMyCollect.setTextColor(getResources().getColor(R.color.colorPrimary));
        iv_my_chuangjian.setImageResource(R.mipmap.icon_shudan_un_select);
        iv_my_shoucang.setImageResource(R.mipmap.icon_shudan_select);
        bookType = 2;
        mRefreshLayout.autoRefresh();
    }

    @OnClick(R.id.tv_edit)
    public void clearAllHistory() {
        deleteAllHistory();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, in addition to the first refresh started by initRefresh.
        mRefreshLayout.autoRefresh();
    }


    @Override
    public void ShowToast(String msg) {
        showToast(msg);
    }

    @Override
    public void showErrorView(String str) {
        // Both indicators are stopped because the failure may be the answer to either a refresh or
        // a load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        mAdapter.updateWithClear(new ArrayList<>());
        mEmptyView.setVisibility(View.VISIBLE);
        ShowToast(str);
    }

    @Override
    public void getDataFinish() {

    }

    @Override
    public void fillData(List<ComicBean> list) {
        mEmptyView.setVisibility(View.GONE);
        // The list is replaced when the data answers a refresh and appended when it answers a
        // load-more. Data that arrives with neither in progress only hides the empty view and sets
        // the load-more flag.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
            mAdapter.updateWithClear(list);
            mAdapter.notifyDataSetChanged();
        }

        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
            mAdapter.setNotifyItemRangeDatas(list);
        }
        // Fewer than 12 items is treated as the last page: 11 items disable load-more, and 12 or
        // more enable it.
        if (list.size() < 12) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void showEmptyView() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        mAdapter.updateWithClear(new ArrayList<>());
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void fillAddShudanComic() {


    }

    @Override
    public void fillDeleteData() {


    }

    @Override
    public void fillDeleteHistoryData() {
        // Skipped while a refresh is already running, so the running load is not restarted.
        if (mRefreshLayout != null && !mRefreshLayout.isRefreshing()) {
            mRefreshLayout.autoRefresh();
        }


    }


    @Override
    public void fillDeleteAllHistoryData() {
        // Clears the adapter at once, then asks the presenter for the list again without starting
        // the refresh indicator.
        mAdapter.clear();
        mAdapter.notifyDataSetChanged();
        mPresenter.loadData(bookType);
    }


    @Override
    public void OnEditList(boolean isEdit) {
        // Acts only when the mode really changes. Each change clears the presenter's selection
        // before the adapter switches mode, so no earlier selection carries into the new mode.
        if (mAdapter.isEditing() != isEdit) {
            mPresenter.clearSelect();
            mAdapter.setEditing(isEdit);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void OnDelete() {
        mPresenter.ShowDeteleDialog();

    }

    @Override
    public void OnSelect() {
        mPresenter.SelectOrMoveAll();
    }

    @Override
    public void addAll() {
    }

    @Override
    public void removeAll() {
    }

    @Override
    public void updateList(HashMap map) {
        // Takes the map passed by the presenter and redraws every row; updateListItem below
        // redraws only the given position.
        mAdapter.setmMap(map);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateListItem(HashMap map, int position) {
        mAdapter.setmMap(map);
        mAdapter.notifyItemChanged(position);
    }


    @Override
    public void quitEdit() {
        ((BookShelfActivity) getActivity()).quitEdit();
    }

    @Override
    public void OnItemDeleteClick(RecyclerView parent, View itemView, int position) {
        CustomDialog customDialog = new CustomDialog(getActivity(), "提示", "是否删除该条记录？", "取消", "确定");
        customDialog.setListener(new CustomDialog.onClickListener() {
            @Override
            public void OnClickConfirm() {
                // The item is read when Confirm is pressed, using the position captured when the
                // delete button was tapped.
                Long item = mAdapter.getItems(position).getId();
                // A null id cannot be sent to the presenter, so the dialog closes and shows a
                // message instead.
                if (item == null) {
                    showToast("当前漫画存在错误，无法删除");
                    customDialog.dismiss();
                    return;
                }
                String id = item.toString();
                // The id is passed to the presenter as its decimal string.
                mPresenter.deleteHistory(id);
                if (customDialog.isShowing()) {
                    customDialog.dismiss();
                }
                ToastUtils.showShort("开始删除，请稍后");
            }

            @Override
            public void OnClickCancel() {
                if (customDialog.isShowing()) {
                    customDialog.dismiss();
                }
            }
        });
        customDialog.show();
    }


    /**
     * Asks for confirmation before handing the clear-all request to the presenter.
     */
    public void deleteAllHistory() {
        try {
            CustomDialog customDialog2 = new CustomDialog(getActivity(), "提示", "是否清空历史记录？", "取消", "确定");
            customDialog2.setListener(new CustomDialog.onClickListener() {
                @Override
                public void OnClickConfirm() {
                    // The dialog is closed first, so it also disappears when the list is empty and
                    // only a message is shown.
                    if (customDialog2.isShowing()) {
                        customDialog2.dismiss();
                    }
                    // An empty adapter means there is nothing to clear, and the presenter is not
                    // called.
                    if (mAdapter.getDatas().size() == 0) {
                        ShowToast("没有历史记录");
                        return;
                    }
                    ((DownloadCachePresenter) mPresenter).deleteAllHistory();
                }

                @Override
                public void OnClickCancel() {
                    if (customDialog2.isShowing()) {
                        customDialog2.dismiss();
                    }
                }
            });
            customDialog2.show();
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onItemLongClick(RecyclerView parent, View itemView, int position) {
        return true;
    }

    @Override
    public void onItemClick(RecyclerView parent, View itemView, int position) {
        // Loading placeholder rows carry no item that could be opened.
        if (mAdapter.getItems(position) instanceof LoadingHistoryItem) {
            // loading placeholder items are not clickable
        } else {
            // Outside edit mode, a tap opens the download detail screen with the kind, id, title,
            // chapter count and cover. In edit mode it updates that row's selection through the
            // presenter.
            if (!mAdapter.isEditing()) {
                ComicBean history = mAdapter.getItems(position);
                ComicBean bean = new ComicBean();
                // A row without an id only shows a message, because the target screen is addressed
                // by that id.
                if (history == null || history.getId() == null) {
                    //当前漫画出现错误
                    showToast("当前漫画存在错误，无法观看");
                } else {
                    bean.setId(history.getId());
                    bean.setTitle(history.getTitle());
                    if (bookType == 1) {
                        IntentUtil.ToDownloadDetailActivity(getActivity(), bookType, history.getId() + "", history.getTitle(), history.getChapterCount() + "", history.getVerticalCover());
                    } else {
                        IntentUtil.ToDownloadDetailActivity(getActivity(), bookType, history.getId() + "", history.getTitle(), history.getChapterCount() + "", history.getVerticalCover());
                    }
                }
            } else {
                mPresenter.uptdateToSelected(position);
            }
        }
    }

    private void getLastChapterIndex(String comicId) {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                List<ComicDownloadTask> comicIndex = ComicDownloadTaskManager.getInstance(getActivity()).getComicTasks(comicId);
                if (comicIndex == null || comicIndex.size() <= 0) {
                    //没有该漫画的下载记录
                    return;
                }
                comicIndex.sort(new Comparator<ComicDownloadTask>() {
                    @Override
                    public int compare(ComicDownloadTask o1, ComicDownloadTask o2) {
                        return Integer.compare(o1.chapterIndex, o2.chapterIndex);
                    }
                });
                //升序排序
                ComicDownloadTask lastReadChapter = comicIndex.get(0);
                for (ComicDownloadTask position : comicIndex) {
                    if (position.isLastReadChapter) {
                        lastReadChapter = position;
                        break;
                    }
                }
                if (lastReadChapter != null) {
                    ComicBean bean = new ComicBean();
                    bean.setId(Long.valueOf(lastReadChapter.comicId));
                    bean.setTitle(lastReadChapter.comicTitle);
                    IntentUtil.ToComicChapter(getActivity(), true, lastReadChapter.chapterIndex, lastReadChapter.chapterIndex - 1, bean, lastReadChapter.chapterId, lastReadChapter.chapterTitle);
                }
            }
        });
        t.start();
    }

    @Override
    public void OnItemDetailClick(RecyclerView parent, View itemView, int position) {
        // Uses the same guards as onItemClick but opens the detail page instead of the download
        // detail screen.
        if (mAdapter.getItems(position) instanceof LoadingHistoryItem) {
            // loading placeholder items are not clickable
        } else {
            if (!mAdapter.isEditing()) {
                ComicBean history = mAdapter.getItems(position);
                ComicBean bean = new ComicBean();
                if (history == null || history.getId() == null) {
                    //当前漫画出现错误
                    showToast("当前漫画存在错误，无法观看");
                } else {
                    bean.setId(history.getId());
                    bean.setTitle(history.getTitle());
                    // Kind 1 opens the comic detail screen by numeric id; any other kind opens the
                    // radio detail screen with type 2.
                    if (bookType == 1) {
                        IntentUtil.ToComicDetail(getActivity(), history.getId().longValue());
                    } else {
                        IntentUtil.ToRadioDetail(getActivity(), history.getId(), 2);
                    }
                }
            } else {
                mPresenter.uptdateToSelected(position);
            }
        }
    }

    @Override
    public void OnItemReadClick(RecyclerView parent, View itemView, int position) {

    }
}
