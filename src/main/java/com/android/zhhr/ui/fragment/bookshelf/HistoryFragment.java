/*
 * Shows a paged history list in a pull-to-refresh RecyclerView with two tabs chosen by bookType,
 * and acts as the view for a HistoryPresenter. Refresh and load-more gestures call the presenter
 * with the current bookType. The presenter answers through the ICollectionView callbacks such as
 * fillData, showEmptyView and showErrorView. Taps open a detail, chapter or radio screen, or
 * toggle selection in edit mode. Long presses and delete buttons confirm in a dialog and then ask
 * the presenter to delete by id. Here inType decides whether the host is cast to
 * BaseFragmentActivity (value 5) or BaseActivity, and a sticky EventBus message can open the
 * clear-all dialog.
 */
package com.android.zhhr.ui.fragment.bookshelf;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.LoadingHistoryItem;
import com.android.zhhr.eventbus.EditHistoryMsg;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.presenter.HistoryPresenter;
import com.android.zhhr.ui.activity.BookShelfActivity;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.activity.base.BaseFragmentActivity;
import com.android.zhhr.ui.adapter.HistoryAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.custom.CustomDialog;
import com.android.zhhr.ui.custom.NoScrollGridLayoutManager;
import com.android.zhhr.ui.fragment.base.BaseBookShelfAndHistoryFragment;
import com.android.zhhr.ui.view.ICollectionView;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.utils.SpUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryFragment extends BaseBookShelfAndHistoryFragment<HistoryPresenter> implements ICollectionView<List<ComicBean>>, BaseRecyclerAdapter.OnItemClickListener, BaseRecyclerAdapter.OnItemLongClickListener, HistoryAdapter.OnItemDeleteClickListener {
    @BindView(R.id.rv_bookshelf)
    RecyclerView mRecycleView;
    @BindView(R.id.rl_empty_view)
    RelativeLayout mEmptyView;

    @BindView(R.id.tv_empty_text)
    TextView mTvEmptyText;

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.tv_my_create)
    TextView mTvMyCreate;

    @BindView(R.id.iv_my_shoucang)
    ImageView iv_my_shoucang;

    @BindView(R.id.iv_my_chuangjian)
    ImageView iv_my_chuangjian;

    @BindView(R.id.tv_my_collect)
    TextView mTvMyCollect;
    /**
     * Tab selector, set to 1 by tvMyCreate and 2 by tvMyCollect; the refresh listeners read it
     * when they fire, so changing it before autoRefresh loads the new tab.
     */
    private int bookType = 1;
    private HistoryAdapter mAdapter;
    @BindView(R.id.iv_add_shudan)
    ImageView mIvAddShudan;
    @BindView(R.id.tv_edit)
    TextView mtvEdit;
    /**
     * Chooses the host activity cast; the default 5 applies when the fragment was built without
     * arguments.
     */
    private int inType = 5;

    /**
     * Values go into both the fields and the arguments Bundle, so onCreate can restore them after
     * the system recreates the fragment through the no-argument constructor.
     */
    public HistoryFragment(int bookType, int inType) {
        this.bookType = bookType;
        this.inType = inType;
        Bundle args = new Bundle();
        args.putInt("bookType", bookType);
        args.putInt("inType", inType);
        setArguments(args);
    }

    public HistoryFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key falls back to the current field value, so the defaults 1 and 5 survive
            // an empty Bundle.
            bookType = getArguments().getInt("bookType", bookType);
            inType = getArguments().getInt("inType", inType);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history;
    }

    @Override
    protected void initPresenter() {
        // Exactly one of the two activity arguments is non-null, picked by inType == 5; a host of
        // the other type makes the cast throw ClassCastException.
        mPresenter = new HistoryPresenter(getActivity(), this, inType == 5 ? null : (BaseActivity) getActivity(), inType == 5 ? (BaseFragmentActivity) (getActivity()) : null);
    }

    @Override
    protected void initView(View view, Bundle bundle) {
        // The guard matters because EventBus throws if the same subscriber registers twice, which
        // would happen if initView runs again for a recreated view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (inType == 5) {
            ((BaseFragmentActivity) requireActivity()).needShowDialog(false);
        } else {
            ((BaseActivity) requireActivity()).needShowDialog(false);
        }

        // Any bookType other than 1 ends up as 2, because tvMyCollect overwrites the field while
        // highlighting its tab.
        if (bookType == 1) {
            tvMyCreate();
        } else {
            tvMyCollect();
        }
        int spanCount = 1;   //屏幕横向共有多少个图标
        NoScrollGridLayoutManager manager = new NoScrollGridLayoutManager(getActivity(), spanCount);
        mRecycleView.setLayoutManager(manager);
        // The adapter gets three layouts: a history row, a title row and a loading row.
        mAdapter = new HistoryAdapter(getActivity(), R.layout.item_history, R.layout.item_history_title, R.layout.item_loading);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemLongClickListener(this);
        mAdapter.setOnItemDeleteClickListener(this);
        initRefresh();
        // Bottom padding of dp_50 is added only when inType is 5.
        if (inType == 5) {
            RelativeLayout rl_parent = view.findViewById(R.id.rl_parent);
            if (rl_parent != null) {
                rl_parent.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp_50));
            }
        }
    }


    /**
     * Being sticky, a message posted before registration is still delivered on register;
     * currentItem is zero-based, so currentItem 0 matches bookType 1 and currentItem 1 matches
     * bookType 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1, sticky = true)
    public void ReceiveMessage(EditHistoryMsg msg) {
        if ((msg.currentItem + 1) == bookType) {
            clearAllHistory();
        }
    }

    /**
     * 设置刷新
     */
    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadData(bookType);
            }
        });
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadMoreData(bookType);
            }
        });
        // autoRefresh fires the refresh listener above, which calls loadData(bookType).
        mRefreshLayout.autoRefresh();//第一次进入触发自动刷新
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the fragment is shown again; the null check covers calls made while
        // the views are not bound.
        if (!hidden) {
            if (mRefreshLayout != null) {
                mRefreshLayout.autoRefresh();
            }
        }
    }

    @OnClick({R.id.tv_my_create, R.id.iv_my_chuangjian})
    public void tvMyCreate() {
        mTvMyCreate.setTextColor(getResources().getColor(R.color.colorPrimary));
        mTvMyCollect.setTextColor(getResources().getColor(R.color.base_text_light_color));
        iv_my_chuangjian.setImageResource(R.mipmap.icon_shudan_select);
        iv_my_shoucang.setImageResource(R.mipmap.icon_shudan_un_select);
        // bookType is assigned before autoRefresh so the refresh listener loads this tab and not
        // the previous one.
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

    /**
     * A tap on tv_edit, or a matching EventBus message, only opens the clear-all confirmation
     * dialog.
     */
    @OnClick(R.id.tv_edit)
    public void clearAllHistory() {
        deleteAllHistory();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Together with onHiddenChanged and the tab clicks, this reloads the list on every resume.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void addAll() {

    }

    @Override
    public void removeAll() {

    }

    @Override
    public void fillDeleteData() {

    }

    @Override
    public void fillAddShudanComic() {

    }

    @Override
    public void getDataFinish() {

    }

    @Override
    public void ShowToast(String message) {
        showToast(message);
    }

    @Override
    public void showErrorView(String msg) {
        // Both finish calls run because either a refresh or a load-more may be the pending
        // request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        mAdapter.updateWithClear(new ArrayList<>());
        mEmptyView.setVisibility(View.VISIBLE);
        // A message containing the login prompt changes the empty-view text; any other error is
        // shown as a toast over the empty view.
        if (msg.contains("请先登录")) {
            mTvEmptyText.setText("需要登录才可以哦~");
        } else {
            ShowToast(msg);
        }
    }

    @Override
    public void fillData(List<ComicBean> data) {
        mEmptyView.setVisibility(View.GONE);
        // A refresh replaces the list, and a load-more appends to it through
        // setNotifyItemRangeDatas; both checks are independent, and neither runs when no request
        // is pending.
        if (mRefreshLayout.isRefreshing()) {//刷新
            mRefreshLayout.finishRefresh();
            mAdapter.updateWithClear(data);
            mAdapter.notifyDataSetChanged();
        }
        if (mRefreshLayout.isLoading()) {//加载更多
            mRefreshLayout.finishLoadMore();
            mAdapter.setNotifyItemRangeDatas(data);
        }
        // A batch shorter than 12 items turns load-more off: for example, 7 items disable it,
        // while exactly 12 keep it on for the next page.
        if (data.size() < 12) {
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
    public void fillDeleteHistoryData() {
        if (mRefreshLayout == null) return;
        // Skips starting a second refresh while one is already running.
        if (!mRefreshLayout.isRefreshing()) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void fillDeleteAllHistoryData() {
        mAdapter.clear();
        mAdapter.notifyDataSetChanged();
        // Reloads through the presenter's no-argument loadData after the adapter is emptied.
        mPresenter.loadData();
    }


    @Override
    public void onItemClick(RecyclerView parent, View itemView, int position) {
        // The loading row is ignored, so tapping it does nothing.
        if (!(mAdapter.getItems(position) instanceof LoadingHistoryItem)) {
            if (!mAdapter.isEditing()) {
                ComicBean items = mAdapter.getItems(position);
                ComicBean comicBean = new ComicBean();
                if (items == null || items.getId() == null) {
                    showToast("当前漫画存在错误，无法观看");
                    return;
                }
                comicBean.setId(items.getId());
                comicBean.setTitle(items.getTitle());
                // On tab 1, with no token, the comic detail opens; with a token, the chapter opens
                // at zIndex minus 1 (zIndex 3 gives index 2). Tab 2 opens the radio detail from
                // radioId and resType.
                if (bookType == 1) {
                    if (SpUtils.getToken() == null) {
                        IntentUtil.ToComicDetail(getActivity(), items.getId(), items.getTitle());
                    } else {
                        IntentUtil.ToComicChapter(getActivity(), items.getzIndex() - 1, comicBean, items.getzId(), items.getzTitle());
                    }
                } else {
                    IntentUtil.ToRadioDetail(getActivity(), items.getRadioId(), items.getResType());
                }
            } else {
                // In edit mode a tap only toggles selection; the presenter reports back through
                // updateListItem.
                mPresenter.uptdateToSelected(position);
            }
        }
    }

    @Override
    public void OnEditList(boolean isEditor) {
        // Selection is cleared only when the mode actually changes, so repeated calls with the
        // same flag keep the current selection.
        if (mAdapter.isEditing() != isEditor) {
            mPresenter.clearSelect();
            mAdapter.setEditing(isEditor);
        }
    }

    @Override
    public void onDestroy() {
        // Matches the register in initView so the bus holds no reference to a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void OnDelete() {
        mPresenter.ShowDeteleDialog();
    }

    /**
     * Any exception while building or showing the dialog is caught and ignored, so the call then
     * does nothing.
     */
    public void deleteAllHistory() {
        try {
            CustomDialog customDialog = new CustomDialog(getActivity(), "提示", "是否清空历史记录？", "取消", "确定");
            customDialog.setListener(new CustomDialog.onClickListener() {
                @Override
                public void OnClickConfirm() {
                    if (customDialog.isShowing()) {
                        customDialog.dismiss();
                    }
                    // The emptiness check uses the adapter contents at the moment of confirming,
                    // not when the dialog opened.
                    if (mAdapter.getDatas().size() == 0) {
                        ShowToast("没有历史记录");
                    } else {
                        mPresenter.deleteAllHistory();
                    }
                }

                @Override
                public void OnClickCancel() {
                    if (customDialog.isShowing()) {
                        customDialog.dismiss();
                    }
                }
            });
            customDialog.show();
        } catch (Exception e) {
        }
    }

    @Override
    public void OnSelect() {
        mPresenter.SelectOrMoveAll();
    }

    @Override
    public void updateList(HashMap map) {
        // Replaces the adapter's map and redraws every row, while updateListItem redraws only the
        // given position.
        mAdapter.setmMap(map);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateListItem(HashMap map, int position) {
        mAdapter.setmMap(map);
        mAdapter.notifyItemChanged(position);
    }

    /**
     * Only a BookShelfActivity host keeps an edit flag; the main screen's shelf has none.
     */
    @Override
    public void quitEdit() {
        // The same method name on the host clears that host's edit state.
        if (getActivity() instanceof BookShelfActivity) ((BookShelfActivity) getActivity()).quitEdit();
    }

    /**
     * The position is captured now but read only on confirm; returning true consumes the long
     * press, so no click follows it.
     */
    @Override
    public boolean onItemLongClick(final RecyclerView parent, final View itemView, final int position) {
        CustomDialog customDialog = new CustomDialog(getActivity(), "提示", "是否删除该条记录？", "取消", "确定");
        customDialog.setListener(new CustomDialog.onClickListener() {

            @Override
            public void OnClickConfirm() {
                ComicBean comicBean = mAdapter.getItems(position);
                // The loading footer or an item without an id cannot be deleted, so the user gets a
                // toast instead.
                if (comicBean == null || comicBean.getId() == null) {
                    showToast("当前漫画存在错误，无法删除");
                    customDialog.dismiss();
                    return;
                }
                // The presenter takes the id as a string, so it is converted here.
                String zid = comicBean.getId().toString();
                mPresenter.deleteHistory(zid);
                if (customDialog.isShowing()) {
                    customDialog.dismiss();
                }

            }

            @Override
            public void OnClickCancel() {
                if (customDialog.isShowing()) {
                    customDialog.dismiss();
                }
            }
        });
        customDialog.show();
        return true;
    }

    /**
     * The delete button follows the same confirm-then-delete flow as a long press on the row.
     */
    @Override
    public void OnItemDeleteClick(final RecyclerView parent, final View itemView, final int position) {
        CustomDialog customDialog = new CustomDialog(getActivity(), "提示", "是否删除该条记录？", "取消", "确定");
        customDialog.setListener(new CustomDialog.onClickListener() {

            @Override
            public void OnClickConfirm() {
                ComicBean comicBean = mAdapter.getItems(position);
                if (comicBean == null || comicBean.getId() == null) {
                    showToast("当前漫画存在错误，无法删除");
                    customDialog.dismiss();
                    return;
                }
                String zid = comicBean.getId().toString();
                mPresenter.deleteHistory(zid);
                if (customDialog.isShowing()) {
                    customDialog.dismiss();
                }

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
}
