/*
 * Shows a paged feed of circle posts in a RecyclerView and lets the user like, open, report,
 * delete or change the visibility of each post. Pull-to-refresh resets pageIndex to 1 and asks the
 * presenter for data; when sort is 1 it first loads hot topics, and fillCircleTopicListData then
 * requests the posts. Scrolling near the end increments pageIndex and loads the next page, and
 * isLoading blocks repeat requests until fillData clears it. The presenter answers through
 * fillData, showErrorView or showEmptyView. EventBus messages change sortType and refresh the
 * list, or carry a visibility choice for the post whose id was saved in selectPermissionId. j_uid
 * and mpid carry a report target from the item menu through two dialogs to the request.
 */
package com.android.zhhr.wight.pagerslidingtab;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.CircleFriendListBean;
import com.android.zhhr.data.entity.CircleFriendTitleBean;
import com.android.zhhr.eventbus.RefreshCircleAdMsg;
import com.android.zhhr.eventbus.RefreshCircleMsg;
import com.android.zhhr.eventbus.RefreshCirclePermissionMsg;
import com.android.zhhr.http.api.CircleFriendUpdateListApi;
import com.android.zhhr.http.api.ComicCommentListApi;
import com.android.zhhr.http.api.DynamicDeleteApi;
import com.android.zhhr.http.api.DynamicPermissionsOneApi;
import com.android.zhhr.http.api.ReportApi;
import com.android.zhhr.http.bean.CircleTopImgBean;
import com.android.zhhr.http.bean.CircleTopicBean;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.CircleFriendPresenter;
import com.android.zhhr.ui.activity.CircleFriendDetailActivity;
import com.android.zhhr.ui.activity.MainActivity;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.CircleFriendAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.custom.CustomDialog;
import com.android.zhhr.ui.fragment.base.BaseFragment;
import com.android.zhhr.ui.view.ICircleFriendView;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.utils.SpUtils;
import com.android.zhhr.wight.CommendReportDialog;
import com.android.zhhr.wight.comment.CommendDeleteDialog;
import com.android.zhhr.wight.comment.CommendPermissionDialog;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shuyu.textutillib.SmileUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the view contract with a list of CommentBean, so fillData receives one page of posts
 * at a time.
 */
public class FragmentContent extends BaseFragment<CircleFriendPresenter> implements ICircleFriendView<ArrayList<ComicCommentListApi.CommentBean>> {
    /**
     * Passed unchanged to every loadData call; stays empty unless the constructor or the arguments
     * set it.
     */
    private String cId = "";
    /**
     * Sort mode sent with every load; starts at 1 and is replaced by the type carried in each
     * RefreshCircleMsg.
     */
    private int sortType = 1;
    /**
     * One-based page counter: the refresh resets it to 1, scrolling adds one, showErrorView takes
     * one back, and fillData treats 1 as a fresh list.
     */
    int pageIndex = 1;
    //是否正在加载
    private boolean isLoading = false;
    //是否是从首页跳转
    private boolean isMainActivity = true;
    /**
     * Set when a post's report menu is tapped and read later when the report dialog submits, so
     * they hold the last tapped post.
     */
    private String j_uid = "", mpid = "";
    /**
     * Sent as the report's target type, turned into the string "7" by reportAdd.
     */
    private int reportStatus = 7;
    @BindView(R.id.rv_guangchang)
    RecyclerView mRecycle;
    private CircleFriendAdapter mineAdapter;
    List<ComicCommentListApi.CommentBean> adBeanList = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.rl_empty_view)
    RelativeLayout mRlEmpty;
    private String title = "";
    /**
     * Both dialogs are created on first use and reused; their listeners are set again on every
     * show.
     */
    private CommendDeleteDialog deleteDialog;
    private CommendPermissionDialog permissionDialog;
    /**
     * Filled by fillCircleTopicListData and serialized to JSON into the topic header row on the
     * first page.
     */
    private ArrayList<CircleTopicBean> mHotTopicList = new ArrayList<>();
    /**
     * Flipped as soon as an animation starts, so a second tap during the slide reverses it.
     */
    private boolean isFabuMenuVisible = false;
    @BindView(R.id.iv_fabu)
    ImageView ivFabu;
    /**
     * Post id picked in the permission dialog; read when the RefreshCirclePermissionMsg for that
     * choice arrives.
     */
    private String selectPermissionId = "";
    @BindView(R.id.ll_fabu_menu)
    LinearLayout llFabuMenu;
    @BindView(R.id.view_menu_bg)
    View view_menu_bg;
    /**
     * When it equals 1, refresh loads hot topics first and the first page gets header rows.
     */
    private int sort;
    /**
     * 0 shows the publish button and allows header rows, 2 lets permission messages reach the
     * server; also passed to the adapter and to loadData.
     */
    private int inType;

    /**
     * Stores the values in fields and also in the arguments Bundle, so a fragment the framework
     * recreates through the empty constructor gets them back in onCreate.
     */
    public FragmentContent(String title, String cId, int sort, boolean isMainActivity, int inType) {
        this.title = title;
        this.cId = cId;
        this.sort = sort;
        this.isMainActivity = isMainActivity;
        this.inType = inType;
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("cId", cId);
        args.putInt("sort", sort);
        args.putBoolean("isMainActivity", isMainActivity);
        args.putInt("inType", inType);
        setArguments(args);
    }

    /**
     * Used when the framework recreates the fragment; the fields are then filled from the
     * arguments in onCreate.
     */
    public FragmentContent() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments override the fields; without arguments the field defaults stay, such as an
        // empty cId and isMainActivity true.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            cId = getArguments().getString("cId");
            sort = getArguments().getInt("sort");
            isMainActivity = getArguments().getBoolean("isMainActivity");
            inType = getArguments().getInt("inType");
        }
    }

    @Override
    protected void initPresenter() {
        // The host is cast according to isMainActivity, so when it is true the host activity has
        // to be a MainActivity or the cast throws.
        if (!isMainActivity) {
            mPresenter = new CircleFriendPresenter(getActivity(), this, (BaseActivity) getActivity(), 0);
        } else {
            mPresenter = new CircleFriendPresenter(getActivity(), this, (MainActivity) getActivity(), 0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmnet_guangchang_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers the emoji patterns before the base class inflates the layout and builds the
        // list.
        initEmoji();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Maps the text tags "[e1]" to "[e63]" to drawables named e1 to e63 in the app package; for i
     * = 5 the tag "[e5]" pairs with the id of drawable e5. getIdentifier gives 0 for a missing
     * name, and that 0 is still added.
     */
    private void initEmoji() {
        List<Integer> mResId = new ArrayList<>();
        List<String> mOutResId = new ArrayList<>();
        for (int i = 1; i < 64; i++) {
            int innerId = getResources().getIdentifier("e" + i,
                    "drawable", requireActivity().getPackageName());
            mResId.add(innerId);
            mOutResId.add("[e" + i + "]");
        }
        // Adds the 63 tag and id pairs to the shared SmileUtils emoticon table.
        SmileUtils.addPatternAll(SmileUtils.getEmoticons(), mOutResId, mResId);
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        // EventBus throws when a subscriber is registered twice, so the check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Asks for ads once at setup; fillData asks again on odd pages.
        EventBus.getDefault().post(new RefreshCircleAdMsg());
        // The publish button is shown only for inType 0; otherwise it keeps its layout visibility.
        if (inType == 0) {
            ivFabu.setVisibility(View.VISIBLE);
        }
        mineAdapter = new CircleFriendAdapter(getActivity(), R.layout.item_circle_friend_mine, 1, getActivity(), inType);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecycle.setLayoutManager(layoutManager);
        mRecycle.setAdapter(mineAdapter);
        mineAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                // Only adsType 0 rows are real posts; rows of type 2, 3, 4 and 5 are added by
                // fillData and do not open the detail screen.
                ComicCommentListApi.CommentBean item = mineAdapter.getDatas().get(position);
                if (item.getAdsType() == 0) {
                    Intent intent2 = new Intent(getActivity(), CircleFriendDetailActivity.class);
                    intent2.putExtra("id", item.getId());
                    intent2.putExtra("commentBean", item);
                    startActivity(intent2);
                }
            }
        });
        mineAdapter.setOnItemChildClickListener(new CircleFriendAdapter.ItemChildClickListener() {

            @Override
            public void onItemClick(View v, int position) {
                // Same rule as the row click: only real posts open the detail screen, with both
                // the id and the whole bean.
                ComicCommentListApi.CommentBean commentBean = mineAdapter.getItems(position);
                if (commentBean.getAdsType() == 0) {
                    Intent intent = new Intent(getActivity(), CircleFriendDetailActivity.class);
                    intent.putExtra("id", commentBean.getId());
                    intent.putExtra("commentBean", commentBean);
                    startActivity(intent);
                }
            }

            @Override
            public void onChildItemZanClick(View v, View v1, int index) {
                // Sends the like request and flips the local state right away without waiting for
                // the reply: a liked post with 10 likes shows 9 and unliked. fillCircleZan does
                // not change the row afterwards.
                ComicCommentListApi.CommentBean mCircleDetailCommentBean = mineAdapter.getItems(index);
                mPresenter.addCircleListZan(mCircleDetailCommentBean.getId());
                if (mCircleDetailCommentBean.isLike()) {
                    mCircleDetailCommentBean.setLikeNum(mCircleDetailCommentBean.getLikeNum() - 1);
                    mCircleDetailCommentBean.setLike(false);
                } else {
                    mCircleDetailCommentBean.setLikeNum(mCircleDetailCommentBean.getLikeNum() + 1);
                    mCircleDetailCommentBean.setLike(true);
                }
                mineAdapter.notifyItemChanged(index);
            }

            @Override
            public void onChildItemReplyClick(View v, View v1, int position, int index) {

            }

            @Override
            public void onChildItemUserClick(View v, View v1, int index) {
                ComicCommentListApi.CommentBean mCircleDetailCommentBean = mineAdapter.getItems(index);
                IntentUtil.ToCircleUserInfoActivity(getActivity(), mCircleDetailCommentBean.getUserId());
            }

            @Override
            public void onChildItemShudanClick(View v, View v1, int index) {
                ComicCommentListApi.CommentBean sublevelsBean = mineAdapter.getItems(index);
                // Opens the book list attached to the post, with mode 2 and the post's type.
                IntentUtil.toShudanDetailListActivity(getActivity(), sublevelsBean.getBookList().getId(), 2, sublevelsBean.getType());
            }

            @Override
            public void onChildItemPermissionsClick(View v, View v1, int index) {
                ComicCommentListApi.CommentBean sublevelsBean = mineAdapter.getItems(index);
                showPermission(sublevelsBean, index);
            }

            @Override
            public void onChildItemReportClick(View v, View v1, int index) {
                // Keeps the post's user id and post id for reportAdd, then compares the user id
                // with the stored login id; a null stored id compares as false.
                j_uid = mineAdapter.getItems(index).getUserId();
                mpid = mineAdapter.getItems(index).getId();
                String user = SpUtils.getUserId();
                showDelete(j_uid.equals(user));
            }
        });
        // The adapter starts empty; the first rows come from the auto refresh below.
        ArrayList<ComicCommentListApi.CommentBean> mDatas = new ArrayList<>();
        mineAdapter.updateWithClear(mDatas);

        initRefresh();
        // autoRefresh runs the listener that initRefresh just set, so initRefresh has to come
        // first.
        mRefreshLayout.autoRefresh();
        //滑动到接近底部时加载下一页
        mRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (layoutManager == null) {
                        return;
                    }
                    // Loads once the last visible row is within five of the end: with 20 rows and
                    // row 15 visible, 15 >= 15 requests page 2. isLoading stops further requests
                    // until fillData resets it.
                    if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 5 && !isLoading) {
                        isLoading = true;
                        pageIndex++;
                        mPresenter.loadData(cId, sortType, pageIndex, inType, FragmentContent.this);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (layoutManager == null) {
                    return;
                }
                // Same check on every scroll step, so the next page can start loading before
                // scrolling stops.
                if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 5 && !isLoading) {
                    isLoading = true;
                    pageIndex++;
                    mPresenter.loadData(cId, sortType, pageIndex, inType, FragmentContent.this);
                }
            }
        });
    }

    //收到更新列表
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void ReceiveMessage(RefreshCircleMsg event) {
        // The subscription is sticky, so a RefreshCircleMsg posted before registration is
        // delivered right after register and triggers a refresh with its type.
        if (event != null) {
            sortType = event.type;
            mRefreshLayout.autoRefresh();
            Log.e("TAG", "initView: type=" + sortType);
        }

    }

    //收到更新权限
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void ReceiveMessage(RefreshCirclePermissionMsg event) {
        // Only the inType 2 list acts; it sends the chosen seeType as the public flag for the post
        // saved in selectPermissionId.
        if (inType == 2 && event != null) {
            int seeType = event.seeType;
            EasyHttp.post(this).api(new DynamicPermissionsOneApi().setIsPublic(seeType).setPostId(selectPermissionId)).request(new HttpCallbackProxy<HttpData<String>>(this) {
                @Override
                public void onHttpSuccess(HttpData<String> result) {
                    // Shows the success dialog through the host, cast the same way as in
                    // initPresenter.
                    if (!isMainActivity) {
                        ((BaseActivity) requireActivity()).showSuccessDialog(((BaseActivity) getActivity()), "修改成功", false);
                    } else {
                        ((MainActivity) requireActivity()).showSuccessDialog((MainActivity) getActivity(), "修改成功", false);
                    }
                }

                @Override
                public void onHttpFail(Throwable throwable) {

                }
            });
        }
    }

    /**
     * Toggles the publish menu from either of the two bound views.
     */
    @OnClick({2131299320, 2131297205})
    public void addComic(View v) {
        if (isFabuMenuVisible) {
            hideFabuMenu();
        } else
            showFabuMenu();
    }

    @OnClick(R.id.tv_add_quanzi)
    public void addQuanzi(View v) {
        // Opens the publish screen with type 1, then closes the menu if it is open.
        IntentUtil.toFaBuActivity(getActivity(), 1, null);
        if (isFabuMenuVisible) {
            hideFabuMenu();
        }
    }

    @OnClick(R.id.tv_add_dongtai)
    public void addDongtai(View v) {
        // Opens the publish screen with type 0, then closes the menu if it is open.
        IntentUtil.toFaBuActivity(getActivity(), 0, null);
        if (isFabuMenuVisible) {
            hideFabuMenu();
        }
    }

    /**
     * Slides the menu in from dp_200 to 0 over 300 ms; the background view is shown during the
     * slide and hidden when it ends.
     */
    private void showFabuMenu() {
        view_menu_bg.setVisibility(View.VISIBLE);
        llFabuMenu.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(llFabuMenu, "translationX", getResources().getDimension(R.dimen.dp_200), 0);
        animator.setDuration(300);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view_menu_bg.setVisibility(View.GONE);
            }
        });
        isFabuMenuVisible = true;
    }

    /**
     * Slides the menu back out to dp_200; the menu is set to GONE only when the animation ends, so
     * it stays visible while it moves.
     */
    private void hideFabuMenu() {
        view_menu_bg.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(llFabuMenu, "translationX", 0, getResources().getDimension(R.dimen.dp_200));
        animator.setDuration(300);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                llFabuMenu.setVisibility(View.GONE);
                view_menu_bg.setVisibility(View.GONE);
            }
        });
        isFabuMenuVisible = false;
    }

    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh starts again from page 1 and re-enables load-more before anything is
                // requested.
                pageIndex = 1;
                mRefreshLayout.setEnableLoadMore(true);
                // With sort 1 the topics load first and their callback loads the posts; otherwise
                // the posts are requested directly.
                if (sort == 1) {
                    mPresenter.loadTopicData();
                } else {
                    mPresenter.loadData(cId, sortType, pageIndex, inType, FragmentContent.this);
                }
            }
        });
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void ShowToast(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void showErrorView(String errorMsg) {
        // Stops both the refresh and the load-more indicators whichever request failed.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // A failed later page steps the page back so the next scroll requests it again.
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

    @Override
    public void fillCircleFriendUpdateData(ArrayList<CircleFriendUpdateListApi.CircleFriendUpdateBean> data) {

    }

    @Override
    public void fillCircleListDetailData(ComicCommentListApi.CommentBean mCircleDetailCommentBean) {

    }

    @Override
    public void fillCircleSubmitCircleData(boolean success, String msg) {

    }

    @Override
    public void fillCircleZan(boolean success, String msg) {

    }

    @Override
    public void fillCircleTypeTitle(List<CircleFriendListBean.ListBean> allLetterRes) {

    }

    @Override
    public void fillCircleTopicListData(ArrayList<CircleTopicBean> beans) {
        // Replaces the topic list, then loads posts with the current pageIndex, which is 1 after a
        // refresh.
        mHotTopicList.clear();
        mHotTopicList.addAll(beans);
        mPresenter.loadData(cId, sortType, pageIndex, inType, FragmentContent.this);
    }

    @Override
    public void fillData(ArrayList<ComicCommentListApi.CommentBean> tempList) {
        // The first page replaces the list, so old rows are cleared before anything is added.
        if (pageIndex == 1) {
            mineAdapter.clear();
            mineAdapter.notifyDataSetChanged();
        }
        // An empty first page shows the empty view over the cleared list. An empty later page goes
        // to the else branch, where no ad row is added and an empty list is handed over.
        if (tempList.size() == 0 && pageIndex == 1) {
            mRlEmpty.setVisibility(View.VISIBLE);
        } else {
            mRlEmpty.setVisibility(View.GONE);
            // On a first page with hot topics, the rows of types 5, 3 and 4 go in at positions 0,
            // 1 and 2; the type 4 row carries the topics as JSON. Ten posts then become 13 rows.
            if (sort == 1 && pageIndex == 1 && !mHotTopicList.isEmpty() && inType == 0) {
                CircleTopImgBean bean = new CircleTopImgBean();
                bean.setAdsType(5);
                tempList.add(0, bean);
                CircleTopImgBean bean2 = new CircleTopImgBean();
                bean2.setAdsType(3);
                tempList.add(1, bean2);
                CircleTopicBean mBean = new CircleTopicBean();
                mBean.setAdsType(4);
                mBean.setTopic(GsonUtils.toJson(mHotTopicList));
                tempList.add(2, mBean);
            }
            // Each non-empty page gets one ad row of type 2 at its end, so the 13 rows above
            // become 14.
            if (tempList.size() > 0) {
                ComicCommentListApi.CommentBean ad = new ComicCommentListApi.CommentBean();
                ad.setAdsType(2);
                tempList.add(ad);
            }
            mineAdapter.setNotifyItemRangeDatas(tempList);
        }
        // Clearing the flag here lets the scroll listener ask for the next page.
        isLoading = false;
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Asks for ads on pages 1, 3, 5 and so on.
        if (pageIndex % 2 == 1) {
            EventBus.getDefault().post(new RefreshCircleAdMsg());
        }
    }


    @Override
    public void getDataFinish() {
        // Redraws every row when the presenter reports it is done.
        mineAdapter.notifyDataSetChanged();
    }

    @Override
    public void fillListTitle(List<CircleFriendTitleBean.ListBean> listBeans) {

    }

    @Override
    public void fillComicListData(List<CircleFriendListBean.ListBean> listBeans) {

    }

    @Override
    public void showEmptyView() {
        // Only stops the indicators; mRlEmpty is shown only by fillData.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onDestroy() {
        // Balances the register in initView so the bus keeps no reference to a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 显示举报删除dialog
     */
    private void showDelete(boolean data) {
        // The dialog is built once; the listener set below replaces the one from the previous
        // show.
        if (deleteDialog == null) {
            deleteDialog = new CommendDeleteDialog(requireActivity(), R.style.dialog_center, false);
        }

        deleteDialog.show();
        deleteDialog.setOnDeleteListener(new CommendDeleteDialog.OnDeleteListener() {
            @Override
            public void onClickDelete() {
                // The delete choice in this dialog only closes it.
                deleteDialog.dismiss();
            }

            @Override
            public void onClickReport() {
                deleteDialog.dismiss();
                // A new report dialog is built for each report; its text goes to reportAdd with
                // the j_uid and mpid saved at tap time.
                CommendReportDialog mCommendReportDialog = new CommendReportDialog(requireActivity(), R.style.dialog_center);
                mCommendReportDialog.show();
                mCommendReportDialog.setOnReportListener(new CommendReportDialog.OnReportListener() {
                    @Override
                    public void onClickReport(String content) {
                        reportAdd(j_uid, mpid, reportStatus, content);
                    }
                });
            }
        });
    }

    /*举报*/
    private void reportAdd(String j_uid, String mpid, int categorize, String data) {
        // Posts the report with the fixed type "SPAM_MESSAGES" and the dialog text as the reason;
        // on success it shows the server's message, or "举报成功" when there is none.
        EasyHttp.post(this)
                .api(new ReportApi().setReportedUserId(j_uid)
                        .setReportedTargetType(String.valueOf(categorize))
                        .setReportedTargetId(mpid)
                        .setReportType("SPAM_MESSAGES")
                        .setReason(data))
                .request(new HttpCallbackProxy<HttpData<String>>(this) {

                    @Override
                    public void onHttpSuccess(HttpData<String> result) {
                        ToastUtils.showShort(result.getData() == null ? "举报成功" : result.getData());
                    }

                });
    }

    /**
     * 显示权限dialog
     */
    private void showPermission(ComicCommentListApi.CommentBean data, int type) {
        // The delete choice asks for confirmation before deleting. The other choice saves the post
        // id and opens the permission screen with the post's current public flag; the result
        // returns as a RefreshCirclePermissionMsg.
        if (permissionDialog == null) {
            permissionDialog = new CommendPermissionDialog(requireActivity(), R.style.dialog_center);
        }

        permissionDialog.show();
        permissionDialog.setOnDeleteListener(new CommendPermissionDialog.OnDeleteListener() {
            @Override
            public void onClickDelete() {
                permissionDialog.dismiss();
                //显示删除dialog
                CustomDialog dialog = new CustomDialog(requireActivity(), "提示", "是否删除此条圈子", "取消", "确定");
                dialog.setListener(new CustomDialog.onClickListener() {
                    @Override
                    public void OnClickConfirm() {
                        // Uses the row index captured when the permission dialog opened.
                        deleteDynamic(data.getId(), type);
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void OnClickCancel() {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();
            }

            @Override
            public void onClickReport() {
                permissionDialog.dismiss();
                selectPermissionId = data.getId();
                IntentUtil.ToPermissionSet(requireActivity(), data.getIsPublic(), 1, selectPermissionId);
            }
        });
    }

    /**
     * On success removes the adapter row at the index captured when the dialog opened; a failure
     * only goes to the base handler and the row stays.
     */
    private void deleteDynamic(String postId, int mIndex) {
        EasyHttp.delete(this).api(new DynamicDeleteApi().setPostId(postId)).request(new HttpCallbackProxy<HttpData<String>>(this) {
            @Override
            public void onHttpSuccess(HttpData<String> result) {
                mineAdapter.delete(mIndex);
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                super.onHttpFail(throwable);
            }
        });
    }

    private void requestAd() {
        SpUtils.getIsVip();
    }
}
