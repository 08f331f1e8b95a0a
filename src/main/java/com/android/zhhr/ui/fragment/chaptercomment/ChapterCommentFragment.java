/*
 * Shows one chapter's comments as a two-level list and lets the user post comments and replies,
 * like them, delete their own and report others', keeping the list and the count label in step on
 * the device. Comment pages are requested through the presenter, and the answer comes back in
 * fillData. fillData turns each comment into a FirstNode and adds one blank FirstNode after each
 * non-empty page. Reply pages are fetched directly with EasyHttp and placed under their parent
 * comment, ahead of its FooterNode. Posting happens in two steps: the send handler in showSoft
 * starts the request and saves the draft in the submit fields, then fillCircleSubmitCircleData
 * reads those fields with the server's id to insert the new node. Likes and deletes change the
 * adapter first and then send their request.
 */
package com.android.zhhr.ui.fragment.chaptercomment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.zhhr.R;
import com.android.zhhr.application.MyApplication;
import com.android.zhhr.data.entity.CircleFriendListBean;
import com.android.zhhr.data.entity.CircleFriendTitleBean;
import com.android.zhhr.http.api.CircleFriendUpdateListApi;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.http.api.ComicCircleDeleteCommentApi;
import com.android.zhhr.http.api.ComicCircleDeleteReplyApi;
import com.android.zhhr.http.api.ComicCommentListApi;
import com.android.zhhr.http.api.ComicReplyListApi;
import com.android.zhhr.http.api.RadioReplyListApi;
import com.android.zhhr.http.api.ReportApi;
import com.android.zhhr.http.bean.CircleTopicBean;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.CircleFriendPresenter;
import com.android.zhhr.ui.activity.ChapterCommentActivity;
import com.android.zhhr.ui.activity.LoginActivity;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.CircleSelectBookAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.custom.CustomDialog;
import com.android.zhhr.ui.fragment.base.BaseNoAtyFragment;
import com.android.zhhr.ui.view.ICircleFriendView;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.utils.SpUtils;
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
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that hosts the comment list. As an ICircleFriendView it gets comment pages in fillData
 * and post results in fillCircleSubmitCircleData. Most of the other view callbacks it must
 * implement are left empty.
 */
public class ChapterCommentFragment extends BaseNoAtyFragment<CircleFriendPresenter> implements ICircleFriendView<ComicCommentListApi.Bean>, BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Chapter id sent with every page load, new comment and like request.
     */
    private String mChapterId;
    /**
     * Passed unchanged to loadComicReplyData and addComicCommentAndReply; this class never
     * branches on it.
     */
    private int selectType;

    /**
     * Stores the values in fields and also in the arguments Bundle, so onCreate can restore them
     * when the fragment is rebuilt through the no-argument constructor. The field initializers
     * further down ("0", true) run before this body, so they do not overwrite what is assigned
     * here.
     */
    public ChapterCommentFragment(int selectType, String chapterId,String messageId, String rootCommentId, boolean isPinglunType) {
        mChapterId = chapterId;
        this.selectType = selectType;
        message_id = messageId;
        this.rootCommentId = rootCommentId;
        this.isPinglunType = isPinglunType;
        Bundle args = new Bundle();
        args.putInt("selectType", selectType);
        args.putString("chapterId", chapterId);
        args.putString("messageId", messageId);
        args.putString("rootCommentId", rootCommentId);
        args.putBoolean("isPinglunType", isPinglunType);
        setArguments(args);
    }

    /**
     * Used when the fragment is re-created; its values then come from the arguments read in
     * onCreate.
     */
    public ChapterCommentFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mChapterId stays null, selectType stays 0, and the message and root
        // ids keep their "0" defaults.
        if (getArguments() != null) {
            mChapterId = getArguments().getString("chapterId");
            selectType = getArguments().getInt("selectType");
            message_id = getArguments().getString("messageId");
            rootCommentId = getArguments().getString("rootCommentId");
            isPinglunType = getArguments().getBoolean("isPinglunType");
        }
    }


    /**
     * These views are bound by ButterKnife from fragment_chaptercomment and are used only after
     * the view is created.
     */
    @BindView(R.id.rv_guangchang)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvCommentCount)
    TextView tvCommentCount;
    @BindView(R.id.rl_empty_view)
    RelativeLayout mRlEmpty;
    @BindView(R.id.layout_netError)
    RelativeLayout layoutNetError;

    private ComicBean comicBean;
    /**
     * Created once by showSoft and reused for every later comment or reply.
     */
    private CommendInputDialog inputDialog;
    private CommendDeleteDialog deleteDialog;
    private CommendAdapter mAdapter;
    private CircleSelectBookAdapter selectBookAdapter;

    private CircleFriendListBean.UpRowBean mDetailData;
    /**
     * This group of fields holds the last message sent from showSoft, and
     * fillCircleSubmitCircleData reads it back when the post result arrives. submitPinglunId or
     * submitHuifuId is then replaced with the id the server returned.
     */
    private String submitComment = "";
    private String submitPinglunId = "";
    private String submitHuifuId = "";
    private String submitBeReplyUserId = "";
    private String submitBeReplyNickName = "";
    private String submitBeReplyAvatar = "";
    /**
     * A value of -1 means a top-level comment. Any other value is the adapter position of the
     * parent comment that the new reply goes under.
     */
    private int submitParentPosition = 0;
    private FirstNode submitFirstNode = new FirstNode();
    private SecondNode submitSecondNode = new SecondNode();
    /**
     * j_uid, mpid and reportStatus describe the item that was last long-pressed: its author, its
     * id and its report target type. The report listener reads these fields, not arguments of its
     * own.
     */
    private String j_uid = "";
    private String mpid = "";
    private String reportMsg = "";
    private int reportStatus = 0;


    /**
     * Sent as the first argument of addComicCommentAndReply and handed to reportAdd; this class
     * never changes it from "0".
     */
    private String comicId = "0";
    /**
     * Chooses the comic reply API and report types 3 and 4 when it is 0, and the radio reply API
     * and types 5 and 6 otherwise.
     */
    private int mComicOrRadioType = 0; //   0 漫画
    private boolean isPinglunIn = true;  // 评论
    /**
     * Sent with every page and reply request. When message_id is non-null and isPinglunType is
     * false, fillData also opens the replies of the first comment on page 1.
     */
    private String message_id = "0";
    private String rootCommentId = "0";
    private boolean isPinglunType = true;

    private String historyRead = "";
    private String mHistoryZid = "0";
    private String mNowReadName = "";

    public int mCurrent = 0;


    @Override
    protected void initPresenter() {
        // The host activity is cast to BaseActivity here, so hosting this fragment in any other
        // activity fails with a ClassCastException.
        mPresenter = new CircleFriendPresenter(getActivity(), this, (BaseActivity) getActivity(), 2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chaptercomment;
    }


    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        /* *
         * 初始化rc
         * */
        initReplyRc();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //页面显示后加载数据
        if (!hidden) {
            pageNum = 1;
            mPresenter.loadComicReplyData(mChapterId, pageNum,  message_id, rootCommentId, selectType);
        }
    }

    /**
     * The next comment page to request. fillData advances it only after a full page, and every
     * refresh sets it back to 1.
     */
    private int pageNum = 1;
    private int totalPage = 1;
    /**
     * The total shown in tvCommentCount. It is taken from the server total on each page and then
     * changed locally on posts and deletes.
     */
    private int commentCount = 0;

    /**
     * Backing list for page 1. fillData clears it, and setList then refills it.
     */
    private List<BaseNode> nodeDatas = new ArrayList<>();


    /**
     * Builds a new adapter each time it is called, and setList calls it on every page-1 load. For
     * that reason the empty view, load-more setup and click listeners must all be registered here,
     * or they would be lost on refresh.
     */
    private void initReplyRc() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new CommendAdapter(message_id, isPinglunType, getActivity());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Passes false, so the request uses pageNum as fillData already advanced it and
                // does not reset to page 1.
                getFirstList(false);
            }
        });

        mAdapter.setEmptyView(R.layout.view_comment_empty);

        // Only the view ids registered here reach onItemChildClick below.
        mAdapter.addChildClickViewIds(R.id.first_tvCommentContent,
                R.id.first_imgAvatar, R.id.first_tvCommentNickname, R.id.first_tvReply, R.id.first_rlLike,
                R.id.second_imgAvatar, R.id.second_tvCommentNickname, R.id.second_tvCommentNickname2, R.id.second_tvCommentContent, R.id.second_tvReply, R.id.second_rlLike,
                R.id.more_layoutOpen, R.id.more_layoutClose
        );
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BaseNodeAdapter baseNodeAdapter = (BaseNodeAdapter) adapter;
                // Gives the position of the FirstNode above a reply or footer row. Branches for
                // top-level rows index with position itself.
                int parentPosition = baseNodeAdapter.findParentNode(position);
                if (view.getId() == R.id.first_tvCommentContent) {
                    FirstNode firstNode = (FirstNode) mAdapter.getData().get(position);
                    // Starts a reply to this comment: pid is the comment id, hid is "-1", and
                    // position becomes firstPosition. Because that is not -1, commentVideo later
                    // inserts the result as a reply under this row.
                    showSoft(2, firstNode.getId().toString(), "-1", firstNode.getUserId(), firstNode.getUserNickName(), firstNode.getUserAvatar(), position, firstNode, null);
                } else if (view.getId() == R.id.first_imgAvatar) {
                    FirstNode firstNode = (FirstNode) mAdapter.getData().get(position);
                    userClick(firstNode.getUserId());
                } else if (view.getId() == R.id.first_tvCommentNickname) {
                    FirstNode firstNode = (FirstNode) mAdapter.getData().get(position);
                    userClick(firstNode.getUserId());
                } else if (view.getId() == R.id.first_tvReply) {
                    FirstNode firstNode = (FirstNode) mAdapter.getData().get(position);
                    showSoft(2, firstNode.getId().toString(), "-1", firstNode.getUserId(), firstNode.getUserNickName(), firstNode.getUserAvatar(), position, firstNode, null);
                } else if (view.getId() == R.id.first_rlLike) {
                    FirstNode firstNode = (FirstNode) mAdapter.getData().get(position);
                    // status names the action to send, not the current state: a comment already
                    // liked sends "down" and an unliked one sends "up".
                    changeLike(1, String.valueOf(parentPosition), position, firstNode.getId(), firstNode.getIsLike() ? "down" : "up");
                } else if (view.getId() == R.id.second_imgAvatar) {
                    SecondNode secondNode = (SecondNode) baseNodeAdapter.getData().get(position);
                    userClick(secondNode.getUserId());
                } else if (view.getId() == R.id.second_tvCommentNickname) {
                    SecondNode secondNode = (SecondNode) baseNodeAdapter.getData().get(position);
                    userClick(secondNode.getUserId());
                } else if (view.getId() == R.id.second_tvCommentNickname2) {
                    SecondNode secondNode = (SecondNode) baseNodeAdapter.getData().get(position);
                    // The second nickname view shows the user being replied to, so it opens the
                    // profile of beReplyId rather than userId.
                    userClick(secondNode.getBeReplyId());
                } else if (view.getId() == R.id.second_tvCommentContent) {
                    FirstNode firstNode = (FirstNode) mAdapter.getData().get(parentPosition);
                    SecondNode secondNode = (SecondNode) baseNodeAdapter.getData().get(position);
                    // Starts a reply to a reply: pid is the parent comment, hid is this reply and
                    // the recipient is this reply's author. parentPosition is passed so the new
                    // reply lands under the parent comment.
                    showSoft(2, firstNode.getId().toString(), secondNode.getId().toString(), secondNode.getUserId(), secondNode.getUserNickName(), secondNode.getUserAvatar(), parentPosition, firstNode, secondNode);
                } else if (view.getId() == R.id.second_tvReply) {
                    FirstNode firstNode = (FirstNode) mAdapter.getData().get(parentPosition);
                    SecondNode secondNode = (SecondNode) baseNodeAdapter.getData().get(position);
                    showSoft(2, firstNode.getId().toString(), secondNode.getId().toString(), secondNode.getUserId(), secondNode.getUserNickName(), secondNode.getUserAvatar(), parentPosition, firstNode, secondNode);
                } else if (view.getId() == R.id.second_rlLike) {
                    FirstNode firstNode = (FirstNode) mAdapter.getData().get(parentPosition);
                    SecondNode secondNode = (SecondNode) baseNodeAdapter.getData().get(position);
                    // Position here is the flat adapter position of the reply row; setLike reads
                    // the SecondNode back from that same position.
                    changeLike(2, firstNode.getId(), position, secondNode.getId(), secondNode.getIsLike() ? "down" : "up");
                } else if (view.getId() == R.id.more_layoutOpen) {
                    FirstNode firstNode = (FirstNode) mAdapter.getData().get(parentPosition);
                    // The next reply page for this comment. It starts at 1 and setSecondList adds
                    // one after each load.
                    int childNextPage = firstNode.getChildNextPage();
                    getCommentSecondList(firstNode.getId(), childNextPage, parentPosition, firstNode.getReply());
                } else if (view.getId() == R.id.more_layoutClose) {
                    FirstNode firstNode = (FirstNode) mAdapter.getData().get(parentPosition);
                    // Before collapsing, the replies added and removed on the device are folded
                    // into replyCount. For example, 5 replies with 2 added and 1 removed becomes
                    // 6, and both local counters return to 0.
                    if (firstNode.getAddCount() > 0) {
                        firstNode.setReplyCount(firstNode.getReplyCount() + firstNode.getAddCount() - firstNode.getReduce());
                        firstNode.setAddCount(0);
                        firstNode.setReduce(0);
                    }
                    // Resets paging and replaces every loaded reply with one footer that carries
                    // the count, so opening it again fetches from page 1.
                    firstNode.setChildNextPage(1);
                    List<FooterNode> footdata = new ArrayList<>();
                    footdata.add(new FooterNode(firstNode.getReplyCount()));
                    mAdapter.nodeReplaceChildData(firstNode, footdata);
                }
            }
        });
        // Root views are included so that a long press anywhere on a row opens the sheet, not only
        // on its text or avatar.
        mAdapter.addChildLongClickViewIds(R.id.first_root, R.id.first_tvCommentContent,
                R.id.first_imgAvatar, R.id.first_tvCommentNickname, R.id.first_tvReply, R.id.first_rlLike,
                R.id.second_root, R.id.second_imgAvatar, R.id.second_tvCommentNickname, R.id.second_tvCommentNickname2, R.id.second_tvCommentContent, R.id.second_tvReply, R.id.second_rlLike
        );
        mAdapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.first_root || view.getId() == R.id.first_tvCommentContent ||
                        view.getId() == R.id.first_imgAvatar || view.getId() == R.id.first_tvCommentNickname ||
                        view.getId() == R.id.first_tvReply || view.getId() == R.id.first_rlLike) {
                    FirstNode firstNode = (FirstNode) mAdapter.getData().get(position);
                    // Saves the pressed comment as the report target before the sheet opens,
                    // because the report listener reads these fields.
                    mpid = firstNode.getId().toString();
                    j_uid = firstNode.getUserId();
                    String uid = SpUtils.getUserId();
                    if (mComicOrRadioType == 0) {
                        reportStatus = 3;
                    } else {
                        reportStatus = 5;
                    }
                    boolean isSelf = false;
                    // The delete option is offered only when the comment's author id equals the
                    // logged-in user id from SpUtils.
                    if (j_uid.equals(uid)) {
                        isSelf = true;
                    }
                    // A parentPosition of -1 marks a top-level comment for setDelete.
                    showDelete(1, position, -1, firstNode.getId(), isSelf);
                } else if (view.getId() == R.id.second_root ||
                        view.getId() == R.id.second_imgAvatar || view.getId() == R.id.second_tvCommentNickname ||
                        view.getId() == R.id.second_tvCommentNickname2 || view.getId() == R.id.second_tvCommentContent ||
                        view.getId() == R.id.second_tvReply || view.getId() == R.id.second_rlLike) {
                    BaseNodeAdapter baseNodeAdapter = (BaseNodeAdapter) adapter;
                    // The adapter position of the parent comment, which setDelete needs to remove
                    // the reply from that comment's child list.
                    int firstPosition = baseNodeAdapter.findParentNode(position);

                    SecondNode secondNode = (SecondNode) mAdapter.getData().get(position);
                    mpid = secondNode.getId().toString();
                    j_uid = secondNode.getUserId();
                    String uid = SpUtils.getUserId();
                    // This value of 1 is replaced right away by 4 or 6 in the branch below.
                    reportStatus = 1;
                    if (mComicOrRadioType == 0) {
                        reportStatus = 4;
                    } else {
                        reportStatus = 6;
                    }
                    boolean isSelf = false;
                    if (j_uid.equals(uid)) {
                        isSelf = true;
                    }
                    showDelete(2, position, firstPosition, secondNode.getId(), isSelf);
                }
                // Returning true consumes the long press.
                return true;
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        pageNum = 1;
        mPresenter.loadComicReplyData(mChapterId, pageNum,  message_id, rootCommentId, selectType);
    }


    /**
     * The confirm button dismisses the dialog and opens LoginActivity; cancel only dismisses it.
     */
    public void showLoginDialog() {
        final CustomDialog customDialog = new CustomDialog(getActivity(), "提示",
                "您还没登录呢，请先登录哦~", "取消", "登录");
        customDialog.setListener(new CustomDialog.onClickListener() {
            @Override
            public void OnClickConfirm() {
                if (customDialog.isShowing()) {
                    customDialog.dismiss();
                }
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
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

    @OnClick(R.id.ivBack)
    public void addComic(View view) {
        if (SpUtils.getToken() != null) {
            showSoft(1, "0", "-1", null, null, null, -1, null, null);
        } else {
            IntentUtil.toLoginActivity(getActivity());
        }
    }

    @Override
    public void fillData(ComicCommentListApi.Bean data) {
        // A null page leaves the list, the count and the load-more state as they were.
        if (data == null) return;
        commentCount = data.getTotal();
        List<ComicCommentListApi.CommentBean> datas = new ArrayList<>();
        datas = data.getDatas();
        List<FirstNode> nodeData = new ArrayList<>();
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                FirstNode firstNode = new FirstNode();
                firstNode.setContent(datas.get(i).getContent());
                firstNode.setId(datas.get(i).getId());
                firstNode.setIsLike(datas.get(i).isLike());
                firstNode.setLikeCount(datas.get(i).getLikeNum());
                firstNode.setOwnerId("");
                firstNode.setReplyCount(datas.get(i).getReplyNum());
                firstNode.setTime(datas.get(i).getCreateTime());
                // Missing or empty avatar and frame URLs become "" so that the adapter never
                // receives null for them.
                if (datas.get(i).getAvatar() != null && !datas.get(i).getAvatar().isEmpty()) {
                    firstNode.setUserAvatar(datas.get(i).getAvatar());
                } else {
                    firstNode.setUserAvatar("");
                }

                if (datas.get(i).getAvatarFrameUrl() != null && !datas.get(i).getAvatarFrameUrl().isEmpty()) {
                    firstNode.setAvatarFrameUrl(datas.get(i).getAvatarFrameUrl());
                } else {
                    firstNode.setAvatarFrameUrl("");
                }
                firstNode.setUserId(datas.get(i).getUserId());
                firstNode.setUserNickName(datas.get(i).getNickname());
                // The level defaults to "1" and the VIP level to "0" when the server sends no
                // value.
                String userLevel;
                userLevel = "1";
                if (datas.get(i).getLevel() != null) {
                    userLevel = datas.get(i).getLevel() + "";
                }
                String userVipLevel;
                userVipLevel = "0";
                if (datas.get(i).getVipLevel() != null) {
                    userVipLevel = datas.get(i).getVipLevel() + "";
                }
                int isYearVip=0;
                // isYearVip stays 0 unless a VIP level is present and the flag equals 1.
                if(datas.get(i).getVipLevel()!=null&&datas.get(i).getIsYearVip()==1){
                    isYearVip= datas.get(i).getIsYearVip();
                }
                firstNode.setIsYearVip(isYearVip);
                firstNode.setUserLevel(userLevel);
                firstNode.setUserVipLevel(userVipLevel);
                // The page's own reply list is kept on the node as given. It is not turned into
                // child rows here; replies become rows only through getCommentSecondList.
                List<ComicReplyListApi.ReplyBean> childNodeList = datas.get(i).getList();
                firstNode.setReply(childNodeList);
                firstNode.setUserType(datas.get(i).getUserType());
                nodeData.add(firstNode);
            }

            // A blank FirstNode follows every non-empty page, and the page-size check below counts
            // it.
            FirstNode firstNode = new FirstNode();
            nodeData.add(firstNode);
        }
        // Page 1 replaces everything through setList, which also rebuilds the adapter. Later pages
        // are appended.
        if (pageNum == 1) {
            nodeDatas.clear();
            setList(nodeData);
            // When the screen opens on a specific message, the first comment's replies are opened
            // at once if it has any, using adapter position 0.
            if (message_id != null && !isPinglunType) {
                if (datas != null && !datas.isEmpty()) {
                    if (datas.get(0).getReplyNum() > 0) {
                        FirstNode firstNode = (FirstNode) mAdapter.getData().get(0);
                        int childNextPage = firstNode.getChildNextPage();
                        getCommentSecondList(firstNode.getId(), childNextPage, 0, firstNode.getReply());
                    }
                }
            }
        } else {
            setNextList(nodeData);
        }
        // The check expects 12 comments plus the blank node. For example, 12 comments give 13
        // nodes and 13 - 1 = 12, so the page advances; 7 comments give 8 nodes, so loading ends;
        // an empty page gives 0 nodes and also ends.
        if (12 == nodeData.size() - 1) {
            pageNum++;
            setLoadMoreComplete();
        } else {
            setLoadMoreEnd();
        }
        // The count is reset to the server total, which drops any local changes to it.
        // setCommentType(0) then shows the list.
        setCommentCount(commentCount);
        setCommentType(0);
    }

    @Override
    public void fillCircleSubmitCircleData(boolean success, String msg) {
        int type = JsonUtils.getInt(msg, "type");
        String commentId = JsonUtils.getString(msg, "commentId");

        if (type == 0) {
            submitPinglunId = commentId;
        } else {
            submitHuifuId = commentId;
        }

        if (success) {
            // Uses the draft saved by the send handler in showSoft, now carrying the server's id,
            // so the inserted row can later be liked or deleted by that id.
            commentVideo(submitComment, submitPinglunId, submitHuifuId, submitBeReplyUserId, submitBeReplyNickName, submitBeReplyAvatar, submitParentPosition, submitFirstNode, submitSecondNode);
        }
    }

    /**
     * ICircleFriendView requires this callback and the ones below; this screen does nothing with
     * them.
     */
    @Override
    public void fillCircleFriendUpdateData(ArrayList<CircleFriendUpdateListApi.CircleFriendUpdateBean> updateBeans) {

    }

    @Override
    public void fillCircleTypeTitle(List<CircleFriendListBean.ListBean> data) {

    }

    @Override
    public void fillComicListData(List<CircleFriendListBean.ListBean> data) {

    }


    @Override
    public void fillListTitle(List<CircleFriendTitleBean.ListBean> beans) {

    }

    @Override
    public void fillCircleZan(boolean iszan, String commentId) {

    }

    @Override
    public void fillCircleListDetailData(ComicCommentListApi.CommentBean data) {
    }

    @Override
    public void fillCircleTopicListData(ArrayList<CircleTopicBean> data) {

    }

    private LinearLayout ll_share;

    /**
     * type 1 means a new top-level comment. Any other type is a reply: pid is the parent comment,
     * hid is the reply being answered or "-1", and firstPosition is the parent row.
     */
    private void showSoft(final int type, final String pid, final String hid, final String beReplyUserId, final String beReplyNickName, final String beReplyAvatar, final int firstPosition, FirstNode first, SecondNode second) {
        try {
            // One dialog is reused. The send listener is set again on each call, so it always
            // captures this call's arguments.
            if (inputDialog == null) {
                inputDialog = new CommendInputDialog(getActivity(), R.style.dialog_center);
            }
            if (type == 1) {
                inputDialog.setHint("赞美的话，使人快乐~");
            } else {
                inputDialog.setHint("回复 " + beReplyNickName);
            }

            // Caps input at 80 characters.
            inputDialog.setMaxNumber(80);
            inputDialog.showKeyboard();
            inputDialog.show();
            inputDialog.setmOnTextSendListener(new CommendInputDialog.OnTextSendListener() {
                @Override
                public void onClickSend(String s) {
                    // Removes every space, including the ones inside the text, so "a b c" is sent
                    // as "abc". Input made only of spaces becomes empty and shows the toast
                    // instead.
                    String strComment = s.replace(" ", "");
                    if (!TextUtils.isEmpty(strComment)) {
                        if (type == 1) {
                            // A top-level post sends "0" as both parent and reply id and leaves
                            // the recipient empty.
                            mPresenter.addComicCommentAndReply(comicId, "0", "0", strComment, "", "", "", mChapterId, selectType);
                        } else {
                            mPresenter.addComicCommentAndReply(comicId, pid, hid, strComment, "", "", beReplyUserId, mChapterId, selectType);
                        }
                        // These fields are set after the request call and read in
                        // fillCircleSubmitCircleData, so the result must arrive after this handler
                        // returns.
                        submitComment = strComment;
                        submitPinglunId = pid;
                        submitHuifuId = hid;
                        submitBeReplyUserId = beReplyUserId;
                        submitBeReplyNickName = beReplyNickName;
                        submitBeReplyAvatar = beReplyAvatar;
                        submitParentPosition = firstPosition;
                        submitFirstNode = first;
                        submitSecondNode = second;
                    } else {
                        Toast.makeText(getActivity(), "请输入聊天内容", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onInputTextString(String s) {

                }
            });
            // The share row is hidden each time the dialog opens.
            ll_share = inputDialog.findViewById(R.id.ll_share);
            ll_share.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A delete/report sheet for each long press; its listeners act on the item pressed.
     */
    private void showDelete(final int type, final int position, final int parentPosition, final String id, boolean isSelf) {
        // delete is offered only on one's own comment, so the sheet is made for this item
        deleteDialog = new CommendDeleteDialog(getActivity(), R.style.dialog_center, isSelf);
        deleteDialog.show();
        deleteDialog.setOnDeleteListener(new CommendDeleteDialog.OnDeleteListener() {
            @Override
            public void onClickDelete() {
                // Delete removes the item from the list and sends the request before the sheet
                // closes.
                deleteComment(type, position, parentPosition, id);
                deleteDialog.dismiss();
            }

            @Override
            public void onClickReport() {
                deleteDialog.dismiss();
                CommendReportDialog commendReportDialog = new CommendReportDialog(getActivity(), R.style.dialog_center);
                commendReportDialog.show();
                commendReportDialog.setOnReportListener(new CommendReportDialog.OnReportListener() {
                    @Override
                    public void onClickReport(String content) {
                        // The author, item id and target type come from the fields set by the long
                        // press that opened this sheet.
                        reportAdd(j_uid, mpid, reportStatus, content, comicId);
                    }
                });
            }
        });
    }

    /**
     * The address parameter carries the reason the user typed, and the report type is always
     * "SPAM_MESSAGES". comicId is accepted but not sent. The callback is built with the host cast
     * to ChapterCommentActivity, so any other host throws a ClassCastException.
     */
    private void reportAdd(String j_uid, String mpid, int reportStatus, String address, String comicId) {
        EasyHttp.post(getActivity())
                .api(new ReportApi()
                        .setReportedUserId(j_uid)
                        .setReportedTargetType(String.valueOf(reportStatus))
                        .setReportedTargetId(mpid)
                        .setReportType("SPAM_MESSAGES")
                        .setReason(address)
                )
                .request(new HttpCallbackProxy<HttpData<String>>((ChapterCommentActivity) getActivity()) {
                    @Override
                    public void onHttpSuccess(HttpData<String> comicList) {
                        // Shows the server's message, or a default success text when data is null.
                        ToastUtils.showShort(comicList.getData() == null ? "举报成功" : comicList.getData());
                    }
                });
    }

    private void userClick(String userId) {
        try {
            // The JSON object is built only for the log line. The navigation below uses userId
            // alone.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "comment");
            jsonObject.put("userId", userId);
            Log.i("VideoPlayModule", "onClick:----------->" + jsonObject.toString());
            IntentUtil.ToCircleUserInfoActivity(getActivity(), userId);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("VideoPlayModule", "捕获异常--onClick:----------->" + e.getMessage().toString());
        }
    }

    /**
     * isRefresh true starts again from page 1; false continues from the current pageNum.
     */
    private void getFirstList(boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
        }
        mPresenter.loadComicReplyData(mChapterId, pageNum, message_id, rootCommentId, selectType);
    }

    /**
     * Both branches send the same ids with a page size of 12. parentPosition and commentId are
     * captured so the response is attached to the comment that asked for it. replyBeans is not
     * read.
     */
    private void getCommentSecondList(String commentId, int page, int parentPosition, List<ComicReplyListApi.ReplyBean> replyBeans) {
        if (mComicOrRadioType == 0) {
            EasyHttp.post(getActivity())
                    .api(new ComicReplyListApi()
                            .setCommentId(commentId)
                            .setMessageId(message_id)
                            .setRootCommentId(rootCommentId)
                            .setPage(page)
                            .setSize(12))
                    .request(new HttpCallbackProxy<HttpData<ComicReplyListApi.Bean>>((ChapterCommentActivity) getActivity()) {
                        @Override
                        public void onHttpSuccess(HttpData<ComicReplyListApi.Bean> replyBeanHttpData) {
                            // getData() is read without a null check, so a response with no data
                            // object throws here.
                            ArrayList<ComicReplyListApi.ReplyBean> data = replyBeanHttpData.getData().getDatas();
                            setReplyList(data, parentPosition, commentId);
                        }
                    });
        } else {
            EasyHttp.post(getActivity())
                    .api(new RadioReplyListApi()
                            .setCommentId(commentId)
                            .setMessageId(message_id)
                            .setRootCommentId(rootCommentId)
                            .setPage(page)
                            .setSize(12))
                    .request(new HttpCallbackProxy<HttpData<RadioReplyListApi.Bean>>((ChapterCommentActivity) getActivity()) {
                        @Override
                        public void onHttpSuccess(HttpData<RadioReplyListApi.Bean> replyBeanHttpData) {
                            ArrayList<ComicReplyListApi.ReplyBean> data = replyBeanHttpData.getData().getDatas();
                            setReplyList(data, parentPosition, commentId);
                        }
                    });
        }
    }

    /**
     * An empty page still reaches setSecondList, which still adds one to the parent's next page
     * number.
     */
    private void setReplyList(ArrayList<ComicReplyListApi.ReplyBean> data, int parentPosition, String parentId) {
        List<SecondNode> nodeData = new ArrayList<>();
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                SecondNode secondNode = new SecondNode();

                if (data.get(i).getBeReplyAvatar() != null && !data.get(i).getBeReplyAvatar().isEmpty()) {
                    secondNode.setBeReplyAvatar(data.get(i).getBeReplyAvatar());
                } else {
                    secondNode.setBeReplyAvatar("");
                }
                // Null fields from the server become "" or default levels, matching the defaults
                // used in fillData.
                secondNode.setBeReplyId(data.get(i).getBeReplyUserId() == null ? "" : data.get(i).getBeReplyUserId() + "");
                secondNode.setBeReplyNickName(data.get(i).getBeReplyNickName() != null ? data.get(i).getBeReplyNickName() : "");
                secondNode.setBeReplyUserLevel(data.get(i).getBeReplyUserLevel() != null ? data.get(i).getBeReplyUserLevel() : "1");
                secondNode.setBeReplyUserVipLevel(data.get(i).getBeReplyUserVipLevel() == null ? "0" : data.get(i).getBeReplyUserVipLevel());
                secondNode.setContent(data.get(i).getContent());
                secondNode.setId(data.get(i).getId());
                // The parent comment's id is kept on each reply so that setLike can send it with
                // the reply id.
                secondNode.setParentId(parentId);
                secondNode.setIsLike(data.get(i).isLike());
                secondNode.setLikeCount(data.get(i).getLikeNum());
                secondNode.setTime(data.get(i).getCreateTime() == null ? "" : data.get(i).getCreateTime());
                if (data.get(i).getAvatar() != null && !data.get(i).getAvatar().isEmpty()) {
                    secondNode.setUserAvatar(data.get(i).getAvatar());
                } else {
                    secondNode.setUserAvatar("");
                }

                secondNode.setUserId(data.get(i).getUserId() + "");
                secondNode.setUserNickName(data.get(i).getNickname() == null ? "" : data.get(i).getNickname());
                secondNode.setUserLevel(data.get(i).getLevel() != null ? data.get(i).getLevel() : "1");
                secondNode.setUserVipLevel(data.get(i).getVipLevel() != null ? data.get(i).getVipLevel() : "0");
                secondNode.setAvatarFrameUrl(data.get(i).getAvatarFrameUrl() != null ? data.get(i).getAvatarFrameUrl() : "");
                // Integer.parseInt throws NumberFormatException if userType is null or not a whole
                // number.
                secondNode.setUserType(Integer.parseInt(data.get(i).getUserType()));
                secondNode.setBeReplyUserLevel(data.get(i).getBeReplyUserLevel()!= null ? data.get(i).getBeReplyUserLevel() : "1");
                secondNode.setBeReplyUserType(data.get(i).getBeReplyUserType());
                nodeData.add(secondNode);
            }
        }
        setSecondList(parentPosition, nodeData);
    }

    /**
     * Fills in the current user's profile and inserts the new comment or reply locally, without
     * reloading the page.
     */
    private void commentVideo(String content, String pid, String hid, String beReplyUserId, String beReplyNickName, String beReplyUserAvatar, int firstPosition, FirstNode first, SecondNode second) {
        String userId = SpUtils.getUserId();
        // Defaults used when MyApplication.userInfoBean is null: the nickname "自己", no avatar,
        // level "1" and VIP "0".
        String userNickName = "自己";
        String userAvatar = "";
        String userLevel = "1";
        String userVipLevel = "0";
        String avatarFrameUrl = "";
        int isYearVip= 0;
        if (MyApplication.userInfoBean != null) {
            userNickName = MyApplication.userInfoBean.getNickName();


            if (MyApplication.userInfoBean.getAvatarUrl() != null && !MyApplication.userInfoBean.getAvatarUrl().isEmpty()) {
                userAvatar = MyApplication.userInfoBean.getAvatarUrl();
            } else {
                userAvatar = "";
            }

            if (MyApplication.userInfoBean.getAvatarFrameUrl() != null && !MyApplication.userInfoBean.getAvatarFrameUrl().isEmpty()) {
                avatarFrameUrl = MyApplication.userInfoBean.getAvatarFrameUrl();
            } else {
                avatarFrameUrl = "";
            }

            // A level or VIP level replaces the default only when it is above 0.
            if (MyApplication.userInfoBean.getLevel() > 0) {
                userLevel = MyApplication.userInfoBean.getLevel() + "";
            }

            if (MyApplication.userInfoBean.getViplevel() > 0) {
                userVipLevel = MyApplication.userInfoBean.getViplevel() + "";
            }
            if(MyApplication.userInfoBean.getViplevel() > 0&&MyApplication.userInfoBean.getIsYearVip()==1){
                isYearVip=1;
            }
        }
        // A firstPosition of -1 was set by addComic for top-level posts. Any other value is the
        // parent's adapter position.
        boolean isCommentOne = false;
        if (firstPosition == -1) {
            isCommentOne = true;
        } else {
            isCommentOne = false;
        }
        if (isCommentOne) {//一级
            // pid here is the server's new comment id, set in fillCircleSubmitCircleData. A reply
            // uses hid in the same way.
            setCommentOne(pid, userId, userNickName, userAvatar, content, "", userLevel, userVipLevel, avatarFrameUrl,isYearVip);
        } else {//二级
            setCommentTwo(hid, userId, userNickName, userAvatar, content, "", beReplyUserId, beReplyNickName, beReplyUserAvatar, firstPosition, userLevel, userVipLevel, avatarFrameUrl);
        }
    }

    /**
     * Thin wrapper; setLike changes the row and sends the request.
     */
    private void changeLike(int type, String postId, int position, String commentReplyId, String status) {
        setLike(type, postId, position, commentReplyId, status);
    }

    private void deleteComment(int type, int position, int parentPosition, String id) {
        setDelete(type, position, parentPosition, id);
    }

    /**
     * Changes the like state and count on the device first, then sends the request. For example, a
     * liked comment with 7 likes tapped with "down" shows 6 before the server answers.
     */
    public void setLike(int type, String parentId, int firstPosition, String commentReplyId, String status) {
        if (type == 1) {
            // For type 1 the value in firstPosition is the flat adapter position of the comment
            // row.
            FirstNode firstNode = (FirstNode) mAdapter.getData().get(firstPosition);
            if (status.equals("up")) {
                firstNode.setIsLike(true);
                firstNode.setLikeCount(firstNode.getLikeCount() + 1);
            } else {
                firstNode.setIsLike(false);
                firstNode.setLikeCount(firstNode.getLikeCount() - 1);
            }
            // setData puts the changed node back so that its row is redrawn.
            mAdapter.setData(firstPosition, firstNode);

            // A comment like sends the comment id with "0" as the reply id; a reply like below
            // sends the parent id and the reply id.
            mPresenter.addComicZan(mChapterId, String.valueOf(commentReplyId), "0", false);
        } else if (type == 2) {
            // For type 2 the value is the flat adapter position of the reply row.
            SecondNode secondNode = (SecondNode) mAdapter.getData().get(firstPosition);
            if (status.equals("up")) {
                secondNode.setIsLike(true);
                secondNode.setLikeCount(secondNode.getLikeCount() + 1);
            } else {
                secondNode.setIsLike(false);
                secondNode.setLikeCount(secondNode.getLikeCount() - 1);
            }
            mAdapter.setData(firstPosition, secondNode);
            String replyId = secondNode.getId().toString();
            mPresenter.addComicZan(mChapterId, secondNode.getParentId() == null ? "" : secondNode.getParentId().toString(), replyId, false);
        }
    }

    private void setList(List<FirstNode> data) {
        // Called only for page 1, after fillData has cleared nodeDatas, so the list ends up
        // holding just this page.
        try {
            if (nodeDatas != null && data != null) {
                nodeDatas.addAll(data);
            }
            if (nodeDatas != null) {

                // Rebuilds the adapter and its listeners before setting the data, which also
                // clears any replies that were open.
                initReplyRc();
                mAdapter.setList(nodeDatas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setNextList(List<FirstNode> data) {
        // Appends after the rows already present, including the previous page's blank node.
        mAdapter.addData(data);
    }

    private void setDelete(int type, int position, int parentPosition, String id) {
        if (type == 1) {
            // A comment is removed together with its replies, so the count drops by replies plus
            // one. For example, 40 with 3 replies becomes 36.
            int replyNum = ((FirstNode) mAdapter.getData().get(position)).getReplyCount();
            mAdapter.removeAt(position);
            setCommentCount(commentCount - replyNum - 1);
            deleteFirstNode(id);
        } else {
            FirstNode firstNode = (FirstNode) mAdapter.getData().get(parentPosition);
            // setReduceOne is counted in the footer formula replyCount + addCount - reduce and
            // folded back in when the replies are collapsed.
            firstNode.setReduceOne();
            mAdapter.setData(parentPosition, firstNode);
            int truePosition = -1;
            // Skips the last child because it is taken to be the footer. A reply added by
            // setCommentTwo to a comment with no children has no footer after it, so it is missed
            // here and removed by the flat removeAt fallback.
            for (int i = 0; i < ((BaseNode) mAdapter.getData().get(parentPosition)).getChildNode().size() - 1; i++) {
                SecondNode secondNode = (SecondNode) ((BaseNode) mAdapter.getData().get(parentPosition)).getChildNode().get(i);
                if (secondNode.getId().equals(id)) {
                    truePosition = i;
                }
            }
            if (truePosition != -1) {
                mAdapter.nodeRemoveData((BaseNode) mAdapter.getData().get(parentPosition), truePosition);
            } else {
                mAdapter.removeAt(position);
            }
            setCommentCount(commentCount - 1);
            // The server request is sent after the local removal; its empty success handler leaves
            // the list as it is.
            deleteSecondNode(id);
        }
    }

    private void deleteFirstNode(String id) {
        EasyHttp.post(getActivity())
                .api(new ComicCircleDeleteCommentApi()
                        .setCommentId(id)
                )
                .request(new HttpCallbackProxy<HttpData<String>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<String> response) {

                    }
                });
    }

    private void deleteSecondNode(String id) {
        EasyHttp.post(getActivity())
                .api(new ComicCircleDeleteReplyApi()
                        .setReplyId(id)
                )
                .request(new HttpCallbackProxy<HttpData<String>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<String> response) {

                    }
                });
    }

    /**
     * These three wrappers set the load-more footer to: more pages available, no more pages, or
     * failed.
     */
    private void setLoadMoreComplete() {
        mAdapter.getLoadMoreModule().loadMoreComplete();
    }

    private void setLoadMoreEnd() {
        mAdapter.getLoadMoreModule().loadMoreEnd();
    }

    private void setLoadMoreFail() {
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public void showErrorView(String error) {
        // A failed comment page marks the load-more failed; its footer asks for the page again.
        // A failed post leaves the footer as it is.
        if (mAdapter.getLoadMoreModule().isLoading()) {
            setLoadMoreFail();
        }
    }

    @Override
    public void getDataFinish() {
    }


    /**
     * 1 hides both the list and the error layout, 2 shows only the error layout, and any other
     * value shows only the list.
     */
    public void setCommentType(int isNetError) {
        if (isNetError == 1) {
            mRecyclerView.setVisibility(View.GONE);
            layoutNetError.setVisibility(View.GONE);
        } else if (isNetError == 2) {
            mRecyclerView.setVisibility(View.GONE);
            layoutNetError.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            layoutNetError.setVisibility(View.GONE);
        }
    }

    /**
     * Expects the parent comment's last child to be a FooterNode. New replies are inserted before
     * it, and then its state is set.
     */
    public void setSecondList(int parentPosition, List<SecondNode> data) {

        // Drops incoming replies whose ids are already shown, such as ones the user just posted
        // that also appear in this page.
        for (int i = 0; i < ((BaseNode) mAdapter.getData().get(parentPosition)).getChildNode().size() - 1; i++) {
            SecondNode secondNode = (SecondNode) ((BaseNode) mAdapter.getData().get(parentPosition)).getChildNode().get(i);
            for (int j = 0; j < data.size(); j++) {
                if (secondNode.getId().equals(data.get(j).getId())) {
                    data.remove(j);
                }
            }
        }

        // Inserting at size - 1 places the new page just before the footer.
        mAdapter.nodeAddData((BaseNode) mAdapter.getData().get(parentPosition), ((BaseNode) mAdapter.getData().get(parentPosition)).getChildNode().size() - 1, data);
        FirstNode firstNode = (FirstNode) mAdapter.getData().get(parentPosition);
        // The page number goes up even when the page added nothing.
        firstNode.setChildNextPage(firstNode.getChildNextPage() + 1);
        mAdapter.setData(parentPosition, firstNode);
        List<BaseNode> childNodeData = ((BaseNode) mAdapter.getData().get(parentPosition)).getChildNode();
        if (childNodeData.size() == 0) {
            return;
        }
        // Worked case: with replyCount 20 and nothing added or removed, page 1 leaves 12 replies
        // plus the footer and 12 < 20 gives 1; page 2 reaches 20 and gives 2. With no replies
        // loaded, neither branch runs.
        FooterNode foot = (FooterNode) childNodeData.get(((BaseNode) mAdapter.getData().get(parentPosition)).getChildNode().size() - 1);
        // 1: more replies can be loaded, 2: all replies shown
        if (firstNode.getChildNode().size() - 1 > 0 && firstNode.getChildNode().size() - 1 < firstNode.getReplyCount() + firstNode.getAddCount() - firstNode.getReduce()) {
            foot.setShow(1);
            mAdapter.nodeSetData((BaseNode) mAdapter.getData().get(parentPosition), ((BaseNode) mAdapter.getData().get(parentPosition)).getChildNode().size() - 1, foot);
        } else if (firstNode.getChildNode().size() - 1 >= firstNode.getReplyCount() + firstNode.getAddCount() - firstNode.getReduce()) {
            foot.setShow(2);
            mAdapter.nodeSetData((BaseNode) mAdapter.getData().get(parentPosition), ((BaseNode) mAdapter.getData().get(parentPosition)).getChildNode().size() - 1, foot);
        }
    }

    /**
     * Adds the user's new comment at the top of the list with no likes or replies and the time
     * label "刚刚".
     */
    public void setCommentOne(String id, String userId, String userNickName, String userAvatar, String content, String ownerId, String level, String vipLevel, String avatarUrl,int isYearVip) {

        boolean isSetFootData = false;
        // Recorded before the insert: an empty list also gets load-more ended, so no page request
        // is triggered by the one new row.
        if (mAdapter.getData().size() == 0) {
            isSetFootData = true;
        }
        FirstNode firstNode = new FirstNode();
        firstNode.setId(id);
        firstNode.setContent(content);
        firstNode.setUserId(userId);
        firstNode.setUserNickName(userNickName);
        firstNode.setUserAvatar(userAvatar);
        firstNode.setAvatarFrameUrl(avatarUrl);
        firstNode.setIsLike(false);
        firstNode.setOwnerId(ownerId);
        firstNode.setUserVipLevel(vipLevel);
        firstNode.setIsYearVip(isYearVip);
        firstNode.setReplyCount(0);
        firstNode.setLikeCount(0);
        firstNode.setTime("刚刚");
        firstNode.setUserLevel(level);
        mAdapter.addData(0, firstNode);
        // Scrolls to the top so that the new comment at position 0 can be seen.
        mRecyclerView.scrollToPosition(0);
        setCommentCount(commentCount + 1);
        if (isSetFootData) {
            setLoadMoreEnd();
        }
    }

    /**
     * Adds the user's new reply under the parent comment at firstPosition, and adds one to the
     * total.
     */
    public void setCommentTwo(String id, String userId, String userNickName, String userAvatar, String content, String ownerId, String beReplyId, String beReplyNickName, String beReplyAvatar, int firstPosition, String level, String vipLevel, String avatarUrl) {
        SecondNode secondNode = new SecondNode();
        secondNode.setId(id);
        secondNode.setUserId(userId);
        secondNode.setUserNickName(userNickName);
        secondNode.setUserAvatar(userAvatar);
        secondNode.setContent(content);
        secondNode.setOwnerId(ownerId);
        secondNode.setBeReplyId(beReplyId);
        secondNode.setUserVipLevel(vipLevel);
        secondNode.setAvatarFrameUrl(avatarUrl);
        secondNode.setBeReplyNickName(beReplyNickName);
        secondNode.setBeReplyAvatar(beReplyAvatar);
        secondNode.setIsLike(false);
        secondNode.setLikeCount(0);
        secondNode.setUserLevel(level);
        // A parent with no children has never been opened, so the reply becomes its only child and
        // no footer is added.
        if (((BaseNode) mAdapter.getData().get(firstPosition)).getChildNode().size() == 0) {
            // When the data holds only this one comment, a blank FirstNode is added to the list
            // to match the trailing node that fillData appends.
            if (mAdapter.getData().size() == 1) {
                FirstNode foot = new FirstNode();
                mAdapter.addData(foot);
            }
            mAdapter.nodeAddData((BaseNode) mAdapter.getData().get(firstPosition), secondNode);
            FirstNode firstNode = (FirstNode) mAdapter.getData().get(firstPosition);
            // addCountOne keeps the footer count and the collapse count right without a reload.
            firstNode.setAddCountOne();
            mAdapter.setData(firstPosition, firstNode);
        } else {
            BaseNode lastNode = (BaseNode) ((BaseNode) mAdapter.getData().get(firstPosition)).getChildNode().get(((BaseNode) mAdapter.getData().get(firstPosition)).getChildNode().size() - 1);
            // The reply goes last, but if a footer closes the list it goes just before the footer
            // so that the footer stays last.
            if (lastNode instanceof SecondNode) {
                mAdapter.nodeAddData((BaseNode) mAdapter.getData().get(firstPosition), ((BaseNode) mAdapter.getData().get(firstPosition)).getChildNode().size(), secondNode);
            } else if (lastNode instanceof FooterNode) {
                mAdapter.nodeAddData((BaseNode) mAdapter.getData().get(firstPosition), ((BaseNode) mAdapter.getData().get(firstPosition)).getChildNode().size() - 1, secondNode);
            }
            FirstNode firstNode = (FirstNode) mAdapter.getData().get(firstPosition);
            firstNode.setAddCountOne();
            mAdapter.setData(firstPosition, firstNode);
        }
        setCommentCount(commentCount + 1);
    }

    private void setCommentCount(int commentCount) {
        // Stores the value and shows it as "N条评论", so every local change to the count passes
        // through here.
        this.commentCount = commentCount;
        tvCommentCount.setText(this.commentCount + "条评论");
    }

    @Override
    public void ShowToast(String msg) {
    }


    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

    }


}
