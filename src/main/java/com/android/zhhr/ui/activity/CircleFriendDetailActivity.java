/*
 * Shows one circle post with its author header, like state, rich text and attached media, above a
 * two-level comment tree where the user can like, reply, delete and report. Intent extras supply
 * the post id, message id and root comment id. onResume fills the header either from a passed bean
 * or through the presenter, and filling the header calls autoRefresh, whose listener asks the
 * presenter for the first comment page that comes back through fillData. Replies for one comment
 * are fetched by a direct HTTP call and merged under that comment's node. A send stores its text
 * and targets in the submit fields, and fillCircleSubmitCircleData later inserts a local node
 * using the id the server returns; commentCount is the one shown total, written only through
 * setCommentCount.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGACircleNinePhotoLayout;

import com.alibaba.fastjson.JSONObject;
import com.android.zhhr.R;
import com.android.zhhr.application.MyApplication;
import com.android.zhhr.data.entity.CircleFriendListBean;
import com.android.zhhr.data.entity.CircleFriendTitleBean;
import com.android.zhhr.http.api.CircleAddSeenumApi;
import com.android.zhhr.http.api.CircleFriendUpdateListApi;
import com.android.zhhr.http.api.CircleReplyListApi;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.http.api.ComicCircleDeleteCommentApi;
import com.android.zhhr.http.api.ComicCircleDeleteReplyApi;
import com.android.zhhr.http.api.ComicCommentListApi;
import com.android.zhhr.http.api.ComicReplyListApi;
import com.android.zhhr.http.api.ReportApi;
import com.android.zhhr.http.api.UserInfoApi;
import com.android.zhhr.http.bean.CircleTopicBean;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.CircleFriendPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.CircleFriendItemAdapter;
import com.android.zhhr.ui.adapter.CircleSelectBookAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.view.ICircleFriendView;
import com.android.zhhr.utils.GlideImageLoader;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.utils.SpUtils;
import com.android.zhhr.utils.TimeUtil;
import com.android.zhhr.utils.VipUtils;
import com.android.zhhr.wight.CommendReportDialog;
import com.android.zhhr.wight.comment.CommendAdapter;
import com.android.zhhr.wight.comment.CommendDeleteDialog;
import com.android.zhhr.wight.comment.CommendInputDialog;
import com.android.zhhr.wight.comment.CustomLoadMoreView;
import com.android.zhhr.wight.comment.FirstNode;
import com.android.zhhr.wight.comment.FooterNode;
import com.android.zhhr.wight.comment.SecondNode;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.request.PostRequest;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shuyu.textutillib.RichTextView;
import com.shuyu.textutillib.listener.SpanAtUserCallBack;
import com.shuyu.textutillib.listener.SpanTopicCallBack;
import com.shuyu.textutillib.listener.SpanUrlCallBack;
import com.shuyu.textutillib.model.TopicModel;
import com.shuyu.textutillib.model.UserModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the presenter's view contract with comment beans as the list type; only fillData,
 * fillCircleListDetailData and fillCircleSubmitCircleData do work, and the remaining callbacks of
 * the contract are left empty.
 */
public class CircleFriendDetailActivity extends BaseActivity<CircleFriendPresenter> implements ICircleFriendView<List<ComicCommentListApi.CommentBean>>, BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.rl_empty_view)
    RelativeLayout mRlEmpty;
    @BindView(R.id.layout_netError)
    RelativeLayout layoutNetError;
    private CommendAdapter mAdapter;
    @BindView(R.id.rv_guangchang)
    RecyclerView mRecyclerView;
    /**
     * Root-level nodes handed to the adapter on a first page; cleared before each first page and
     * filled again by setList, while later pages go to the adapter only.
     */
    private List<BaseNode> nodeDatas = new ArrayList<>();
    /**
     * Comics picked in the selection screen; its ids are joined into ids, and the remove buttons
     * in the input dialog edit it by index alongside the select-book adapter.
     */
    private List<ComicBean> returnList = new ArrayList<>();
    /**
     * Comment page requested from the presenter; a pull-down sets it back to 1 and the refresh
     * layout's load-more listener advances it before each request.
     */
    private int pageNum = 1;
    private int totalPage = 1;
    private CommendInputDialog inputDialog;
    private CommendDeleteDialog deleteDialog;
    /**
     * Total shown in the comment-count label; fillCircleListDetailData replaces the starting value
     * with the post's comment number, and local adds and deletes adjust it by one or by a reply
     * count.
     */
    private int commentCount = 30;
    /**
     * Comma-separated ids of the picked comics, rebuilt from returnList after every pick or
     * removal; for picked ids 3, 7 and 9 it becomes "3,7,9", and it is empty when nothing is
     * picked.
     */
    private String ids = "";
    @BindView(R.id.iv_guanwang_url)
    ImageView iv_guanwang_url;
    @BindView(R.id.iv_cover_bg)
    ImageView iv_cover_bg;
    @BindView(R.id.iv_user)
    ImageView iv_user;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.iv_vip)
    ImageView iv_vip;
    @BindView(R.id.iv_vip_year)
    ImageView iv_vip_year;

    @BindView(R.id.iv_level)
    TextView iv_level;

    @BindView(R.id.iv_zan)
    ImageView iv_zan;

    @BindView(R.id.tv_zan)
    TextView tv_zan;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.et_pinglun)
    RichTextView et_pinglun;

    @BindView(R.id.npl_item_moment_photos)
    BGACircleNinePhotoLayout ninePhotoLayout;
    @BindView(R.id.rv_comment)
    RecyclerView rv_comment;
    @BindView(R.id.cons_comment)
    ConstraintLayout cons_comment;
    @BindView(R.id.cons_shudan)
    ConstraintLayout cons_shudan;
    @BindView(R.id.tv_name_item)
    TextView tv_name_item;
    @BindView(R.id.iv_avatar_item)
    ImageView iv_avatar_item;

    @BindView(R.id.tv_auth)
    TextView tv_auth;

    private ConstraintLayout cons_select_shudan;
    private ImageView tv_select_shudan_delete;
    private TextView tv_select_name_item, tv_select_auth;
    private ImageView iv_select_avatar_item;

    @BindView(R.id.tv_comment_more)
    TextView tvCommentCount;

    /**
     * Header bean kept once the header is filled; the like button and the report button read it
     * and do nothing while it is still null.
     */
    private ComicCommentListApi.CommentBean
            mDetailData;
    /**
     * Bean passed in the intent, read only when there is no message id; when present, onResume
     * fills the header from it instead of asking the presenter.
     */
    private ComicCommentListApi.CommentBean
            mCommentBean;
    /**
     * The submit fields hold the text and targets of the last send, captured in onClickSend, so
     * fillCircleSubmitCircleData can build the local node after the server answers with the new
     * id.
     */
    private String submitComment = "";
    private String submitPinglunId = "";
    private String submitHuifuId = "";
    private String submitBeReplyUserId = "";
    private String submitBeReplyNickName = "";
    private String submitBeReplyAvatar = "";
    /**
     * -1 marks a top-level comment and sends commentVideo to setCommentOne; any other value is the
     * adapter index of the parent comment a reply belongs to.
     */
    private int submitParentPosition = 0;
    private FirstNode submitFirstNode = new FirstNode();
    private SecondNode submitSecondNode = new SecondNode();
    /**
     * User id and target id of the item last long-pressed or reported; the report dialog's
     * callback reads these fields rather than values captured at dialog creation.
     */
    private String j_uid = "", mpid = "";
    /**
     * Report target type passed to ReportApi; it is set just before each showDelete call, to 7, 8
     * or 9 depending on what was pressed.
     */
    private int reportStatus = 1;
    private String reportMsg = "";
    /**
     * Replaced by the intent extra in initView, so it can become null when the extra is absent; it
     * is passed to the comment adapter, the presenter and the reply request.
     */
    private String message_id = "0";
    private String rootCommentId = "0";
    /**
     * When false and a message id is present, fillData opens the replies of the first comment
     * right after the first page loads.
     */
    private boolean isPinglunType = true;

    @Override
    protected int getLayout() {
        return R.layout.activity_circlefriend_detail_layout;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new CircleFriendPresenter(this, this, this, 0);
    }

    /**
     * Post id from the "id" extra; every presenter request, like and comment submission in this
     * screen is made against it.
     */
    private String tieziID = "";

    private LinearLayout ll_share;
    private RecyclerView rcSelectBook;
    private TextView tv_select_book;
    private int anliType = 0;
    private CircleSelectBookAdapter selectBookAdapter;

    /**
     * Reads the extras before building the comment list, because initReplyRc hands message_id and
     * isPinglunType to the new adapter.
     */
    @Override
    protected void initView() {
        initStatusBar(false);
        tieziID = getIntent().getStringExtra("id");
        message_id = getIntent().getStringExtra("message_id");
        // A message id other than "0" means the screen was opened from a message, so any passed
        // bean is ignored and onResume fetches the post from the server.
        if (message_id == null || message_id.equals("0")) {
            mCommentBean = (ComicCommentListApi.CommentBean) getIntent().getSerializableExtra("commentBean");
        }
        rootCommentId = getIntent().getStringExtra("rootCommentId");
        isPinglunType = getIntent().getBooleanExtra("isPinglunType", true);
        needShowDialog(false);
        initReplyRc();
        initRefresh();
        // The view count is reported only when a token is stored; without one, the post still
        // loads but no count request is sent.
        if (SpUtils.getToken() != null) {
            getCircleSeeNum(tieziID);
        }
    }

    private void initRefresh() {
        // A pull-down resets paging to the first page and turns load-more back on, because
        // fillData turns it off after a short page.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                mPresenter.getCircleFriendDetailList(tieziID, pageNum, rootCommentId, message_id);
                mRefreshLayout.setEnableLoadMore(true);
            }
        });
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so fillData sees the new page number
                // and appends instead of replacing.
                pageNum++;
                mPresenter.getCircleFriendDetailList(tieziID, pageNum, rootCommentId, message_id);
            }
        });
    }

    /**
     * Builds a new CommendAdapter and registers every click handler on it; setList calls this
     * again on each first page, so the adapter object changes on every refresh and nothing should
     * keep an older reference.
     */
    private void initReplyRc() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommendAdapter(message_id, isPinglunType,CircleFriendDetailActivity.this);
        mRecyclerView.setAdapter(mAdapter);

        // The adapter's own load-more is switched off and given an empty listener; paging is
        // driven by the refresh layout, and the adapter's module is only told complete or end.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new com.chad.library.adapter.base.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
            }
        });

        mAdapter.setEmptyView(R.layout.view_comment_empty);

        // Only views listed here raise child clicks; a new clickable view in the item layouts must
        // be added to this list and to the matching branch below.
        mAdapter.addChildClickViewIds(R.id.first_tvCommentContent, R.id.first_imgAvatar, R.id.first_tvCommentNickname, R.id.first_tvReply, R.id.first_rlLike, R.id.second_imgAvatar, R.id.second_tvCommentNickname, R.id.second_tvCommentNickname2, R.id.second_tvCommentContent, R.id.second_tvReply, R.id.second_rlLike, R.id.more_layoutOpen, R.id.more_layoutClose);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BaseNodeAdapter baseNodeAdapter = (BaseNodeAdapter) adapter;
                // For a reply row this is the index of the top-level comment that owns it, which
                // the reply, like and expand branches use to reach the parent node.
                int parentPosition = baseNodeAdapter.findParentNode(position);

                if (view.getId() == R.id.first_tvCommentContent) {//一级评论的item的点击评论事件
                    FirstNode data = (FirstNode) mAdapter.getData().get(position);
                    // Comments still under review carry a fake-data flag; replying to them is
                    // blocked with a toast before any input dialog opens.
                    if (data.isFakeData()) {
                        ToastUtils.showShort("您的评论正在审核中，暂时无法评论和回复");
                        return;
                    }

                    // Type 2 with reply id "-1" means a reply to the top-level comment itself; the
                    // row's own position is passed as the parent position so the new reply lands
                    // under this row.
                    showSoft(2, data.getId().toString(), "-1", data.getUserId(), data.getUserNickName(), data.getUserAvatar(), position, data, null);
                } else if (view.getId() == R.id.first_imgAvatar) {            //一级评论的item的点击头像事件
                    FirstNode data = (FirstNode) mAdapter.getData().get(position);
                    userClick(data.getUserId());
                } else if (view.getId() == R.id.first_tvCommentNickname) {     //一级评论的item的点击用户名事件
                    FirstNode data = (FirstNode) mAdapter.getData().get(position);
                    userClick(data.getUserId());
                } else if (view.getId() == R.id.first_tvReply) {        //一级评论的item的点击回复事件
                    // Any exception here, including a failed cast when the row is not a top-level
                    // node, ends in the same under-review toast.
                    try {
                        FirstNode data = (FirstNode) mAdapter.getData().get(position);
                        if (data.isFakeData()) {
                            ToastUtils.showShort("您的评论正在审核中，暂时无法评论和回复");
                            return;
                        }
                        showSoft(2, data.getId().toString(), "-1", data.getUserId(), data.getUserNickName(), data.getUserAvatar(), position, data, null);
                    } catch (Exception e) {
                        ToastUtils.showShort("您的评论正在审核中，暂时无法评论和回复");
                    }

                } else if (view.getId() == R.id.first_rlLike) {          //一级评论的item的点击点赞事件
                    try {
                        FirstNode data = (FirstNode) mAdapter.getData().get(position);
                        // The action is "down" when the item is already liked and "up" otherwise;
                        // setLike flips the local state from this string before calling the
                        // presenter.
                        changeLike(1, parentPosition, position, data.getId(), data.getIsLike() ? "down" : "up");
                    } catch (Exception e) {
                        ToastUtils.showShort("您的评论正在审核中，暂时无法评论和回复");
                    }
                } else if (view.getId() == R.id.second_imgAvatar) {            //二级评论的item的点击头像事件
                    SecondNode data = (SecondNode) baseNodeAdapter.getData().get(position);
                    userClick(data.getUserId());
                } else if (view.getId() == R.id.second_tvCommentNickname) {          //二级评论的item的点击用户名事件
                    SecondNode data = (SecondNode) baseNodeAdapter.getData().get(position);
                    userClick(data.getUserId());
                } else if (view.getId() == R.id.second_tvCommentNickname2) {         //二级评论的item的点击回复用户名事件
                    SecondNode data = (SecondNode) baseNodeAdapter.getData().get(position);
                    // Opens the profile of the user being replied to, not of the reply's author.
                    userClick(data.getBeReplyId());
                } else if (view.getId() == R.id.second_tvCommentContent) {                //二级评论的item的点击回复事件
                    // A reply to a reply is still sent under the top-level comment: the parent
                    // supplies the comment id and the pressed row supplies the reply id, and
                    // parentPosition tells setCommentTwo where to insert.
                    FirstNode secondData = (FirstNode) (mAdapter.getData().get(parentPosition));
                    SecondNode data = (SecondNode) baseNodeAdapter.getData().get(position);
                    if (data.isFakeData()) {
                        ToastUtils.showShort("您的评论正在审核中，暂时无法评论和回复");
                        return;
                    }
                    showSoft(2, secondData.getId().toString(), data.getId().toString(), data.getUserId(), data.getUserNickName(), data.getUserAvatar(), parentPosition, secondData, data);
                } else if (view.getId() == R.id.second_tvReply) {       //二级评论的item的点击回复事件
                    FirstNode secondData = (FirstNode) (mAdapter.getData().get(parentPosition));
                    SecondNode data = (SecondNode) baseNodeAdapter.getData().get(position);
                    if (data.isFakeData()) {
                        ToastUtils.showShort("您的评论正在审核中，暂时无法评论和回复");
                        return;
                    }
                    showSoft(2, secondData.getId().toString(), data.getId().toString(), data.getUserId(), data.getUserNickName(), data.getUserAvatar(), parentPosition, secondData, data);

                } else if (view.getId() == R.id.second_rlLike) {          //二级评论的item的点击点赞事件
                    SecondNode data = (SecondNode) baseNodeAdapter.getData().get(position);
                    changeLike(2, parentPosition, position, data.getId(), data.getIsLike() ? "down" : "up");
                } else if (view.getId() == R.id.more_layoutOpen) {    //点击展开更多回复
                    FirstNode data = (FirstNode) mAdapter.getData().get(parentPosition);
                    // The parent tracks which reply page comes next; collapsing sets it back to 1,
                    // and setSecondList advances it after each response.
                    int nextPage = data.getChildNextPage();
                    getCommentSecondList(data.getId(), nextPage, parentPosition, data.getReply());
                } else if (view.getId() == R.id.more_layoutClose) {    //点击收起更多回复
                    FirstNode data = (FirstNode) mAdapter.getData().get(parentPosition);
                    // Collapsing folds local additions and removals into the stored reply count so
                    // the footer shows the real total; for example 5 replies with 2 added and 1
                    // removed become 6, and both counters return to 0.
                    if (data.getAddCount() > 0) {
                        data.setReplyCount(data.getReplyCount() + data.getAddCount() - data.getReduce());
                        data.setAddCount(0);
                        data.setReduce(0);
                    }

                    data.setChildNextPage(1);
                    List<BaseNode> list = new ArrayList<>();
                    list.add(new FooterNode(data.getReplyCount()));
                    // All loaded replies are swapped for a single footer showing the count, so the
                    // next expand starts again from page 1 without duplicates.
                    mAdapter.nodeReplaceChildData(data, list);
                }
            }
        });

        // item长按功能
        mAdapter.addChildLongClickViewIds(R.id.first_root, R.id.first_tvCommentContent, R.id.first_imgAvatar, R.id.first_tvCommentNickname, R.id.first_tvReply, R.id.first_rlLike, R.id.second_root, R.id.second_imgAvatar, R.id.second_tvCommentNickname, R.id.second_tvCommentNickname2, R.id.second_tvCommentContent, R.id.second_tvReply, R.id.second_rlLike);
        mAdapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

                // Any long-pressed view of a top-level row marks that comment as the report target
                // with type 8; the owner check decides which actions the dialog offers.
                if (view.getId() == R.id.first_root || view.getId() == R.id.first_tvCommentContent || view.getId() == R.id.first_imgAvatar || view.getId() == R.id.first_tvCommentNickname || view.getId() == R.id.first_tvReply || view.getId() == R.id.first_rlLike) {
                    try {
                        FirstNode data = (FirstNode) mAdapter.getData().get(position);
                        mpid = data.getId().toString();
                        j_uid = data.getUserId();
                        String nowUserID = SpUtils.getUserId();
                        reportStatus = 8;
                        // Type 1 with parent -1 tells setDelete to remove the whole top-level row
                        // and subtract its replies from the total.
                        showDelete(1, position, -1, data.getId(), j_uid.equals(nowUserID));
                    } catch (Exception e) {
                        ToastUtils.showShort("正在审核中,请稍后重试");
                    }
                } else if (view.getId() == R.id.second_root || view.getId() == R.id.second_imgAvatar || view.getId() == R.id.second_tvCommentNickname || view.getId() == R.id.second_tvCommentNickname2 || view.getId() == R.id.second_tvCommentContent || view.getId() == R.id.second_tvReply || view.getId() == R.id.second_rlLike) {
                    BaseNodeAdapter baseNodeAdapter = (BaseNodeAdapter) adapter;
                    int parentPosition = baseNodeAdapter.findParentNode(position);
                    SecondNode data = (SecondNode) mAdapter.getData().get(position);
                    mpid = data.getId().toString();
                    j_uid = data.getUserId();
                    String nowUserID = SpUtils.getUserId();
                    reportStatus = 9;
                    showDelete(2, position, parentPosition, data.getId(), j_uid.equals(nowUserID));
                }
                // Returning true consumes the long press, so the same touch does not also fire the
                // child click handler.
                return true;
            }
        });
    }

    /**
     * Runs on every return to the screen; filling the header calls autoRefresh, so the comment
     * list reloads from its first page each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mCommentBean != null) {
            fillCircleListDetailData(mCommentBean);
        } else {
            mPresenter.getCircleFriendDetail(tieziID);
        }

    }


    /**
     * Sends a view count for the post; the response carries nothing this screen uses.
     */
    public void getCircleSeeNum(String id) {
        EasyHttp.post(this)
                .api(new CircleAddSeenumApi()
                        .setId(id))
                .request(new HttpCallbackProxy<HttpData<String>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<String> data) {
                    }
                });
    }

    /**
     * Turns one page of comment beans into top-level nodes and ends the refresh and load-more
     * spinners first, so they stop even when the page is empty.
     */
    @Override
    public void fillData(List<ComicCommentListApi.CommentBean> beanList) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        List<FirstNode> list = new ArrayList<>();
        if (beanList.size() > 0) {
            for (int i = 0; i < beanList.size(); i++) {
                FirstNode node = new FirstNode();
                node.setContent(beanList.get(i).getContent());
                node.setId(beanList.get(i).getId());
                node.setIsLike(beanList.get(i).isLike());
                node.setLikeCount(beanList.get(i).getLikeNum());
                node.setOwnerId("");
                node.setReplyCount(beanList.get(i).getReplyNum());
                node.setTime(beanList.get(i).getCreateTime());
                // Empty or null avatar and frame urls are stored as empty strings, so the node
                // never holds null for either.
                if (beanList.get(i).getAvatar() != null && !beanList.get(i).getAvatar().isEmpty()) {
                    node.setUserAvatar(beanList.get(i).getAvatar());
                } else {
                    node.setUserAvatar("");
                }

                if (beanList.get(i).getAvatarFrameUrl() != null && !beanList.get(i).getAvatarFrameUrl().isEmpty()) {
                    node.setAvatarFrameUrl(beanList.get(i).getAvatarFrameUrl());
                } else {
                    node.setAvatarFrameUrl("");
                }

                node.setUserId(beanList.get(i).getUserId());
                node.setUserNickName(beanList.get(i).getNickname());
                // Missing level defaults to "1" and missing VIP level to "0"; the year flag is 1
                // only when a VIP level exists and the bean's flag is exactly 1, so a flag of 3 or
                // a null VIP level gives 0.
                node.setUserLevel(beanList.get(i).getLevel() == null ? "1" : beanList.get(i).getLevel());
                node.setUserVipLevel(beanList.get(i).getVipLevel() == null ? "0" : beanList.get(i).getVipLevel());
                node.setIsYearVip(beanList.get(i).getVipLevel() == null ? 0 : beanList.get(i).getIsYearVip() == 1 ? beanList.get(i).getIsYearVip() : 0);

                node.setReply(beanList.get(i).getList());
                node.setUserType(beanList.get(i).getUserType());
                list.add(node);
            }
            // Each non-empty page ends with one blank top-level node after the real comments, so
            // the adapter holds one more root item per page than the beans returned.
            list.add(new FirstNode());
        }
        // A first page replaces everything through setList, which also rebuilds the adapter; any
        // later page is appended to the current adapter.
        if (pageNum == 1) {//第一页的时候清空数据刷新adapter
            nodeDatas.clear();
            setList(list);

            //根层加载一次
            if (message_id != null && !isPinglunType) {
                if (!beanList.isEmpty() && beanList.get(0).getReplyNum() > 0) {
                    FirstNode data = (FirstNode) mAdapter.getData().get(0);
                    int nextPage = data.getChildNextPage();
                    getCommentSecondList(data.getId(), nextPage, 0, data.getReply());
                }
            }
        } else {//加载更多
            setNextList(list);
        }

        if (totalPage > pageNum) {//是否加载更多列表
            pageNum++;
            setLoadMoreComplete();//加载更多执行
        } else {
            setLoadMoreEnd();
        }

        // A page of fewer than 12 comments is taken as the last one and turns off pull-up loading
        // until the next pull-down re-enables it; 12 is also the page size used for reply
        // requests.
        if (beanList.size() < 12) {
            setLoadMoreEnd();
            mRefreshLayout.setEnableLoadMore(false);//有这个属性的话没数据的时候上拉不会显示加载更多
        } else {
            setLoadMoreComplete();//加载更多执行
        }


        // Re-applies the current total so the label is redrawn after the list has been replaced.
        setCommentCount(commentCount);
        setCommentType(0);//正常模式

    }

    /**
     * The server result is JSON with a type and a comment id; type 0 stores the id as a top-level
     * comment id, any other type stores it as a reply id, and when isNext is set the pending
     * comment is inserted locally with that id.
     */
    @Override
    public void fillCircleSubmitCircleData(boolean isNext, String str) {
        int type = JsonUtils.getInt(str, "type");
        String pid = JsonUtils.getString(str, "commentId");
        if (type == 0) {//评论
            submitPinglunId = pid;
        } else {
            submitHuifuId = pid;
        }
        if (isNext) {
            commentVideo(submitComment, submitPinglunId, submitHuifuId, submitBeReplyUserId, submitBeReplyNickName, submitBeReplyAvatar, submitParentPosition, submitFirstNode, submitSecondNode);
        }
    }

    @OnClick(R.id.iv_back)
    public void back(View view) {
        finish();
    }

    @Override
    public void fillCircleFriendUpdateData(ArrayList<CircleFriendUpdateListApi.CircleFriendUpdateBean> httpData) {

    }

    @Override
    public void fillCircleZan(boolean isCancel, String pid) {

    }

    /**
     * Fills the header from the post bean; a null bean leaves every view untouched and never
     * triggers a comment load.
     */
    @Override
    public void fillCircleListDetailData(ComicCommentListApi.CommentBean data) {

        if (data != null) {
            tvCommentCount.setText(data.getCommentNum() + "条评论");
            // A like count of 0 or less shows the text label instead of a number.
            tv_zan.setText(data.getLikeNum() > 0 ? data.getLikeNum() + "" : "点赞");
            if (data.isLike()) {
                iv_zan.setImageResource(R.mipmap.icon_circle_zan_s);
            } else {
                iv_zan.setImageResource(R.mipmap.icon_circle_zan_n);
            }

            tv_time.setText(data.getCreateTime() != null ? TimeUtil.getFriendlyTimeDisplay(data.getCreateTime()) : "");

            resolveRichShow(et_pinglun, data);

            tv_nickname.setText(data.getNickname() != null ? data.getNickname() : "");

            // The VIP badge is hidden for a null or "0" level, and the year badge can only show
            // when the VIP badge does.
            if ((data.getVipLevel() == null) || (data.getVipLevel().equals("0"))) {
                iv_vip.setVisibility(View.GONE);
                iv_vip_year.setVisibility(View.GONE);
            } else {
                iv_vip.setVisibility(View.VISIBLE);
                VipUtils.showVip(data.getVipLevel(), iv_vip);

                if (data.getIsYearVip() == 1) {
                    iv_vip_year.setVisibility(View.VISIBLE);
                } else {
                    iv_vip_year.setVisibility(View.GONE);
                }
            }

            VipUtils.showLevelBg(data.getLevel(), iv_level);
            if (data.getAvatar() != null && !data.getAvatar().isEmpty()) {
                GlideImageLoader.loadRound2Image(this, data.getAvatar(), iv_user);
            } else {
                iv_user.setImageResource(R.mipmap.icon_logo_full);
            }
            // The frame image is loaded only when a url exists; otherwise the view keeps whatever
            // image it already shows.
            if (data.getAvatarFrameUrl() != null && !data.getAvatarFrameUrl().isEmpty()) {
                GlideImageLoader.loadVertiImage(this, data.getAvatarFrameUrl(), iv_cover_bg);
            }

            iv_user.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtil.ToCircleUserInfoActivity(CircleFriendDetailActivity.this, data.getUserId());
                }
            });

            // The bean is stored before autoRefresh, so the like and report buttons work as soon
            // as the comment reload starts.
            mDetailData = data;
            mRefreshLayout.autoRefresh();
            // The post's own comment number replaces the starting total before comment pages
            // arrive.
            setCommentCount(mDetailData.getCommentNum());
            // The media area is set up only when at least one media source exists; otherwise its
            // views keep the visibility set by the layout.
            if (data.getRecommendList() != null || (data.getImageList() != null && !data.getImageList().isEmpty()) || data.getBookList() != null || data.getOfficialPic() != null) {
                initShareBookRc(data);
            }

        }

    }

    /**
     * Shows exactly one media area, chosen in this order: official picture, recommended works,
     * book list, images, else none; a post with both images and recommended works shows only the
     * works row.
     */
    private void initShareBookRc(ComicCommentListApi.CommentBean data) {
        ninePhotoLayout.setDelegate(new BGACircleNinePhotoLayout.Delegate() {
            @Override
            public void onClickNinePhotoItem(BGACircleNinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                photoPreviewWrapper(ninePhotoLayout);
            }

            @Override
            public void onClickExpand(BGACircleNinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                ninePhotoLayout.setIsExpand(true);
                ninePhotoLayout.flushItems();
            }
        });

        // This is the same view as the bound rv_comment, given a new horizontal adapter on each
        // call.
        RecyclerView rcList = findViewById(R.id.rv_comment);
        CircleFriendItemAdapter itemAdapter = new CircleFriendItemAdapter(this, R.layout.item_circle_friend_item);
        LinearLayoutManager staggeredGridLayoutManager = new LinearLayoutManager(this);
        staggeredGridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcList.setLayoutManager(staggeredGridLayoutManager);

        rcList.setAdapter(itemAdapter);

        itemAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                ComicBean comicBean = itemAdapter.getDatas().get(position);
                // Opus type 0 opens ToComicDetail and type 1 opens ToRadioDetail with the resource
                // type; any other value does nothing on tap.
                if (comicBean.getOpusType()==0) {
                    IntentUtil.ToComicDetail(CircleFriendDetailActivity.this, comicBean.getId());
                } else if (comicBean.getOpusType() == 1) {
                    IntentUtil.ToRadioDetail(CircleFriendDetailActivity.this, comicBean.getId(), comicBean.getResType());
                }
            }
        });

        // The string "0" counts as no official picture, the same as null or empty.
        if (data.getOfficialPic() != null && !data.getOfficialPic().isEmpty() && !data.getOfficialPic().equals("0")) {//官网的分享
            rv_comment.setVisibility(View.GONE);
            cons_shudan.setVisibility(View.GONE);
            ninePhotoLayout.setVisibility(View.GONE);
            iv_guanwang_url.setVisibility(View.VISIBLE);
            GlideImageLoader.loadHoriImage(this, data.getOfficialPic(), iv_guanwang_url);
        } else if (data.getRecommendList() != null && data.getRecommendList().size() > 0) {//推荐作品列表
            rv_comment.setVisibility(View.VISIBLE);

            cons_shudan.setVisibility(View.GONE);
            ninePhotoLayout.setVisibility(View.GONE);
            iv_guanwang_url.setVisibility(View.GONE);
            itemAdapter.updateWithClear(data.getRecommendList());
        } else if (data.getBookList() != null && data.getBookList().getId() != null) {
            cons_shudan.setVisibility(View.VISIBLE);

            rv_comment.setVisibility(View.GONE);
            ninePhotoLayout.setVisibility(View.GONE);
            iv_guanwang_url.setVisibility(View.GONE);

            tv_name_item.setText(data.getBookList().getTitle());
            tv_auth.setText(data.getBookList().getAuthor());

            // This local lookup finds the same view as the bound iv_avatar_item field and hides it
            // within this branch.
            ImageView iv_avatar_item = (ImageView) findViewById(R.id.iv_avatar_item);
            if (data.getBookList().getCover() != null && !data.getBookList().getCover().isEmpty()) {
                GlideImageLoader.loadVertiImage(this, data.getBookList().getCover(), iv_avatar_item);
            }

            cons_shudan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtil.toShudanDetailListActivity(CircleFriendDetailActivity.this, data.getBookList().getId(), 2, data.getType());
                }
            });
        } else if (data.getImageList() != null && data.getImageList().size() > 0) {//图片预览
            rv_comment.setVisibility(View.GONE);
            cons_shudan.setVisibility(View.GONE);
            ninePhotoLayout.setVisibility(View.VISIBLE);
            iv_guanwang_url.setVisibility(View.GONE);
            ninePhotoLayout.setData(data.getImageList());
        } else {
            rv_comment.setVisibility(View.GONE);
            cons_shudan.setVisibility(View.GONE);
            ninePhotoLayout.setVisibility(View.GONE);
            iv_guanwang_url.setVisibility(View.GONE);
        }

    }

    /**
     * Configures the rich text view and then sets the content, so the colors, callbacks and emoji
     * settings are in place before the spans are built.
     */
    private void resolveRichShow(RichTextView et,ComicCommentListApi.CommentBean item){
        String content = item.getContent();
        ArrayList<UserModel> atList = item.getUserList();
        ArrayList<TopicModel> topicList = item.getTopicList();
        SpanUrlCallBack spanUrlCallBack = new SpanUrlCallBack() {
            @Override
            public void phone(View view, String phone) {
                if (view instanceof TextView) {
                    ((TextView) view).setHighlightColor(Color.TRANSPARENT);
                }
            }

            @Override
            public void url(View view, String url) {
                if (view instanceof TextView) {
                    ((TextView) view).setHighlightColor(Color.TRANSPARENT);
                }
            }
        };

        // Tapping an at-mention opens that user's profile; tapping a topic opens its topic list;
        // phone and url taps only clear the tap highlight.
        SpanAtUserCallBack spanAtUserCallBack = new SpanAtUserCallBack() {
            @Override
            public void onClick(View view, UserModel userModel) {

                IntentUtil.ToCircleUserInfoActivity(CircleFriendDetailActivity.this, userModel.getUser_id());
                if (view instanceof TextView) {
                    ((TextView) view).setHighlightColor(Color.TRANSPARENT);
                }
            }
        };

        SpanTopicCallBack spanTopicCallBack = new SpanTopicCallBack() {
            @Override
            public void onClick(View view, TopicModel item) {

                IntentUtil.goToTopicListDetail(CircleFriendDetailActivity.this, item.getTopicId(), item.getTopicName());
                if (view instanceof TextView) {
                    ((TextView) view).setHighlightColor(Color.TRANSPARENT);
                }
            }
        };

        // Emojis are drawn at 1.2 times the text size, so 20px text gives 24px emojis after
        // truncation to int.
        int emoji_size = (int) (et.getTextSize() * 1.2);
        et.setAtColor(getColor(R.color.colorPrimary2));
        et.setTopicColor(getColor(R.color.colorPrimary2));
        et.setLinkColor(getColor(R.color.colorPrimary2));

        // Number and url detection are switched off, so only the at-user and topic lists from the
        // bean become spans.
        et.setNeedNumberShow(false);
        et.setNeedUrlShow(false);
        et.setSpanAtUserCallBackListener(spanAtUserCallBack);
        et.setSpanTopicCallBackListener(spanTopicCallBack);
        et.setSpanUrlCallBackListener(spanUrlCallBack);
        et.setEmojiSize(emoji_size);

        // ALIGN_CENTER exists only from API 29, so older devices fall back to bottom alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            et.setEmojiVerticalAlignment(DynamicDrawableSpan.ALIGN_CENTER);
        } else {
            et.setEmojiVerticalAlignment(DynamicDrawableSpan.ALIGN_BOTTOM);
        }
        et.setRichText(content, atList, topicList, false);
    }


    /**
     * One image is previewed by itself and several open at the tapped index; with no items the
     * builder gets no photos but the preview is still started.
     */
    private void photoPreviewWrapper(BGACircleNinePhotoLayout ninePhotoLayout) {
        if (ninePhotoLayout == null) {
            return;
        }
        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this);
        if (ninePhotoLayout.getItemCount() == 1) {
            // 预览单张图片
            photoPreviewIntentBuilder.previewPhoto(ninePhotoLayout.getCurrentClickItem());
        } else if (ninePhotoLayout.getItemCount() > 1) {
            // 预览多张图片
            photoPreviewIntentBuilder.previewPhotos(ninePhotoLayout.getData())
                    .currentPosition(ninePhotoLayout.getCurrentClickItemPosition()); // 当前预览图片的索引
        }
        // 保存图片的目录
        photoPreviewIntentBuilder.saveImgDir(new File(Environment.getExternalStorageDirectory(), "qingman"));
        startActivity(photoPreviewIntentBuilder.build());
    }

    /**
     * Sends the like request, then flips the stored flag and icon locally without waiting for the
     * answer; the like count text is not changed here.
     */
    @OnClick({R.id.iv_zan, R.id.tv_zan})
    public void tvZan(View view) {
        if (mDetailData == null) {
            return;
        }
        mPresenter.addCircleListZan(mDetailData.getId());
        if (mDetailData.isLike()) {
            iv_zan.setImageResource(R.mipmap.icon_circle_zan_n);
            mDetailData.setLike(false);
        } else {
            iv_zan.setImageResource(R.mipmap.icon_circle_zan_s);
            mDetailData.setLike(true);
        }
    }

    @OnClick(R.id.tv_reply)
    public void tvReply(View view) {
        // Type 1 with parent -1 opens the input as a new top-level comment, which ends in
        // setCommentOne; unlike addComic, this button does not check for a token.
        showSoft(1, "-1", "-1", null, null, null, -1, null, null);
    }

    @OnClick(R.id.tv_report)
    public void tvReport(View view) {


        // 举报类型 7:帖子  8:评论 9:回复
        if (mDetailData != null) {
            // Marks the post itself as the report target with type 7; type 3 with position -1
            // tells the dialog handlers this is the post, not a list row.
            mpid = mDetailData.getId().toString();
            j_uid = mDetailData.getUserId();
            String nowUserID = SpUtils.getUserId();
            reportStatus = 7;
            showDelete(3, -1, -1, "-1", j_uid.equals(nowUserID));
        }
    }

    /**
     * Only result code 1 with request code 1 is handled; the picked comics arrive as a
     * serializable list under "comic".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 1) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        returnList = (List<ComicBean>) data.getExtras().getSerializable("comic");
                        // When anliType is 1 only the first pick is shown on a single card;
                        // otherwise all picks go to the horizontal list with their count in the
                        // label.
                        if (anliType == 1) {
                            cons_select_shudan.setVisibility(View.VISIBLE);
                            rcSelectBook.setVisibility(View.GONE);
                            if (returnList != null && returnList.size() > 0) {
                                tv_select_name_item.setText(returnList.get(0).getTitle());
                                tv_select_auth.setText(returnList.get(0).getContent());
                                if (returnList.get(0).getVerticalCover() != null && !returnList.get(0).getVerticalCover().isEmpty()) {
                                    GlideImageLoader.loadVertiImage(this, returnList.get(0).getVerticalCover(), iv_select_avatar_item);
                                }
                            }
                            tv_select_book.setText("已选1部书单");
                        } else {
                            rcSelectBook.setVisibility(View.VISIBLE);
                            cons_select_shudan.setVisibility(View.GONE);
                            selectBookAdapter.setList(returnList);
                            tv_select_book.setText("已选" + returnList.size() + "部");
                        }

                        StringBuilder str = new StringBuilder();
                        for (int i = 0; i < returnList.size(); i++) {
                            str.append(returnList.get(i).getId());
                            if (i != returnList.size() - 1) {
                                str.append(",");
                            }
                        }
                        ids = str.toString();
                    }
                    break;
            }
        }
    }

    /**
     * Without a stored token the user is sent to login instead of the input dialog.
     */
    @OnClick(R.id.iv_comment)
    public void addComic(View view) {
        if (SpUtils.getToken() != null) {
            showSoft(1, "-1", "-1", null, null, null, -1, null, null);
        } else {
            IntentUtil.toLoginActivity(this);
        }
    }

    /**
     * The input dialog is created once and reused, but its send listener is replaced on every call
     * so it captures the current targets; any exception while showing it is only printed.
     */
    private void showSoft(int type, String pid, String hpid, String beReplyUserId, String beReplyNickName, String beReplyAvatar, int parentPosition, FirstNode node, SecondNode data) {


        try {
            if (inputDialog == null) {
                inputDialog = new CommendInputDialog(this, R.style.dialog_center);
            }
            if (type == 1) {
                inputDialog.setHint("赞美的话，使人快乐~");
            } else {
                inputDialog.setHint("回复 " + beReplyNickName);
            }
            // Input is limited to 80 characters by the dialog.
            inputDialog.setMaxNumber(80);
            inputDialog.showKeyboard();
            inputDialog.show();
            inputDialog.setmOnTextSendListener(new CommendInputDialog.OnTextSendListener() {
                @Override
                public void onInputTextString(String text) {
                }

                @Override
                public void onClickSend(String text) {
                    // Every space is removed, not just leading and trailing ones, so "a b" is sent
                    // as "ab" and input of only spaces counts as empty.
                    text = text.replace(" ", "");
                    if (!TextUtils.isEmpty(text)) {
                        if (type == 1) {//评论
                            // A top-level comment sends "0" for both the comment and reply ids; a
                            // reply sends the parent comment id, the target reply id and the
                            // replied user's id.
                            mPresenter.addCircleFriendPinglun(tieziID, "0", "0", text, "", "", "", "", 0);
                        } else {
                            mPresenter.addCircleFriendPinglun(tieziID, pid, hpid, text, "", "", beReplyUserId, "", 0);
                        }

                        // The targets are saved here so fillCircleSubmitCircleData can rebuild the
                        // local node when the server returns the new id.
                        submitComment = text;
                        submitPinglunId = pid;
                        submitHuifuId = hpid;
                        submitBeReplyUserId = beReplyUserId;
                        submitBeReplyNickName = beReplyNickName;
                        submitBeReplyAvatar = beReplyAvatar;
                        submitParentPosition = parentPosition;
                        submitFirstNode = node;
                        submitSecondNode = data;
                    } else {
                        Toast.makeText(CircleFriendDetailActivity.this, "请输入聊天内容", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Runs after show(), looking up the selection views inside the dialog on every call.
            initSelectBookIDs(type);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Finds the comic-selection views in the input dialog; the delete button on the single card
     * clears the picks, the ids and the label together.
     */
    private void initSelectBookIDs(int type) {
        cons_select_shudan = (ConstraintLayout) inputDialog.findViewById(R.id.cons_select_shudan);
        rcSelectBook = (RecyclerView) inputDialog.findViewById(R.id.rc_select_book);
        tv_select_book = (TextView) inputDialog.findViewById(R.id.tv_select_book);
        ll_share = (LinearLayout) inputDialog.findViewById(R.id.ll_share);

        tv_select_name_item = (TextView) inputDialog.findViewById(R.id.tv_name_item);
        tv_select_auth = (TextView) inputDialog.findViewById(R.id.tv_auth);
        iv_select_avatar_item = (ImageView) inputDialog.findViewById(R.id.iv_avatar_item);

        tv_select_shudan_delete = inputDialog.findViewById(R.id.iv_delete_shudan_item);
        tv_select_shudan_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnList.clear();
                cons_select_shudan.setVisibility(View.GONE);
                ids = "";
                tv_select_book.setText("选择漫画分享");
            }
        });

        // The share row is hidden for replies and when anliType is 1, so only new top-level
        // comments offer it otherwise.
        if (anliType == 1 || type != 1) {
            ll_share.setVisibility(View.GONE);
        }

        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        initSelectBookRc();
    }

    /**
     * Each dialog opening gets a new select-book adapter with an empty list, while returnList and
     * ids keep their values from before.
     */
    private void initSelectBookRc() {
        LinearLayoutManager staggeredGridLayoutManager = new LinearLayoutManager(this);
        staggeredGridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcSelectBook.setLayoutManager(staggeredGridLayoutManager);

        selectBookAdapter = new CircleSelectBookAdapter();
        rcSelectBook.setAdapter(selectBookAdapter);

        selectBookAdapter.addChildClickViewIds(R.id.iv_delete_item);
        selectBookAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes the same index from the adapter and from returnList, then rebuilds ids
                // and the label; with nothing left the label returns to its starting text.
                if (view.getId() == R.id.iv_delete_item) {//点击了删除按钮
                    selectBookAdapter.removeAt(position);
                    returnList.remove(position);
                    StringBuilder str = new StringBuilder();
                    for (int i = 0; i < returnList.size(); i++) {
                        str.append(returnList.get(i).getId());
                        if (i != returnList.size() - 1) {
                            str.append(",");
                        }
                    }
                    ids = str.toString();
                    if (returnList.size() == 0) {
                        tv_select_book.setText("选择漫画分享");
                    } else {
                        tv_select_book.setText("已选" + returnList.size() + "部");
                    }
                }
            }
        });
        List<ComicBean> cList = new ArrayList<>();

        selectBookAdapter.setList(cList);
    }


    @Override
    public void ShowToast(String messgae) {

    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public void showErrorView(String message) {
    }

    @Override
    public void getDataFinish() {

    }

    /**
     * A new dialog is built on each long press or report tap; isMe is passed to it, and the report
     * path reads the j_uid, mpid and reportStatus fields the caller set just before.
     */
    private void showDelete(int type, int position, int parentPosition, String id, boolean isMe) {
        deleteDialog = new CommendDeleteDialog(this, R.style.dialog_center, isMe);
        deleteDialog.show();
        deleteDialog.setOnDeleteListener(new CommendDeleteDialog.OnDeleteListener() {
            @Override
            public void onClickDelete() {
                // Deletion removes the item locally and sends the server delete in the same call,
                // without waiting for confirmation.
                deleteComment(type, position, parentPosition, id);//删除数据
                deleteDialog.dismiss();
            }

            @Override
            public void onClickReport() {
                deleteDialog.dismiss();
                CommendReportDialog reportDialog = new CommendReportDialog(CircleFriendDetailActivity.this, R.style.dialog_center);
                reportDialog.show();
                reportDialog.setOnReportListener(new CommendReportDialog.OnReportListener() {
                    @Override
                    public void onClickReport(String str) {
                        reportAdd(j_uid, mpid, reportStatus, str);
                    }
                });
            }
        });
    }

    /**
     * Sends a report with a fixed report type and the reason chosen in the dialog; the success
     * toast shows the server's message when there is one and a default text otherwise.
     */
    private void reportAdd(String j_uid, String mpid, int reportStatus, String str) {
        EasyHttp.post(this).api(new ReportApi()
                        .setReportedUserId(j_uid)
                        .setReportedTargetType(String.valueOf(reportStatus))
                        .setReportedTargetId(mpid)
                        .setReportType("SPAM_MESSAGES")
                        .setReason(str))
                .request(new HttpCallbackProxy<HttpData<String>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<String> data) {
                        ToastUtils.showShort(data.getData() == null ? "举报成功" : data.getData());
                    }
                });
    }

    /**
     * The JSON object is built only for the log line; the only effect is opening the user's
     * profile page.
     */
    private void userClick(String userID) {
        try {
            JSONObject object = new JSONObject();
            object.put("type", "comment");
            object.put("userId", userID);
            Log.i("VideoPlayModule", "onClick:----------->" + object.toString());
            IntentUtil.ToCircleUserInfoActivity(this, userID);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("VideoPlayModule", "捕获异常--onClick:----------->" + e.getMessage().toString());
        }
    }

    private void getFirstList(boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
        }
    }

    /**
     * Requests one page of 12 replies for a top-level comment, scoped by message and root comment
     * id; the parent position captured at request time is used when the answer arrives.
     */
    private void getCommentSecondList(String pid, int page, int parentPosition, List<ComicReplyListApi.ReplyBean> list) {
        EasyHttp.post(this)
                .api(new CircleReplyListApi()
                        .setCommentId(pid)
                        .setMessageId(message_id)
                        .setRootCommentId(rootCommentId)
                        .setPage(page)
                        .setSize(12))
                .request(new HttpCallbackProxy<HttpData<ComicReplyListApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<ComicReplyListApi.Bean> data) {
                        ArrayList<ComicReplyListApi.ReplyBean> nextList = data.getData().getDatas();
                        setReplyList(nextList, parentPosition, pid);
                    }
                });
    }

    /**
     * Maps reply beans to reply nodes tied to the given parent id; missing urls and names become
     * empty strings, missing levels "1" and missing VIP levels "0".
     */
    private void setReplyList(ArrayList<ComicReplyListApi.ReplyBean> list, int parentPosition, String parentId) {
        List<SecondNode> nodes = new ArrayList<>();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                SecondNode node = new SecondNode();
                if (list.get(i).getBeReplyAvatar() != null && !list.get(i).getBeReplyAvatar().isEmpty()) {
                    node.setBeReplyAvatar(list.get(i).getBeReplyAvatar());
                } else {
                    node.setBeReplyAvatar("");
                }


                node.setBeReplyId(list.get(i).getBeReplyUserId() == null ? "" : list.get(i).getBeReplyUserId());
                node.setBeReplyNickName(list.get(i).getBeReplyNickName() != null ? list.get(i).getBeReplyNickName() : "");
                node.setBeReplyUserLevel(list.get(i).getBeReplyUserLevel() != null ? list.get(i).getBeReplyUserLevel() : "1");
                node.setBeReplyUserVipLevel(list.get(i).getBeReplyUserVipLevel() == null ? "0" : list.get(i).getBeReplyUserVipLevel());
                node.setContent(list.get(i).getContent());
                node.setId(list.get(i).getId());
                node.setParentId(parentId);
                node.setIsLike(list.get(i).isLike());
                node.setLikeCount(list.get(i).getLikeNum());
                node.setTime(list.get(i).getCreateTime());
                if (list.get(i).getAvatar() != null && !list.get(i).getAvatar().isEmpty()) {
                    node.setUserAvatar(list.get(i).getAvatar());
                } else {
                    node.setUserAvatar("");
                }

                node.setUserId(String.valueOf(list.get(i).getUserId()));
                node.setUserNickName(list.get(i).getNickname());
                node.setUserLevel(list.get(i).getLevel() != null ? list.get(i).getLevel() : "1");
                node.setUserVipLevel(list.get(i).getVipLevel() != null ? list.get(i).getVipLevel() : "0");
                node.setAvatarFrameUrl(list.get(i).getAvatarFrameUrl() != null ? list.get(i).getAvatarFrameUrl() : "");
                // The user type is parsed as an int, so a null or non-numeric value throws
                // NumberFormatException and no nodes are added.
                node.setUserType(Integer.parseInt(list.get(i).getUserType()));

                node.setBeReplyUserLevel(list.get(i).getBeReplyUserLevel() != null ? list.get(i).getBeReplyUserLevel() : "1");
                node.setBeReplyUserType(list.get(i).getBeReplyUserType());

                nodes.add(node);
            }
        }
        // An empty page still goes through setSecondList, which advances the parent's next page
        // and updates its footer.
        setSecondList(parentPosition, nodes);
    }

    /**
     * Builds the author fields for a local node from the app-wide user bean, falling back to a
     * default name, empty urls, level "1" and VIP "0" when no bean is loaded; a level of 0 also
     * becomes "1".
     */
    private void commentVideo(String oldComment, String pid, String hpid, String beReplyUserId, String beRelyNickName, String beReplyAvatar, int parentPosition, FirstNode node, SecondNode data) {
        String userId = SpUtils.getUserId();
        UserInfoApi.Bean bean = MyApplication.userInfoBean;
        String nickName = "自己";
        String avatar = "";
        String frameUrl = "";
        int isYear = 0;
        String vipLevel = "0";
        String level = "1";
        if (bean != null) {
            nickName = bean.getNickName();
            avatar = bean.getAvatarUrl() != null && !bean.getAvatarUrl().isEmpty() ? bean.getAvatarUrl() : "";
            frameUrl = bean.getAvatarFrameUrl() != null && !bean.getAvatarFrameUrl().isEmpty() ? bean.getAvatarFrameUrl() : "";
            level = bean.getLevel() > 0 ? bean.getLevel() + "" : "1";
            vipLevel = bean.getViplevel() > 0 ? bean.getViplevel() + "" : "0";
            // The year flag is 1 only for a VIP level above 0 with the bean's year flag at 1; only
            // the top-level path uses it.
            isYear = bean.getViplevel() <= 0 || bean.getIsYearVip() != 1 ? 0 : 1;
        }
        // A parent position of -1 inserts a new top-level comment using the comment id; otherwise
        // a reply is inserted under that parent using the reply id.
        if (parentPosition == -1) {
            setCommentOne(pid, userId, nickName, avatar, oldComment, "", level, vipLevel, frameUrl, isYear);
        } else {
            setCommentTwo(hpid, userId, nickName, avatar, oldComment, "", beReplyUserId, beRelyNickName, beReplyAvatar, parentPosition, level, vipLevel, frameUrl);
        }
    }


    private void changeLike(int type, int parentPosition, int position, String id, String myInteractionStatus) {
        setLike(type, parentPosition, position, id, myInteractionStatus);
    }

    private void deleteComment(int type, int position, int parentPosition, String id) {
        setDelete(type, position, parentPosition, id);
    }

    /**
     * Updates the node first and then tells the presenter; for example an unliked item with 4
     * likes and action "up" becomes liked with 5.
     */
    public void setLike(int type, int parentPosition, int position, String id, String myInteractionStatus) {
        if (type == 1) {
            FirstNode node = (FirstNode) mAdapter.getData().get(position);

            if (myInteractionStatus.equals("up")) {
                node.setIsLike(true);
                node.setLikeCount(node.getLikeCount() + 1);
            } else {
                node.setIsLike(false);
                node.setLikeCount(node.getLikeCount() - 1);
            }
            mAdapter.setData(position, node);
            // A top-level like sends the comment id with "0" as the reply id; a reply like sends
            // its parent id, or empty when missing, and its own id.
            mPresenter.addCircleFriendZan(tieziID, String.valueOf(id), "0", false);
        } else if (type == 2) {
            SecondNode data = (SecondNode) mAdapter.getData().get(position);
            if (myInteractionStatus.equals("up")) {
                data.setIsLike(true);
                data.setLikeCount(data.getLikeCount() + 1);
            } else {
                data.setIsLike(false);
                data.setLikeCount(data.getLikeCount() - 1);
            }
            mAdapter.setData(position, data);
            String pid = data.getId().toString();
            mPresenter.addCircleFriendZan(tieziID, data.getParentId() == null ? "" : data.getParentId().toString(), pid, false);
        }
    }

    /**
     * Adds the page to nodeDatas, then rebuilds the adapter through initReplyRc and hands it
     * nodeDatas; exceptions are only printed, leaving the previous list on screen.
     */
    private void setList(List<FirstNode> list) {
        try {
            if (nodeDatas != null && list != null) {
                nodeDatas.addAll(list);
            }

            if (nodeDatas != null) {
                initReplyRc();
                mAdapter.setList(nodeDatas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Later pages go straight into the adapter; nodeDatas is left unchanged.
     */
    private void setNextList(List<FirstNode> list) {
        mAdapter.addData(list);
    }

    /**
     * Deleting a top-level comment subtracts it and its replies from the total, so 20 with 3
     * replies becomes 16; a failure while removing shows the under-review toast and skips the
     * server request.
     */
    private void setDelete(int type, int position, int parentPosition, String id) {
        if (type == 1) {
            try {
                int replyCount = ((FirstNode) mAdapter.getData().get(position)).getReplyCount();
                mAdapter.removeAt(position);
                setCommentCount(commentCount - replyCount - 1);
                deleteFirstNode(id);
            } catch (Exception e) {
                ToastUtils.showShort("正在审核中,请稍后重试");
            }
        } else {
            // For a reply, the parent's reduce counter goes up first so its shown total drops
            // before the row is removed.
            FirstNode firstNode = (FirstNode) mAdapter.getData().get(parentPosition);
            firstNode.setReduceOne();

            mAdapter.setData(parentPosition, firstNode);

            int secondPosition = -1;
            // The last child is skipped as the footer slot; when the id is found among the
            // children it is removed from the parent node, otherwise the flat row at the pressed
            // position is removed.
            for (int i = 0; i < mAdapter.getData().get(parentPosition).getChildNode().size() - 1; i++) {
                SecondNode bean = (SecondNode) mAdapter.getData().get(parentPosition).getChildNode().get(i);
                if (bean.getId().equals(id)) {
                    secondPosition = i;
                }
            }

            if (secondPosition != -1) {
                mAdapter.nodeRemoveData((BaseNode) mAdapter.getData().get(parentPosition), secondPosition);
            } else {
                mAdapter.removeAt(position);
            }

            // A reply delete always lowers the total by exactly one before the server request is
            // sent.
            commentCount--;
            setCommentCount(commentCount);
            deleteSecondNode(id);

        }
    }

    private void deleteFirstNode(String id) {
        EasyHttp.post(this)
                .api(new ComicCircleDeleteCommentApi()
                        .setCommentId(id))
                .request(new HttpCallbackProxy<HttpData<String>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<String> data) {
                    }
                });
    }

    private void deleteSecondNode(String id) {
        EasyHttp.post(this)
                .api(new ComicCircleDeleteReplyApi()
                        .setReplyId(id))
                .request(new HttpCallbackProxy<HttpData<String>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<String> data) {
                    }
                });
    }

    @Override
    public void fillCircleTypeTitle(List<CircleFriendListBean.ListBean> list) {

    }

    @Override
    public void fillComicListData(List<CircleFriendListBean.ListBean> list) {

    }

    @Override
    public void fillListTitle(List<CircleFriendTitleBean.ListBean> list) {

    }

    @Override
    public void fillCircleTopicListData(ArrayList<CircleTopicBean> list) {

    }


    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

    }

    private void setLoadMoreComplete() {
        mAdapter.getLoadMoreModule().loadMoreComplete();
    }

    private void setLoadMoreEnd() {
        mAdapter.getLoadMoreModule().loadMoreEnd();
    }

    private void setLoadMoreFail() {
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    /**
     * Type 0 shows the list and hides the error layout; type 1 hides both and type 2 shows only
     * the error layout.
     */
    public void setCommentType(int type) {
        if (type == 1) {//空数据
            mRecyclerView.setVisibility(View.GONE);
            layoutNetError.setVisibility(View.GONE);
        } else if (type == 2) {//错误模式
            mRecyclerView.setVisibility(View.GONE);
            layoutNetError.setVisibility(View.VISIBLE);
        } else {//正常模式
            mRecyclerView.setVisibility(View.VISIBLE);
            layoutNetError.setVisibility(View.GONE);
        }
    }

    /**
     * Drops fetched replies whose ids already sit among the parent's children, except the last
     * child, then inserts the rest in front of the last child.
     */
    public void setSecondList(int position, List<SecondNode> list) {
        for (int i = 0; i < mAdapter.getData().get(position).getChildNode().size() - 1; i++) {
            SecondNode bean = (SecondNode) mAdapter.getData().get(position).getChildNode().get(i);
            for (int j = 0; j < list.size(); j++) {
                if (bean.getId().equals(list.get(j).getId())) {
                    list.remove(j);
                }
            }
        }
        mAdapter.nodeAddData((BaseNode) mAdapter.getData().get(position), mAdapter.getData().get(position).getChildNode().size() - 1, list);//插入到FooterNode之前

        FirstNode firstNode = (FirstNode) mAdapter.getData().get(position);

        // Each response moves the parent to its next reply page, even when nothing new was
        // inserted.
        int nextPage = firstNode.getChildNextPage();
        nextPage += 1;
        firstNode.setChildNextPage(nextPage);

        List<BaseNode> currentNodes = mAdapter.getData().get(position).getChildNode();
        if (currentNodes.size() == 0) {
            return;
        }

        FooterNode fnode = (FooterNode) currentNodes.get(mAdapter.getData().get(position).getChildNode().size() - 1);//最后一个
        // The footer shows 1 while some but not all replies are loaded and 2 once all are; with a
        // total of 5 and 3 loaded it shows 1, and after 5 are loaded it shows 2.
        if (firstNode.getChildNode().size() - 1 > 0 && firstNode.getChildNode().size() - 1 < firstNode.getReplyCount() + firstNode.getAddCount() - firstNode.getReduce()) {
            //设置展示类型
            fnode.setShow(1);
            mAdapter.nodeSetData((BaseNode) mAdapter.getData().get(position), mAdapter.getData().get(position).getChildNode().size() - 1, fnode);
        } else if (firstNode.getChildNode().size() - 1 >= firstNode.getReplyCount() + firstNode.getAddCount() - firstNode.getReduce()) {
            //设置展示类型
            fnode.setShow(2);
            mAdapter.nodeSetData((BaseNode) mAdapter.getData().get(position), mAdapter.getData().get(position).getChildNode().size() - 1, fnode);
        }
    }

    /**
     * Puts the new comment at the top, scrolls there and raises the total by one; the time is a
     * fixed display text until the next reload.
     */
    public void setCommentOne(String id, String userId, String nickName, String avatar, String content, String ownerId, String level, String vipLevel, String frame, int isYearVip) {
        boolean isFirst = false;
        if (mAdapter.getData().size() == 0) isFirst = true;
        FirstNode firstNode = new FirstNode();
        firstNode.setId(id);
        firstNode.setContent(content);
        firstNode.setUserId(userId);
        firstNode.setUserNickName(nickName);
        firstNode.setUserAvatar(avatar);
        firstNode.setAvatarFrameUrl(frame);
        firstNode.setIsLike(false);
        firstNode.setOwnerId(ownerId);
        firstNode.setUserVipLevel(vipLevel);
        firstNode.setIsYearVip(isYearVip);
        firstNode.setReplyCount(0);
        firstNode.setLikeCount(0);
        firstNode.setTime("刚刚");
        firstNode.setUserLevel(level);

        mAdapter.addData(0, firstNode);
        mRecyclerView.scrollToPosition(0);
        setCommentCount(commentCount + 1);
        // When the list was empty before this insert, load-more is ended so the new comment does
        // not start a page request.
        if (isFirst) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    public void setCommentTwo(String id, String userId, String nickName, String avatar, String content, String ownerId, String beReplyId, String beReplyName, String beReplyAvatar, int position, String level, String vipLevel, String bg) {
        SecondNode node = new SecondNode();
        node.setId(id);
        node.setUserId(userId);
        node.setUserNickName(nickName);
        node.setUserAvatar(avatar);
        node.setContent(content);
        node.setOwnerId(ownerId);
        node.setBeReplyId(beReplyId);
        node.setUserVipLevel(vipLevel);
        node.setAvatarFrameUrl(bg);
        node.setBeReplyNickName(beReplyName);
        node.setBeReplyAvatar(beReplyAvatar);
        node.setIsLike(false);
        node.setLikeCount(0);
        node.setUserLevel(level);

        // A parent with no children has no FooterNode, so the reply is added directly. When the
        // adapter holds only this one comment, a blank FirstNode is first appended to the list.
        if (mAdapter.getData().get(position).getChildNode().size() == 0) {
            if (mAdapter.getData().size() == 1) {
                FirstNode sencondFooter = new FirstNode();
                mAdapter.addData(sencondFooter);
            }
            //如果childNode的size==0，则直接走add操作
            mAdapter.nodeAddData((BaseNode) mAdapter.getData().get(position), node);

            FirstNode firstAddNode = (FirstNode) mAdapter.getData().get(position);
            firstAddNode.setAddCountOne();
            mAdapter.setData(position, firstAddNode);
        } else {
            // The last child decides where the reply goes: after a reply it is appended at the
            // end, before a footer it is inserted in front of it; in either case the parent's add
            // counter goes up by one.
            BaseNode baseNode = mAdapter.getData().get(position).getChildNode().get(mAdapter.getData().get(position).getChildNode().size() - 1);//最后一个
            if (baseNode instanceof SecondNode) {
                mAdapter.nodeAddData((BaseNode) mAdapter.getData().get(position), mAdapter.getData().get(position).getChildNode().size(), node);
            } else if (baseNode instanceof FooterNode) {
                mAdapter.nodeAddData((BaseNode) mAdapter.getData().get(position), mAdapter.getData().get(position).getChildNode().size() - 1, node);
            }

            FirstNode firstAddNode = (FirstNode) mAdapter.getData().get(position);

            //新增的回复计入addCount，replyCount保持不变
            firstAddNode.setAddCountOne();
            mAdapter.setData(position, firstAddNode);
        }
        // Every local reply raises the total by one, the same as a new top-level comment.
        setCommentCount(commentCount + 1);
    }

    /**
     * The only place that writes commentCount, so the field and the label stay in step.
     */
    private void setCommentCount(int zongNum) {
        commentCount = zongNum;
        tvCommentCount.setText(commentCount + "条评论");
    }


}
