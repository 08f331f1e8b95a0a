/*
 * Shows a paged vertical feed of comment posts together with a horizontal row of circle-friend
 * entries, plus a banner strip that fades in and out. A pull-to-refresh resets pageIndex to 1 and
 * asks CircleFriendPresenter for both lists; load-more asks only for the next feed page. Results
 * come back through the ICircleFriendView callbacks: fillData fills the feed and
 * fillCircleFriendUpdateData fills the row. pageIndex is shared state between the refresh
 * listeners and fillData, which uses it to decide between clearing the list and appending to it.
 * Like, report and navigation actions are handled in the adapter listeners and the dialog
 * callbacks.
 */
package com.android.zhhr.ui.fragment.circle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.application.MyApplication;
import com.android.zhhr.data.entity.CircleFriendListBean;
import com.android.zhhr.data.entity.CircleFriendTitleBean;
import com.android.zhhr.http.api.CircleFriendUpdateListApi;
import com.android.zhhr.http.api.ComicCommentListApi;
import com.android.zhhr.http.api.ReportApi;
import com.android.zhhr.http.bean.CircleTopicBean;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.CircleFriendPresenter;
import com.android.zhhr.ui.activity.CircleFriendDetailActivity;
import com.android.zhhr.ui.activity.MainActivity;
import com.android.zhhr.ui.adapter.CircleFriendAdapter;
import com.android.zhhr.ui.adapter.CircleFriendListAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.fragment.base.BaseNoAtyFragment;
import com.android.zhhr.ui.view.ICircleFriendView;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.utils.SpUtils;
import com.android.zhhr.wight.CommendReportDialog;
import com.android.zhhr.wight.comment.CommendDeleteDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The generic argument fixes the element type that fillData receives as a list of
 * ComicCommentListApi.CommentBean.
 */
public class WatchingFragment  extends BaseNoAtyFragment<CircleFriendPresenter> implements ICircleFriendView<ArrayList<ComicCommentListApi.CommentBean>> {
    @BindView(R.id.rv_guangchang)
    RecyclerView mRecycle;

    @BindView(R.id.rv_circle_update)
    RecyclerView rvCircleFriend;


    @BindView(R.id.rl_empty_view)
    RelativeLayout mRlEmpty;

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    /**
     * Adapter for the horizontal friend row. It is filled only by fillCircleFriendUpdateData.
     */
    private CircleFriendListAdapter mFriendAapter;
    /**
     * Adapter for the vertical feed. It is cleared on page 1 and extended by fillData.
     */
    private CircleFriendAdapter mineAdapter;


    private String cId = "0";
    private int type = 0;
    private String title = "";

    /**
     * Page number of the feed, starting at 1. The refresh listener resets it and the load-more
     * listener increments it before each request, so fillData always sees the page that was just
     * requested.
     */
    int pageIndex = 1;

    /**
     * Creates the fragment with the given bundle as its arguments.
     */
    public static Fragment getInstance(Bundle bundle) {
        Fragment f = new WatchingFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmnet_watching_layout;
    }

    @Override
    protected void initPresenter() {
        // The host activity is cast to MainActivity, so this fragment may only be attached to a
        // MainActivity; any other host throws ClassCastException here.
        mPresenter = new CircleFriendPresenter(getActivity(), this, (MainActivity) getActivity(), 0);
    }

    @Override
    protected void initView(final View view, Bundle savedInstanceState) {
        // Adapters and refresh listeners are set up before autoRefresh, because the refresh it
        // starts calls onRefresh, which uses mPresenter and feeds results into these adapters.
        initMainAdapter();
        initFriendAdapter();
        initRefresh();
        mRefreshLayout.autoRefresh();
        // The banner is asked to appear once at start-up, which also runs the ad check in
        // needShowHengFuAd.
        animateRlFlowBannerVisibility(View.VISIBLE);
    }

    private void initFriendAdapter() {
        mFriendAapter = new CircleFriendListAdapter(R.layout.item_circle_friend_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Horizontal orientation turns this list into a side-scrolling row.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvCircleFriend.setLayoutManager(linearLayoutManager);
        rvCircleFriend.setAdapter(mFriendAapter);
        mFriendAapter. setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                  // The numeric user ID is turned into a String because the user-info screen is
                  // opened with a String ID.
                  int userid = mFriendAapter.getData().get(position).getUserId();
                  IntentUtil.ToCircleUserInfoActivity(getActivity(), userid+"");

            }
        });
    }
    private CommendDeleteDialog deleteDialog;
    /**
     * ID of the author and of the post picked for reporting. onChildItemReportClick sets both, and
     * the report callback reads them later.
     */
    private String j_uid = "", mpid = "";
    private int reportStatus = 2;
    List<ComicCommentListApi.CommentBean> adBeanList = new ArrayList<>();

    private void initMainAdapter() {
        mineAdapter = new CircleFriendAdapter(getActivity(),
                R.layout.item_circle_friend_mine, 1, getActivity(), 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecycle.setLayoutManager(linearLayoutManager);
        mRecycle.setAdapter(mineAdapter);
        mineAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Posts with adsType 0 open the detail screen with the post ID, type 2 and the
                // whole bean. anliType is 1 only when title contains the text 书单, and 0 otherwise.
                ComicCommentListApi.CommentBean itemBean = mineAdapter.getDatas().get(position);
                if (itemBean.getAdsType() == 0) {
                    Intent intent = new Intent(getActivity(), CircleFriendDetailActivity.class);
                    intent.putExtra("id", itemBean.getId());
                    intent.putExtra("type", 2);
                    intent.putExtra("commentBean", itemBean);
                    intent.putExtra("anliType", title.contains("书单") ? 1 : 0);
                    startActivity(intent);
                } else if (itemBean.getAdsType() == 5) {

                } else if (itemBean.getAdsType() == 2) {

                }
            }
        });
        mineAdapter.setOnItemChildClickListener(new CircleFriendAdapter.ItemChildClickListener() {
            @Override
            public void onChildItemReportClick(View parent, View view, int position) {
                // The targets are stored in fields because the report dialog answers
                // asynchronously, after this handler has already returned.
                j_uid = mineAdapter.getItems(position).getUserId();
                mpid = mineAdapter.getItems(position).getId();
                showDelete();
            }

            @Override
            public void onChildItemPermissionsClick(View parent, View view, int position) {

            }

            @Override
            public void onChildItemShudanClick(View parent, View view, int position) {

            }

            @Override
            public void onChildItemZanClick(View parent, View view, int position) {
                ComicCommentListApi.CommentBean items = mineAdapter.getItems(position);
                // The like is updated on screen right away, without waiting for the server. The
                // presenter request is sent first, then the local count and flag are flipped. For
                // example, a liked post with likeNum 5 becomes unliked with 4, and an unliked one
                // with 5 becomes liked with 6.
                mPresenter.addCircleListZan(items.getId());
                if (items.isLike()) {
                    items.setLikeNum(items.getLikeNum() - 1);
                    items.setLike(false);
                } else {
                    items.setLikeNum(items.getLikeNum() + 1);
                    items.setLike(true);
                }
                // Only the changed row is redrawn.
                mineAdapter.notifyItemChanged(position);
            }

            @Override
            public void onChildItemReplyClick(View parent, View view, int comment_position, int position) {

            }

            @Override
            public void onChildItemUserClick(View parent, View view, int position) {
                ComicCommentListApi.CommentBean items = mineAdapter.getItems(position);
                IntentUtil.ToCircleUserInfoActivity(getActivity(), items.getUserId());
            }

            @Override
            public void onItemClick(View parent, int position) {
                ComicCommentListApi.CommentBean items = mineAdapter.getItems(position);
                if (items.getAdsType() == 0) {
                    Intent intent = new Intent(getActivity(), CircleFriendDetailActivity.class);
                    intent.putExtra("id", items.getId());
                    intent.putExtra("type", 2);
                    intent.putExtra("commentBean", items);
                    intent.putExtra("anliType", title.contains("书单") ? 1 : 0);
                    startActivity(intent);
                } else if (items.getAdsType() == 5) {

                } else if (items.getAdsType() == 2) {

                }
            }

        });


        // Starts the feed empty, so nothing is displayed before the first page arrives.
        ArrayList<ComicCommentListApi.CommentBean> adBeanList = new ArrayList<>();

        mineAdapter.updateWithClear(adBeanList);
    }

    private void initRefresh() {

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh starts again from page 1 and re-enables load-more, which fillData may
                // have switched off when an earlier page came back short.
                pageIndex = 1;
                mRefreshLayout.setEnableLoadMore(true);
                // A refresh reloads both the friend row and the first feed page.
                mPresenter.loadCircleFocusListData();
                mPresenter.loadCircleFocusDynamicListData(pageIndex);

            }
        });
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more requests only the feed, with the page number incremented first; for
                // example, after page 1 it asks for page 2.
                pageIndex++;
                mPresenter.loadCircleFocusDynamicListData(pageIndex);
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
    public void ShowToast(String msg) {
        showToast(msg);
    }

    @Override
    public void showErrorView(String errorMsg) {
        // Both spinners are stopped on error, so neither the refresh nor the load-more indicator
        // keeps running after a failed request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }


    @Override
    public void fillData(ArrayList<ComicCommentListApi.CommentBean> mData) {
        // Page 1 replaces the list, while later pages are appended by setNotifyItemRangeDatas
        // below.
        if (pageIndex == 1) {
            mineAdapter.clear();
            mineAdapter.notifyDataSetChanged();
        }
        // The empty view is shown only when the very first page is empty; an empty later page
        // keeps the posts already loaded.
        if ((mData.size() == 0 && pageIndex == 1)) {

            mRlEmpty.setVisibility(View.VISIBLE);
        } else {

            mRlEmpty.setVisibility(View.GONE);
            if (mData.size() > 0) {
                // Every non-empty page gets one extra bean with adsType 2 appended after its
                // posts. Item clicks on such a bean do not open the detail screen.
                ComicCommentListApi.CommentBean baseBean = new ComicCommentListApi.CommentBean();
                baseBean.setAdsType(2);
                mData.add(baseBean);
            }
            mineAdapter.setNotifyItemRangeDatas(mData);
        }

        // The size is checked after the adsType 2 bean has been appended. So 11 returned posts
        // become 12 and keep load-more enabled, while 10 become 11 and disable it.
        if (mData.size()<12){
            mRefreshLayout.setEnableLoadMore(false);
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // The banner is asked to reappear on odd pages only, that is pages 1, 3, 5 and so on.
        // animateRlFlowBannerVisibility does nothing if it is already visible.
        if (pageIndex%2==1){
            animateRlFlowBannerVisibility(View.VISIBLE);
        }
    }

    @Override
    public void fillCircleListDetailData(ComicCommentListApi.CommentBean CommentBean) {

    }

    @Override
    public void getDataFinish() {
        mineAdapter.notifyDataSetChanged();
    }

    @Override
    public void fillCircleSubmitCircleData(boolean canSubmit, String errorMsg) {

    }

    @Override
    public void fillCircleZan(boolean isZan, String errorMsg) {

    }

    @Override
    public void fillComicListData(List<CircleFriendListBean.ListBean> mData) {
    }

    @Override
    public void fillCircleTopicListData(ArrayList<CircleTopicBean> mData) {
    }

    @Override
    public void fillCircleFriendUpdateData(ArrayList<CircleFriendUpdateListApi.CircleFriendUpdateBean> mData) {
        // Replaces the whole friend row with the new list.
        mFriendAapter.setList(mData);
    }

    @Override
    public void fillListTitle(List<CircleFriendTitleBean.ListBean> mData) {

    }

    @Override
    public void fillCircleTypeTitle(List<CircleFriendListBean.ListBean> mData) {

    }

    @Override
    public void showEmptyView() {
        // Like showErrorView, this only stops the spinners; the list and the empty view are left
        // as they are.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private void showDelete() {
        // The delete dialog is created once and then reused. Its listener is set again on every
        // show, so the callbacks always read the current j_uid and mpid.
        if (deleteDialog == null) {
            deleteDialog = new CommendDeleteDialog(requireActivity(), R.style.dialog_center, false);
        }
        deleteDialog.show();
        deleteDialog.setOnDeleteListener(new CommendDeleteDialog.OnDeleteListener() {
            @Override
            public void onClickDelete() {
                deleteDialog.dismiss();

            }

            @Override
            public void onClickReport() {
                deleteDialog.dismiss();
                // A new report dialog is built for each report. The entered text becomes the
                // reason, sent with target type 7.
                CommendReportDialog reportDialog = new CommendReportDialog(requireActivity(), R.style.dialog_center);
                reportDialog.show();
                reportDialog.setOnReportListener(new CommendReportDialog.OnReportListener() {
                    @Override
                    public void onClickReport(String content) {
                        reportAdd(j_uid, mpid, 7, content);
                    }
                });
            }


        });
    }

    private void reportAdd(String j_uid, String mpid, int type, String content) {
        // The report always uses the report type SPAM_MESSAGES. The free text goes only into the
        // reason field.
        EasyHttp.post(this).api(new ReportApi().setReportedUserId(j_uid).
                setReportedTargetType(type + "").setReportedTargetId(mpid).
                setReportType("SPAM_MESSAGES").setReason(content)).request(new HttpCallbackProxy<HttpData<String>>(this) {
            @Override
            public void onHttpSuccess(HttpData<String> data) {
                // The toast shows the message returned by the server, or the fixed text 举报成功 when
                // that message is null.
                ToastUtils.showShort(data.getData() == null ? "举报成功" : data.getData());
            }
        });


    }
    @BindView(R.id.banner_container)
    FrameLayout mBannerContainer;
    @BindView(R.id.iv_close_banner)
    ImageView ivCloseBanner;
    @BindView(R.id.rl_flow_banner)
    RelativeLayout rlFlowBanner;


    /**
     * ButterKnife routes the close-icon click here, and this hides the banner strip.
     */
    @OnClick(R.id.iv_close_banner)
    public void ivCloseBanner(View view) {

        animateRlFlowBannerVisibility(View.GONE);
    }

    private void animateRlFlowBannerVisibility(int visibility) {
        // Asking for the state the banner already has does nothing. During the 500 ms fade-out the
        // view is still VISIBLE, so a show request in that window returns here and the banner
        // still ends up GONE.
        if (rlFlowBanner.getVisibility() == visibility) {
            return;
        }
        if (visibility == View.VISIBLE) {

            // 显示时的动画效果：逐渐变为可见
            ObjectAnimator animator = ObjectAnimator.ofFloat(rlFlowBanner, "alpha", 0f, 1f);
            animator.setDuration(500); // 设置动画时长（毫秒）
            animator.start();
            rlFlowBanner.setVisibility(View.VISIBLE);
            // Once visible, the ad rules may hide the banner again at once.
            needShowHengFuAd();

        } else {
            // 隐藏时的动画效果：逐渐变为透明
            ObjectAnimator animator = ObjectAnimator.ofFloat(rlFlowBanner, "alpha", 1f, 0f);
            animator.setDuration(500); // 设置动画时长（毫秒）
            // Hidden once the fade has finished.
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    rlFlowBanner.setVisibility(View.GONE);
                }
            });
            animator.start();
        }
    }
//banner

    private void needShowHengFuAd() {
        // The banner stays up only for non-VIP users when the stored setting allows circle
        // banners; in every other case it is hidden straight away.
        boolean adConfig = SpUtils.isShowCircleBannerAd();

        if (!SpUtils.getIsVip() && adConfig) {

            long thisTime = System.currentTimeMillis();
            // Loads are limited to at most one per 2000 ms, using the timestamp shared through
            // MyApplication. For example, with the last load at 10000 ms, a call at 11500 is
            // skipped (difference 1500), while a call at 12001 loads (difference 2001) and stores
            // 12001.
            if (thisTime - MyApplication.lastLoadBannerAdTime.get()> 2000) {
                MyApplication.lastLoadBannerAdTime.set(thisTime);
                loadBanner();
            }
        } else {
            rlFlowBanner.setVisibility(View.GONE);
        }
    }

    private void loadBanner() {
    }

    private void requestAd() {
    }
}
