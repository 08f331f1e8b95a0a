/*
 * Lists shudan items for one bookType in a RecyclerView with pull-to-refresh and load-more, and
 * switches between two sources chosen by selectShudanType (1 and 2). The refresh and load-more
 * listeners disable both source selectors and ask the ShudanPresenter for data. The presenter
 * answers through the IShudanView callbacks (fillData, showEmptyView, showErrorView), which end
 * the loading state, update the adapter and re-enable the selectors after 500 ms. inType sets the
 * host activity type, hides the top bar when it is 0, and when it is 2 turns an item tap into a
 * result for the host. The fragment listens on the EventBus from initView to onDestroy and opens
 * the create screen when a sticky EditShudanMsg matches its bookType.
 */
package com.android.zhhr.ui.fragment.bookshelf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.LoadingShudanItem;
import com.android.zhhr.eventbus.EditShudanMsg;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.http.api.ComicShudanListApi;
import com.android.zhhr.presenter.ShudanPresenter;
import com.android.zhhr.ui.activity.BookShelfActivity;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.activity.base.BaseFragmentActivity;
import com.android.zhhr.ui.adapter.ShudanAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.custom.CustomDialog;
import com.android.zhhr.ui.custom.NoScrollGridLayoutManager;
import com.android.zhhr.ui.fragment.base.BaseBookShelfAndHistoryFragment;
import com.android.zhhr.ui.view.IShudanView;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.utils.SpUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShudanFragment extends BaseBookShelfAndHistoryFragment<ShudanPresenter>
        implements IShudanView<List<ComicShudanListApi.ShudanBean>>,
        BaseRecyclerAdapter.OnItemClickListener, ShudanAdapter.ItemChildClickListener {

    @BindView(R.id.rv_bookshelf)
    RecyclerView mRecycleView;
    @BindView(R.id.rl_empty_view)
    RelativeLayout mEmptyView;

    @BindView(R.id.tv_my_create)
    TextView mTvMyCreate;//自己创建

    @BindView(R.id.tv_my_collect)
    TextView mTvMyCollect;//自己收藏

    @BindView(R.id.iv_my_chuangjian)
    ImageView iv_my_chuangjian;
    @BindView(R.id.iv_my_shoucang)
    ImageView iv_my_shoucang;

    @BindView(R.id.tv_empty_text)
    TextView mTvEmptyText;
    @BindView(R.id.iv_add_shudan)
    ImageView mIvAddShudan;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.cons_top)
    ConstraintLayout cons_top;
    private ShudanAdapter mAdapter;

    private boolean isEditing = false;
    private int selectShudanType = 1; //默认是自己创建的
    private int bookType = 1;    //默认是漫画
    /**
     * 5 means the host is a BaseFragmentActivity, 0 hides the top bar and 2 makes item taps return
     * a result; other values take the BaseActivity path.
     */
    private int inType = 5;


    public ShudanFragment() {
        super();
    }

    /**
     * The three values also go into arguments, which the system keeps when it recreates the
     * fragment; onCreate reads them back into the fields.
     */
    public ShudanFragment(int bookType, int inType, int selectShudanType) {
        super();
        this.bookType = bookType;
        this.inType = inType;
        this.selectShudanType = selectShudanType;
        Bundle args = new Bundle();
        args.putInt("bookType", bookType);
        args.putInt("inType", inType);
        args.putInt("selectShudanType", selectShudanType);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments override the field defaults; without arguments the fields keep bookType 1,
        // inType 5 and selectShudanType 1.
        if (getArguments() != null) {
            bookType = getArguments().getInt("bookType", bookType);
            inType = getArguments().getInt("inType", inType);
            selectShudanType = getArguments().getInt("selectShudanType", selectShudanType);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shudan;
    }

    @Override
    protected void initPresenter() {
        // Exactly one of the two activity parameters is non-null: the fragment-activity slot when
        // inType is 5, the BaseActivity slot otherwise. Each cast throws if the host is the other
        // kind.
        mPresenter = new ShudanPresenter(getActivity(), this,
                inType == 5 ? null : (BaseActivity) getActivity(), bookType, inType == 5 ? (BaseFragmentActivity) getActivity() : null);

    }

    @Override
    protected void initView(View contentView, Bundle bundle) {
        // The check keeps a second initView call from registering the same subscriber twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Uses the same host-type rule as initPresenter, so a wrong host type fails with a
        // ClassCastException here too.
        if (inType == 5) {
            ((BaseFragmentActivity) requireActivity()).needShowDialog(false);
        } else {
            ((BaseActivity) requireActivity()).needShowDialog(false);
        }
        NoScrollGridLayoutManager manager = new NoScrollGridLayoutManager(getActivity(), 1);
        mRecycleView.setLayoutManager(manager);
        // The adapter takes an item, a title and a loading layout; loading rows are
        // LoadingShudanItem and onItemClick ignores them.
        mAdapter = new ShudanAdapter(getActivity(), R.layout.item_shudan, R.layout.item_history_title,
                R.layout.item_loading, inType);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);

        if (inType == 0) {
            cons_top.setVisibility(View.GONE);
        }

        initRefresh();
        // The 50dp bottom padding is added only in fragment-activity mode, and only if the layout
        // contains rl_parent.
        if (inType == 5) {
            RelativeLayout rl_parent = contentView.findViewById(R.id.rl_parent);
            if (rl_parent != null) {
                rl_parent.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp_50));
            }
        }

    }


    /**
     * Being sticky, a message posted before registration is still delivered when the fragment
     * registers. The pager page is zero-based while bookType starts at 1, so page 0 matches
     * bookType 1 and page 1 matches bookType 2.
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void ReceiveMessage(EditShudanMsg editShudanMsg) {
        if (editShudanMsg.currentItem + 1==bookType){
            tvEdit();
        }
    }

    private void initRefresh() {

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both selectors stay disabled until a result callback turns them back on, so the
                // source can't change in the middle of a request.
                mTvMyCreate.setEnabled(false);
                mTvMyCollect.setEnabled(false);
                // An inType of 0 always loads the user's own lists, whatever selectShudanType is.
                // Otherwise 1 loads own lists, 2 loads collected lists, and any other value starts
                // no request.
                if (inType == 0 || selectShudanType == 1) {
                    mPresenter.loadMyShudanData(ShudanFragment.this, inType);
                } else if (selectShudanType == 2) {
                    mPresenter.loadCollectShudanData();
                }
            }
        });
        // Load-more fires on its own near the list end. fillData turns it off once a short page
        // arrives.
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                mTvMyCreate.setEnabled(false);
                mTvMyCollect.setEnabled(false);
                if (inType == 0 || selectShudanType == 1) {
                    mPresenter.loadMoreMyShudanData();
                } else if (selectShudanType == 2) {
                    mPresenter.loadMoreCollectShudanData();
                }
            }
        });


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void removeAll() {

    }

    @Override
    public void addAll() {

    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 自己创建
     */
    @OnClick({R.id.tv_my_create, R.id.iv_my_chuangjian})
    public void tvMyCreate() {
        // Swaps the two icons and leaves edit mode through OnEditList. It then picks own lists and
        // calls autoRefresh, which runs onRefresh above.
        iv_my_chuangjian.setImageResource(R.mipmap.icon_shudan_select);
        iv_my_shoucang.setImageResource(R.mipmap.icon_shudan_un_select);
        isEditing = false;
        OnEditList(false);
        selectShudanType = 1;
        mRefreshLayout.autoRefresh();
    }

    /**
     * 自己收藏
     */
    @OnClick({R.id.tv_my_collect, R.id.iv_my_shoucang})
    public void tvMyCollect() {

        // The same steps as tvMyCreate, with the icons reversed and source 2 (collected lists).
        iv_my_chuangjian.setImageResource(R.mipmap.icon_shudan_un_select);
        iv_my_shoucang.setImageResource(R.mipmap.icon_shudan_select);
        isEditing = false;
        OnEditList(false);
        selectShudanType = 2;
        mRefreshLayout.autoRefresh();
    }

    /**
     * 编辑
     */
    public void tvEdit() {
        // A null token means the user is not logged in: a toast is shown and the create screen
        // stays closed.
        if (SpUtils.getToken() == null) {
            showToast("请先登录哦~");
            return;
        }
        IntentUtil.toCreateShudanActivity(getActivity(), bookType);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list refreshes on every resume, so coming back from the create or detail screens
        // reloads it.
        mRefreshLayout.autoRefresh();
    }


    @Override
    public void ShowToast(String msg) {
        showToast(msg);
    }


    @Override
    public void fillData(List<ComicShudanListApi.ShudanBean> dataBean) {
        // The empty view is hidden first, so a page with items always clears an earlier empty
        // state. The branch that runs depends on the layout's state. During a refresh the adapter
        // contents are replaced, and a zero-size page shows the empty view. During a load-more the
        // page is appended.
        mEmptyView.setVisibility(View.GONE);
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
            if (dataBean.size() == 0) {
                mEmptyView.setVisibility(View.VISIBLE);
            }
            mAdapter.updateWithClear(dataBean);
            mAdapter.notifyDataSetChanged();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
            mAdapter.setNotifyItemRangeDatas(dataBean);
        }
        // A page of fewer than 12 items is taken as the last one: 7 items turns load-more off, 12
        // keeps it on.
        if (dataBean.size() < 12) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
        // Turns the selectors back on 500 ms later, posted through mTvMyCreate, which spaces out
        // source switches.
        mTvMyCreate.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTvMyCreate.setEnabled(true);
                mTvMyCollect.setEnabled(true);
            }
        }, 500);
    }

    @Override
    public void fillShudanDetailListData(ComicShudanListApi.ShudanBean data) {

    }

    @Override
    public void fillDeleteShudanListItem() {

    }

    @Override
    public void getDataFinish() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorView(String error) {
        // Ends both loading states whichever one was running, empties the list and shows the
        // message.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        mAdapter.updateWithClear(new ArrayList<>());
        mEmptyView.setVisibility(View.VISIBLE);
        ShowToast(error);
        mTvMyCreate.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTvMyCreate.setEnabled(true);
                mTvMyCollect.setEnabled(true);
            }
        }, 500);
    }

    @Override
    public void showEmptyView() {
        // Same as showErrorView but without a toast.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        mAdapter.updateWithClear(new ArrayList<>());
        mEmptyView.setVisibility(View.VISIBLE);
        mTvMyCreate.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTvMyCreate.setEnabled(true);
                mTvMyCollect.setEnabled(true);
            }
        }, 500);
    }

    @Override
    public void fillCreateShudan() {
        // After a create or a delete, autoRefresh reloads the list so it shows the change.
        showSuccessDialog(getActivity(), "创建成功", false);
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void fillDeleteShudan() {
        showSuccessDialog(getActivity(), "删除成功", false);
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void fillAddShudanCollect() {

    }

    @Override
    public void fillAddShudanZan() {

    }

    @Override
    public void onChildItemClick(View parentView, View childView, final int position) {

        // Asks for confirmation first. The item id is read from the adapter only when confirm is
        // tapped, at the same position.
        final CustomDialog customDialog = new CustomDialog(getActivity(), "提示",
                "是否删除该书单？", "取消", "确定");
        customDialog.setListener(new CustomDialog.onClickListener() {
            @Override
            public void OnClickConfirm() {
                mPresenter.delShudanFav(mAdapter.getItems(position).getId() + "", bookType);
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


    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Taps on loading rows do nothing.
        if (mAdapter.getItems(position) instanceof LoadingShudanItem) {
            return;
        }
        // In picker mode (inType 2) the tapped item becomes a one-element ComicBean list marked
        // comicOrShudan 2. It is returned with result code 1, and the host activity is closed.
        if (inType == 2) {
            List<ComicBean> dataBeanList = new ArrayList<>();
            ComicBean dataBean = new ComicBean();
            dataBean.setId(mAdapter.getItems(position).getId());
            dataBean.setTitle(mAdapter.getItems(position).getTitle());

            dataBean.setDescription(mAdapter.getItems(position).getContent());

            dataBean.setVerticalCover(mAdapter.getItems(position).getCover());
            dataBeanList.add(dataBean);

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("comic", (Serializable) dataBeanList);
            bundle.putInt("bookType", bookType);
            bundle.putInt("comicOrShudan", 2); //书单用2来标识
            intent.putExtras(bundle);
            requireActivity().setResult(1, intent);
            requireActivity().finish();
            return;
        }

        // Outside picker mode the detail screen opens only when not editing, and gets the id as a
        // string with the current source and bookType.
        if (!mAdapter.isEditing()) {
            IntentUtil.toShudanDetailListActivity(getActivity(), mAdapter.getItems(position).getId() + "", selectShudanType, bookType);
        }
    }

    @Override
    public void OnEditList(boolean originEditState) {
        // Acts only when the mode really changes. The presenter's selection is cleared first, so a
        // new edit session starts with nothing selected.
        if (mAdapter.isEditing() != originEditState) {
            mPresenter.clearSelect();
            mAdapter.setEditing(originEditState);
        }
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
    public void updateList(HashMap selectMap) {
        // Takes the presenter's selection map and redraws the whole list.
        mAdapter.setmMap(selectMap);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateListItem(HashMap selectMap, int index) {
        // Redraws only the row at index after the selection map changes.
        mAdapter.setmMap(selectMap);
        mAdapter.notifyItemChanged(index);
    }

    /**
     * Hands exit from edit mode to the host; the cast throws if the host is not a
     * BookShelfActivity.
     */
    @Override
    public void quitEdit() {
        ((BookShelfActivity) requireActivity()).quitEdit();
    }


}
