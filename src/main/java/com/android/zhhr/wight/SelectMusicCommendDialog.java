/*
 * Shows a bottom-sheet comment thread for one radio item, titled with the chapter name. It pages
 * top-level comments from the server, expands and folds reply lists under each comment, and lets
 * the user post, like, remove or report entries. initView builds the list through initReplyRc and
 * requests page 1. fillData turns each page into FirstNode rows, while getCommentSecondList and
 * setReplyList turn reply pages into SecondNode children that setSecondList places. A post goes
 * showSoft → addComicCommentAndReply → fillCircleSubmitCircleData → commentVideo, and the submit*
 * fields carry its target from the click to the server answer.
 */
package com.android.zhhr.wight;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.android.zhhr.R;
import com.android.zhhr.application.MyApplication;
import com.android.zhhr.http.api.ComicChaptersApi;
import com.android.zhhr.http.api.ComicCommentListApi;
import com.android.zhhr.http.api.ComicReplyListApi;
import com.android.zhhr.http.api.RadioCommentLikeApi;
import com.android.zhhr.http.api.RadioCommentListApi;
import com.android.zhhr.http.api.RadioCommentSubmitApi;
import com.android.zhhr.http.api.RadioReplyListApi;
import com.android.zhhr.http.api.ReportApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.utils.SpUtils;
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
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.request.PostRequest;
import com.music.player.lib.bean.MusicAlarmSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放音乐评论
 */
public class SelectMusicCommendDialog extends BottomSheetDialog {
    /**
     * Node adapter holding top-level FirstNode rows with their SecondNode and FooterNode children
     * in one flat list; the getData positions used throughout are flat positions in that list.
     */
    private CommendAdapter mAdapter;
    /**
     * Backing list for page 1 only: fillData clears it and setList appends into it, while later
     * pages go straight to the adapter through setNextList.
     */
    private List<BaseNode> nodeDatas = new ArrayList<>();
    /**
     * Next page of top-level comments to request; starts at 1, is reset to 1 by the sort buttons,
     * and is raised by fillData only after a full page of 12 arrives.
     */
    private int pageNum = 1;
    private int totalPage = 1;
    /**
     * Header total, seeded from the server total on each page and then adjusted locally by posts
     * and removals through setCommentCount.
     */
    private int commentCount = 0;
    /**
     * Target of the pending post: showSoft writes these fields when the user presses send, and
     * fillCircleSubmitCircleData reads them when the server answers, first overwriting either
     * submitPinglunId or submitHuifuId with the new server id.
     */
    private String submitComment = "";    //提交的评论内容
    private String submitPinglunId = "";      //1级评论id
    private String submitHuifuId = "";       //回复评论内容:判断该回复是否为子评论回复;ID=PID:子评论回复;ID=1级评论id:1级评论回复
    private String submitBeReplyUserId = "";    //回复评论内容:子评论被回复用户ID
    private String submitBeReplyNickName = "";  //回复评论内容:子评论被回复用户名称
    private String submitBeReplyAvatar = "";    //回复评论内容:子评论被回复用户头像
    /**
     * Flat position of the comment being answered, or -1 for a new top-level comment; commentVideo
     * uses -1 to choose setCommentOne over setCommentTwo.
     */
    private int submitParentPosition = 0;
    RecyclerView mRecyclerView;
    private FirstNode submitFirstNode = new FirstNode();
    private SecondNode submitSecondNode = new SecondNode();
    private CommendInputDialog inputDialog;
    private CommendDeleteDialog deleteDialog;
    private OnReportListener mOnDeleteListener;
    private Context mContext;
    /**
     * j_uid, mpid and reportStatus describe the entry last long-pressed: its author, its id and a
     * target-type code (3 or 5 for a comment, 4 or 6 for a reply, chosen by mComicOrRadioType);
     * reportAdd sends them if the user then reports.
     */
    private String j_uid = "";
    private String mpid = "";
    private int reportStatus = 0;
    TextView tv_title_num;
    /**
     * Sent as the radio id in every list, submit, like and report request; the constructor sets it
     * from its mComicId argument.
     */
    private String comicId = "0";
    private ComicChaptersApi.ComicChaptersBean mComicChaptersBean;
    private String mComicId;
    private int mComicOrRadioType = 0;   //0动漫  1广播
    private String message_id = "0";    //消息id
    private String rootCommentId = "0";  //根评论id

    /**
     * Passed to the adapter and checked in fillData: when false, page 1 also opens the first
     * comment's replies.
     */
    private boolean isPinglunType = true;//是动漫评论，还是动漫回复
    /**
     * Sort code sent with list requests: 0 after the hot button, 1 after the new button.
     */
    private int sortType = 0;
    private BaseActivity mActivity;

    public interface OnReportListener {
        void onClickReport(MusicAlarmSetting musicId);
    }

    /**
     * comicType is passed to BottomSheetDialog as its theme resource. The layout is set before
     * initView so its findViewById calls find the views. Loading starts at once and reads
     * mActivity and mComicChaptersBean, so both must be non-null here.
     */
    public SelectMusicCommendDialog(Context mContext, int comicType, String mComicId, ComicChaptersApi.ComicChaptersBean mComicChaptersBean, BaseActivity mActivity) {
        super(mContext, comicType);
        setContentView(R.layout.select_music_commend_dialog);
        this.mContext = mContext;
        this.mComicChaptersBean = mComicChaptersBean;
        this.comicId = mComicId;
        this.mActivity = mActivity;
        initView();
    }

    private void initView() {
        ((ImageView) findViewById(R.id.iv_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The adapter must exist before the first request, because fillData writes into mAdapter.
        initReplyRc();
        // pageNum is reset before the request so that fillData treats the answer as page 1.
        pageNum = 1;
        loadComicReplyData(comicId, 1, message_id, rootCommentId, sortType);
    }

    public void setOnReportListener(OnReportListener mOnDeleteListener) {
        this.mOnDeleteListener = mOnDeleteListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
    }

    private void initReplyRc() {
        TextView tv_add = findViewById(R.id.tv_add);
        TextView tv_title_name = findViewById(R.id.tv_title_name);
        LinearLayout ll_rcview = findViewById(R.id.ll_rcview);
        // Looked up here before any answer arrives, since setCommentCount writes the total into
        // this view.
        tv_title_num = findViewById(R.id.tv_title_num);
        final TextView tv_comment_hot = findViewById(R.id.tv_comment_hot);
        final TextView tv_comment_new = findViewById(R.id.tv_comment_new);
        // The hot and new buttons swap highlight colours, reset paging to 1 and reload; because
        // pageNum is 1, fillData then replaces the old rows.
        tv_title_name.setText(mComicChaptersBean.getChapterName());
        tv_comment_hot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_comment_hot.setTextColor(mActivity.getResources().getColor(R.color.colorPrimary2));
                tv_comment_new.setTextColor(mActivity.getResources().getColor(R.color.base_text_deep_color));
                pageNum = 1;
                sortType = 0;
                loadComicReplyData(comicId, pageNum, message_id, rootCommentId, sortType);
            }
        });
        tv_comment_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_comment_new.setTextColor(mActivity.getResources().getColor(R.color.colorPrimary2));
                tv_comment_hot.setTextColor(mActivity.getResources().getColor(R.color.base_text_deep_color));
                pageNum = 1;
                sortType = 1;
                loadComicReplyData(comicId, pageNum, message_id, rootCommentId, sortType);
            }
        });
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A top-level post needs a stored token. Type 1 with parentPosition -1 and no
                // nodes makes commentVideo insert a new first-level row; without a token the login
                // screen opens instead.
                if (SpUtils.getToken() != null) {  // 需要验证token
                    showSoft(1, "0", "-1", null, null, null, -1, null, null);
                } else {
                    IntentUtil.toLoginActivity(mActivity);
                }
            }
        });
        mRecyclerView = findViewById(R.id.rv_select_share);
        DisplayMetrics outMetrics = new DisplayMetrics();

        mActivity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

        int screenHeight = outMetrics.heightPixels;

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Each call builds a new adapter and rebinds every listener. setList calls this method
        // again on each first-page load, and the handlers read the mAdapter field, so they act on
        // whichever adapter was built last.
        mAdapter = new CommendAdapter(message_id, isPinglunType, mActivity);

        mRecyclerView.setAdapter(mAdapter);
        // Load-more requests the field pageNum, which fillData advanced after the previous full
        // page; getFirstList(false) keeps that value.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getFirstList(false);
            }
        });
        mAdapter.setEmptyView(R.layout.view_comment_empty);
        mAdapter.addChildClickViewIds(R.id.first_tvCommentContent, R.id.first_imgAvatar, R.id.first_tvCommentNickname,
                R.id.first_tvReply, R.id.first_rlLike, R.id.second_imgAvatar, R.id.second_tvCommentNickname,
                R.id.second_tvCommentNickname2, R.id.second_tvCommentContent, R.id.second_tvReply, R.id.second_rlLike
                , R.id.more_layoutOpen, R.id.more_layoutClose);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the flat position of the tapped row. For reply and footer rows,
                // findParentNode gives the flat position of their FirstNode; for first-level
                // views, position itself is the FirstNode.
                BaseNodeAdapter nodeAdapter = (BaseNodeAdapter) adapter;
                int parentPosition = nodeAdapter.findParentNode(position);
                if (view.getId() == R.id.first_tvCommentContent) {
                    FirstNode firstNode = (FirstNode) mAdapter.getData().get(position);
                    // Tapping a comment's text or reply button opens the input to answer it.
                    // huifuId "-1" makes addComicCommentAndReply send reply user "0", and the row
                    // position becomes the new reply's parentPosition.
                    showSoft(2, firstNode.getId().toString(), "-1", firstNode.getUserId(), firstNode.getUserNickName(),
                            firstNode.getUserAvatar(), position, firstNode, null);
                } else if (view.getId() == R.id.first_imgAvatar) {
                    FirstNode firstNode = (FirstNode) mAdapter.getData().get(position);
                    userClick(firstNode.getUserId());
                } else if (view.getId() == R.id.first_tvCommentNickname) {
                    FirstNode firstNode = (FirstNode) mAdapter.getData().get(position);
                    userClick(firstNode.getUserId());
                } else if (view.getId() == R.id.first_tvReply) {
                    FirstNode firstNode = (FirstNode) mAdapter.getData().get(position);
                    showSoft(2, firstNode.getId().toString(), "-1", firstNode.getUserId(), firstNode.getUserNickName(),
                            firstNode.getUserAvatar(), position, firstNode, null);
                } else if (view.getId() == R.id.first_rlLike) {
                    FirstNode firstNode = (FirstNode) mAdapter.getData().get(position);
                    // Sends "down" when the row is already liked and "up" otherwise; setLike
                    // changes the row before the request goes out.
                    changeLike(1, String.valueOf(parentPosition), position, firstNode.getId(), firstNode.getIsLike() ? "down" : "up");

                } else if (view.getId() == R.id.second_imgAvatar) {
                    SecondNode secondNode = (SecondNode) nodeAdapter.getData().get(position);
                    userClick(secondNode.getUserId());
                } else if (view.getId() == R.id.second_tvCommentNickname) {
                    SecondNode secondNode = (SecondNode) nodeAdapter.getData().get(position);
                    userClick(secondNode.getUserId());
                } else if (view.getId() == R.id.second_tvCommentNickname2) {
                    SecondNode secondNode = (SecondNode) nodeAdapter.getData().get(position);
                    // The second nickname is the replied-to user, so the tap opens that user's
                    // page rather than the reply author's.
                    userClick(secondNode.getBeReplyId());
                } else if (view.getId() == R.id.second_tvCommentContent) {
                    FirstNode firstNode = (FirstNode) mAdapter.getData().get(parentPosition);
                    SecondNode secondNode = (SecondNode) nodeAdapter.getData().get(position);
                    // Answering a reply keeps the top-level comment id as pinglunId, passes the
                    // reply id as huifuId, and names the reply's author as the replied-to user;
                    // the new node goes under the comment at parentPosition.
                    showSoft(2, firstNode.getId().toString(), secondNode.getId().toString(), secondNode.getUserId(),
                            secondNode.getUserNickName(), secondNode.getUserAvatar(), parentPosition, firstNode, secondNode);
                } else if (view.getId() == R.id.second_tvReply) {
                    FirstNode firstNode = (FirstNode) mAdapter.getData().get(parentPosition);
                    SecondNode secondNode = (SecondNode) nodeAdapter.getData().get(position);
                    showSoft(2, firstNode.getId().toString(), secondNode.getId().toString(), secondNode.getUserId(),
                            secondNode.getUserNickName(), secondNode.getUserAvatar(), parentPosition, firstNode, secondNode);
                } else if (view.getId() == R.id.second_rlLike) {
                    FirstNode firstNode = (FirstNode) mAdapter.getData().get(parentPosition);
                    SecondNode secondNode = (SecondNode) nodeAdapter.getData().get(position);
                    // A reply like passes the reply's own id, which makes addComicZan send it as
                    // type 3.
                    changeLike(2, firstNode.getId(), position, secondNode.getId(), secondNode.getIsLike() ? "down" : "up");

                } else if (view.getId() == R.id.more_layoutOpen) {
                    FirstNode firstNode = (FirstNode) mAdapter.getData().get(parentPosition);
                    // Expanding fetches the parent's next reply page. setSecondList raises
                    // childNextPage after each page, so repeated taps walk through pages 1, 2, 3.
                    int childNextPage = firstNode.getChildNextPage();

                    getCommentSecondList(firstNode.getId(), childNextPage, parentPosition, firstNode.getReply());

                } else if (view.getId() == R.id.more_layoutClose) {
                    FirstNode firstNode = (FirstNode) mAdapter.getData().get(parentPosition);

                    // Folding merges the local add and remove counts into the reply total:
                    // replyCount 10, addCount 2 and reduce 1 give 11, and both counters are
                    // zeroed. When addCount is 0 the reduce figure is left as it is.
                    if (firstNode.getAddCount() > 0) {
                        firstNode.setReplyCount(firstNode.getReplyCount() + firstNode.getAddCount() - firstNode.getReduce());
                        firstNode.setAddCount(0);
                        firstNode.setReduce(0);
                    }

                    // The next expand starts again at reply page 1. All children are replaced by a
                    // single FooterNode built from the total, leaving only the collapsed footer
                    // under the comment.
                    firstNode.setChildNextPage(1);

                    List<BaseNode> list = new ArrayList<>();
                    FooterNode footerNode = new FooterNode(firstNode.getReplyCount());
                    list.add(footerNode);

                    mAdapter.nodeReplaceChildData(firstNode, list);
                }
            }
        });
        mAdapter.addChildLongClickViewIds(R.id.first_root, R.id.first_tvCommentContent, R.id.first_imgAvatar, R.id.first_tvCommentNickname,
                R.id.first_tvReply, R.id.first_rlLike, R.id.second_root, R.id.second_imgAvatar, R.id.second_tvCommentNickname,
                R.id.second_tvCommentNickname2, R.id.second_tvCommentContent, R.id.second_tvReply, R.id.second_rlLike);
        mAdapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.first_root || view.getId() == R.id.first_tvCommentContent || view.getId() == R.id.first_imgAvatar ||
                        view.getId() == R.id.first_tvCommentNickname || view.getId() == R.id.first_tvReply || view.getId() == R.id.first_rlLike) {
                    // A long press on any part of a top-level row records its id and author for a
                    // later report, picks report type 3 or 5, and opens the delete/report sheet.
                    // The last argument says whether the author is the signed-in user.
                    FirstNode firstNode = (FirstNode) mAdapter.getData().get(position);
                    mpid = firstNode.getId().toString();
                    j_uid = firstNode.getUserId();
                    String myId = SpUtils.getUserId();
                    if (mComicOrRadioType == 0) {
                        reportStatus = 3;
                    } else {
                        reportStatus = 5;
                    }
                    showDelete(1, position, -1, firstNode.getId(), j_uid.equals(myId));

                } else if (view.getId() == R.id.second_root || view.getId() == R.id.second_imgAvatar || view.getId() == R.id.second_tvCommentNickname ||
                        view.getId() == R.id.second_tvCommentNickname2 || view.getId() == R.id.second_tvCommentContent ||
                        view.getId() == R.id.second_tvReply || view.getId() == R.id.second_rlLike) {

                    // Reply rows need their parent's flat position so that setDelete can find the
                    // reply among the parent's children.
                    int mParentPosition = ((BaseNodeAdapter) adapter).findParentNode(position);

                    SecondNode secondNode = (SecondNode) mAdapter.getData().get(position);
                    mpid = secondNode.getId().toString();
                    j_uid = secondNode.getUserId();
                    String myId = SpUtils.getUserId();
                    reportStatus = 1;
                    if (mComicOrRadioType == 0) {
                        reportStatus = 4;
                    } else {
                        reportStatus = 6;
                    }
                    showDelete(2, position, mParentPosition, secondNode.getId(), j_uid.equals(myId));
                }
                // Returning true consumes the long press, so it is not also handled as a click.
                return true;
            }
        });
    }

    /**
     * 弹出输入对话框
     *
     * @param type            1：1级评论 2：1级评论回复
     * @param pinglunId       ID（第一次为0）
     * @param huifuId         1级评论回复：评论id的值, 子评论回复：回复id的值
     * @param beReplyUserId   被回复用户id
     * @param beReplyNickName 被回复用户名
     * @param beReplyAvatar   被回复用户头像
     */
    private void showSoft(int type, String pinglunId, String huifuId, String beReplyUserId, String beReplyNickName,
                          String beReplyAvatar, int parentPosition, FirstNode firstNode, SecondNode secondNode) {
        try {
            // The input dialog is created once and reused. Each call changes its hint and installs
            // a new send listener that captures this call's target, so sending applies to the row
            // chosen last.
            if (inputDialog == null) {
                inputDialog = new CommendInputDialog(mActivity, R.style.dialog_center);
            }

            if (type == 1) {
                inputDialog.setHint("赞美的话，使人快乐~");
            } else {
                inputDialog.setHint("回复 " + beReplyNickName);
            }
            inputDialog.setMaxNumber(80);
            inputDialog.showKeyboard();
            inputDialog.show();

            inputDialog.setmOnTextSendListener(new CommendInputDialog.OnTextSendListener() {
                @Override
                public void onClickSend(String content) {
                    // Every space is removed, not only leading and trailing ones, so "a b "
                    // becomes "ab". Text made only of spaces is rejected with a toast and nothing
                    // is sent.
                    String commendContent = content.replace(" ", "");
                    if (!TextUtils.isEmpty(commendContent)) {
                        // Top-level posts send comment and reply ids "0"; replies send the parent
                        // comment id and the reply id taken from the click.
                        if (type == 1) {
                            addComicCommentAndReply(comicId, "0", "0", commendContent, "", "", "", "", 0);

                        } else {
                            addComicCommentAndReply(comicId, pinglunId, huifuId, commendContent, "", "", beReplyUserId, "", 0);
                        }

                        // These are stored after the request starts, and the success handler reads
                        // them to build the local row, so a later send made before the answer
                        // arrives replaces them.
                        submitComment = commendContent;
                        submitPinglunId = pinglunId;    //1级评论id
                        submitHuifuId = huifuId;    //回复评论内容:判断该回复是否为子评论回复;ID=PID:子评论回复;ID=1级评论id:1级评论回复
                        submitBeReplyUserId = beReplyUserId;
                        submitBeReplyNickName = beReplyNickName;
                        submitBeReplyAvatar = beReplyAvatar;
                        submitParentPosition = parentPosition;
                        submitFirstNode = firstNode;
                        submitSecondNode = secondNode;

                    } else {
                        Toast.makeText(mActivity, "请输入聊天内容", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onInputTextString(String content) {


                }
            });
        } catch (Exception e) {
            // Any exception while setting up the dialog is only printed, and the input may not
            // open.
            e.printStackTrace();
        }
    }

    /**
     * 添加动漫评论以及回复
     *
     * @param comicId
     * @param commendId
     * @param replyId
     * @param content
     */
    private void addComicCommentAndReply(final String comicId, final String commendId, final String replyId, final String content, final String ownerId, final String ownerAvatar, final String beReplyUserId, final String beReplyNickName, final int position) {
        // The reply user id is "0" when replyId is "0" (a top-level post) or "-1" (an answer to a
        // comment); otherwise it is the clicked reply's author. ownerId goes in the emoji image
        // field, and callers pass "" for it.
        PostRequest request = EasyHttp.post(mActivity)
                .api(new RadioCommentSubmitApi()
                        .setRadioId(comicId)
                        .setCommentId(commendId)
                        .setEmojiImage(ownerId)
                        .setReplyId(replyId)
                        .setReplyUserId(replyId.equals("-1") || replyId.equals("0") ? "0" : beReplyUserId)
                        .setContent(content));

        request.request(new HttpCallbackProxy<HttpData<String>>(mActivity) {
            @Override
            public void onHttpSuccess(HttpData<String> data) {
                mActivity.showSuccessDialog(mActivity, "发送成功", false);
                // The returned id is wrapped in a small JSON string: type 0 for a new top-level
                // comment (commendId "0") and type 1 for a reply. For example, new id 42 under
                // comment 7 gives {"type":1,"commentId":"42"}.
                String pinglunId = "{\"type\":0,\"commentId\":\"" + data.getData() + "\"}";
                if (commendId != null && !commendId.equals("0")) {
                    pinglunId = "{\"type\":1,\"commentId\":\"" + data.getData() + "\"}";
                }
                fillCircleSubmitCircleData(true, pinglunId);
            }
        });
    }

    /**
     * 填充发表评论完成的信息  //pinglunId -->    1级评论回复 json里带评论的id 子评论评论json里带回复id
     * ---------\"type\":1,\"commentId\":\"1536001359426818048\"
     */
    private void fillCircleSubmitCircleData(boolean isFirst, String json) {
        // Type 0 makes the new id the comment id of the row to insert. Type 1 makes it the reply
        // id, which setCommentTwo uses as the new reply's id. With isFirst false, only the stored
        // id changes.
        int type = JsonUtils.getInt(json, "type");
        String pinglunId = JsonUtils.getString(json, "commentId");
        if(type==0){
            submitPinglunId = pinglunId;    //1级评论id
        } else {
            submitHuifuId = pinglunId;
        }

        if (isFirst) {
            commentVideo(submitComment, submitPinglunId, submitHuifuId, submitBeReplyUserId, submitBeReplyNickName,
                    submitBeReplyAvatar, submitParentPosition, submitFirstNode, submitSecondNode);
        }
    }

    /**
     * 弹出删除对话框
     *
     * @param type 1：1级评论 2：1级评论回复
     */
    private void showDelete(int type, int position, int parentPosition, final String id, boolean isUser) {
        // The delete dialog is created once; each show installs listeners that capture this row's
        // type, positions and id.
        if (deleteDialog == null) {
            deleteDialog = new CommendDeleteDialog(mActivity, R.style.dialog_center, false);
        }
        deleteDialog.show();
        deleteDialog.setOnDeleteListener(new CommendDeleteDialog.OnDeleteListener() {
            @Override
            public void onClickDelete() {
                // Delete goes through setDelete, which edits the adapter rows and the header
                // total.
                deleteComment(type, position, parentPosition, id);
                deleteDialog.dismiss();
            }

            @Override
            public void onClickReport() {
                deleteDialog.dismiss();

                // Each report opens a new reason picker and sends the chosen reason with the
                // target recorded at the long press.
                CommendReportDialog reportDialog = new CommendReportDialog(mActivity, R.style.dialog_center);
                reportDialog.show();
                reportDialog.setOnReportListener(new CommendReportDialog.OnReportListener() {
                    @Override
                    public void onClickReport(String result) {
                        reportAdd(j_uid, mpid, reportStatus, result, comicId);
                    }
                });
            }
        });
    }

    private void reportAdd(String reportUserId, final String mpid, final int reportStatus, String reportStr, String comicId) {
        // The target type is reportStatus as a string and the report category is fixed. The toast
        // shows the server's message, or a default text when the data is null.
        PostRequest request = EasyHttp.post(mActivity)
                .api(new ReportApi()
                        .setReportedUserId(reportUserId)
                        .setReportedTargetType(String.valueOf(reportStatus))
                        .setReportedTargetId(mpid)
                        .setReportType("SPAM_MESSAGES")
                        .setReason(reportStr));

        request.request(new HttpCallbackProxy<HttpData<String>>(mActivity) {
            @Override
            public void onHttpSuccess(HttpData<String> data) {
                ToastUtils.showShort(data.getData() == null ? "举报成功" : data.getData());
            }
        });
    }

    /**
     * 点击头像
     */
    private void userClick(String userId) {
        try {
            // The JSON object is built only for the log line; navigation uses userId directly.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "comment");
            jsonObject.put("userId", userId);
            Log.i("VideoPlayModule", "onClick:----------->" + jsonObject.toString());
            IntentUtil.ToCircleUserInfoActivity(mActivity, userId);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("VideoPlayModule", "捕获异常--onClick:----------->" + e.getMessage().toString());
        }
    }

    /**
     * 请求一级评论
     */
    private void getFirstList(boolean first) {
        // With first false, the current pageNum is kept, which load-more relies on.
        if (first) {
            pageNum = 1;
        }

        loadComicReplyData(comicId, pageNum, message_id, rootCommentId, sortType);


    }

    private void loadComicReplyData(final String comicId, final int pageNum, final String message_id, final String rootCommentId, final int sortType) {

        mActivity.needShowDialog(false);

        // Requests 12 top-level comments per page. fillData's full-page test uses the same 12, so
        // changing one needs the other.
        PostRequest request = EasyHttp.post(mActivity)
                .api(new RadioCommentListApi()
                        .setRadioId(comicId)
                        .setMessageId(message_id)

                        .setRootCommentId(rootCommentId)
                        .setSortType(sortType)
                        .setPage(pageNum)
                        .setSize(12));

        request.request(new HttpCallbackProxy<HttpData<ComicCommentListApi.Bean>>(mActivity) {
            @Override
            public void onHttpSuccess(HttpData<ComicCommentListApi.Bean> data) {
                fillData(data.getData());
            }

            // A failure leaves the list and count as they are and marks the load-more failed, so
            // its footer asks for the same page again.
            @Override
            public void onHttpFail(Throwable e) {
                super.onHttpFail(e);
                setLoadMoreFail();
            }
        });
    }

    private void fillData(ComicCommentListApi.Bean datas) {
        // A null body returns without touching the load-more state. A null item list returns after
        // storing the total but before the header or the rows update.
        if (datas == null) {
            return;
        }
        commentCount = datas.getTotal();
        ArrayList<FirstNode> firstNodeList = new ArrayList<>();

        ArrayList<ComicCommentListApi.CommentBean> items = datas.getDatas();
        if (items == null) {
            return;
        }
        List<FirstNode> nodes = new ArrayList<>();
        if (!items.isEmpty()) {
            // Each item becomes a FirstNode. Missing avatar and frame URLs become "", a missing
            // level becomes "1" and a missing VIP level "0", and the item's reply list is attached
            // with setReply.
            for (int i = 0; i < items.size(); i++) {
                FirstNode firstNode = new FirstNode();
                firstNode.setContent(items.get(i).getContent());
                firstNode.setId(items.get(i).getId());
                firstNode.setIsLike(items.get(i).isLike());
                firstNode.setLikeCount(items.get(i).getLikeNum());
                firstNode.setOwnerId("");
                firstNode.setReplyCount(items.get(i).getReplyNum());
                firstNode.setTime(items.get(i).getCreateTime());

                if (items.get(i).getAvatar() == null || items.get(i).getAvatar().isEmpty()) {
                    firstNode.setUserAvatar("");
                } else {
                    firstNode.setUserAvatar(items.get(i).getAvatar());
                }
                if (items.get(i).getAvatarFrameUrl() == null || items.get(i).getAvatarFrameUrl().isEmpty()) {
                    firstNode.setAvatarFrameUrl("");
                } else {
                    firstNode.setAvatarFrameUrl(items.get(i).getAvatarFrameUrl());
                }

                firstNode.setUserId(items.get(i).getUserId());
                firstNode.setUserNickName(items.get(i).getNickname());
                firstNode.setUserLevel(items.get(i).getLevel() == null ? "1" : items.get(i).getLevel());
                firstNode.setUserVipLevel(items.get(i).getVipLevel() == null ? "0" : items.get(i).getVipLevel());
                int isYearVip = 0;

                // The year-VIP flag is kept only when a VIP level exists and the flag is 1;
                // anything else stores 0.
                if (items.get(i).getVipLevel() != null && items.get(i).getIsYearVip() == 1) {
                    isYearVip = items.get(i).getIsYearVip();
                }
                firstNode.setIsYearVip(isYearVip);
                firstNode.setReply(items.get(i).getList());
                firstNode.setUserType(items.get(i).getUserType());
                nodes.add(firstNode);
            }
            // An empty FirstNode is appended after every non-empty page, so the full-page test
            // below subtracts one from the size.
            nodes.add(new FirstNode());
        }

        // Page 1 replaces all rows; later pages are appended.
        if (pageNum == 1) {
            nodeDatas.clear();
            setList(nodes);
            if (message_id != null) {
                // Only when isPinglunType is false and the first comment has replies does page 1
                // also load that comment's first reply page at position 0.
                if (!isPinglunType) {
                    if (items.isEmpty() || items.get(0).getReplyNum() <= 0) {
                    } else {
                        FirstNode firstNode = (FirstNode) mAdapter.getData().get(0);
                        int childNextPage = firstNode.getChildNextPage();
                        getCommentSecondList(firstNode.getId(), childNextPage, 0, firstNode.getReply());
                    }
                }
            }
        } else {
            setNextList(nodes);
        }
        // With 12 items plus the empty node the size is 13, so pageNum advances and load-more
        // stays open. With 5 items the size is 6 and load-more ends. An empty page leaves nodes
        // empty, giving -1, so it also ends.
        if (12 == nodes.size() - 1) {
            pageNum++;
            setLoadMoreComplete();
        } else {
            setLoadMoreEnd();
        }

        // The header is reset from the server total on each page, which drops earlier local
        // adjustments, and the list is made visible.
        setCommentCount(commentCount);
        setCommentType(0);
    }


    /**
     * 获取二级评论
     *
     * @param id
     * @param page
     */
    private void getCommentSecondList(String id, int page, int index, List<ComicReplyListApi.ReplyBean> replys) {


        // Replies are fetched 12 per page for the given comment id. index is the parent's flat
        // position at request time, and it places the results when the answer arrives.
        PostRequest request = EasyHttp.post(mActivity)
                .api(new RadioReplyListApi().setCommentId(id)
                        .setMessageId(message_id)
                        .setRootCommentId(rootCommentId)
                        .setPage(page).setSize(12));

        request.request(new HttpCallbackProxy<HttpData<RadioReplyListApi.Bean>>(mActivity) {
            @Override
            public void onHttpSuccess(HttpData<RadioReplyListApi.Bean> data) {
                ArrayList<ComicReplyListApi.ReplyBean> curRecords = data.getData().getDatas();
                setReplyList(curRecords, index, id);
            }
        });
    }

    private void setReplyList(ArrayList<ComicReplyListApi.ReplyBean> replys, int index, String parentId) {

        List<SecondNode> secondNodeList = new ArrayList<>();
        // Each reply becomes a SecondNode with the same defaults as top-level rows. parentId
        // records the comment the reply was fetched for, and setLike sends it later.
        if (replys.size() > 0) {
            for (int j = 0; j < replys.size(); j++) {
                SecondNode secondNode = new SecondNode();

                if (replys.get(j).getBeReplyAvatar() == null || replys.get(j).getBeReplyAvatar().isEmpty()) {
                    secondNode.setBeReplyAvatar("");
                } else {
                    secondNode.setBeReplyAvatar(replys.get(j).getBeReplyAvatar());
                }
                secondNode.setBeReplyId(replys.get(j).getBeReplyUserId() == null ? "" : replys.get(j).getBeReplyUserId() + "");
                secondNode.setBeReplyNickName(replys.get(j).getBeReplyNickName() == null ? "" : replys.get(j).getBeReplyNickName());
                secondNode.setBeReplyUserLevel(replys.get(j).getBeReplyUserLevel() == null ? "1" : replys.get(j).getBeReplyUserLevel());
                secondNode.setBeReplyUserVipLevel(replys.get(j).getBeReplyUserVipLevel() == null ? "0" : replys.get(j).getBeReplyUserVipLevel());
                secondNode.setContent(replys.get(j).getContent());
                secondNode.setId(replys.get(j).getId());
                secondNode.setParentId(parentId);
                secondNode.setIsLike(replys.get(j).isLike());
                secondNode.setLikeCount(replys.get(j).getLikeNum());
                secondNode.setTime(replys.get(j).getCreateTime() == null ? "" : replys.get(j).getCreateTime());
                if (replys.get(j).getAvatar() == null || replys.get(j).getAvatar().isEmpty()) {
                    secondNode.setUserAvatar("");
                } else {
                    secondNode.setUserAvatar(replys.get(j).getAvatar());
                }

                secondNode.setUserId(replys.get(j).getUserId() + "");
                secondNode.setUserNickName(replys.get(j).getNickname() == null ? "" : replys.get(j).getNickname());
                secondNode.setUserLevel(replys.get(j).getLevel() == null ? "1" : replys.get(j).getLevel());
                secondNode.setUserVipLevel(replys.get(j).getVipLevel() == null ? "0" : replys.get(j).getVipLevel());
                secondNode.setAvatarFrameUrl(replys.get(j).getAvatarFrameUrl() == null ? "" : replys.get(j).getAvatarFrameUrl());
                // Integer.parseInt throws NumberFormatException if the user type is null or not a
                // decimal integer, which stops the mapping loop.
                secondNode.setUserType(Integer.parseInt(replys.get(j).getUserType()));
                secondNode.setBeReplyUserLevel(replys.get(j).getBeReplyUserLevel() == null ? "1" : replys.get(j).getBeReplyUserLevel());
                secondNode.setBeReplyUserType(replys.get(j).getBeReplyUserType());
                secondNodeList.add(secondNode);
            }
        }

        // An empty reply page still goes through setSecondList, which advances the page counter
        // and refreshes the footer.
        setSecondList(index, secondNodeList);
    }

    /**
     * 评论
     *
     * @param content
     * @param pinglunId       父评论id
     * @param huifuId
     * @param beReplyUserId
     * @param beReplyNickName
     * @param beReplyAvatar
     * @param parentPosition
     * @param firstNode
     * @param secondNode
     */
    private void commentVideo(String content, String pinglunId, String huifuId, String beReplyUserId, String beReplyNickName, String beReplyAvatar, int parentPosition, FirstNode firstNode, SecondNode secondNode) {
        // The new row is drawn from the signed-in user's cached profile. Without a profile, the
        // nickname defaults to "自己" with level "1", VIP "0" and no avatar.
        String myId = SpUtils.getUserId();

        String userNickName = "自己";
        String userAvatar = "";
        String userLevel = "1";
        String userVipLevel = "0";
        String avatarFrameUrl = "";
        int isYearVip = 0;

        if (MyApplication.userInfoBean != null) {
            userNickName = MyApplication.userInfoBean.getNickName();
            if (MyApplication.userInfoBean.getAvatarUrl() == null || MyApplication.userInfoBean.getAvatarUrl().isEmpty()) {
                userAvatar = "";
            } else {
                userAvatar = MyApplication.userInfoBean.getAvatarUrl();
            }
            if (MyApplication.userInfoBean.getAvatarFrameUrl() == null || MyApplication.userInfoBean.getAvatarFrameUrl().isEmpty()) {
                avatarFrameUrl = "";
            } else {
                avatarFrameUrl = MyApplication.userInfoBean.getAvatarFrameUrl();
            }
            // Non-positive levels show as level 1 and VIP 0, and the year-VIP flag is kept only
            // alongside a positive VIP level.
            userLevel = MyApplication.userInfoBean.getLevel() > 0 ? (MyApplication.userInfoBean.getLevel() + "") : "1";
            userVipLevel = MyApplication.userInfoBean.getViplevel() > 0 ? (MyApplication.userInfoBean.getViplevel() + "") : "0";
            if (MyApplication.userInfoBean.getViplevel() > 0 && MyApplication.userInfoBean.getIsYearVip() == 1) {
                isYearVip = MyApplication.userInfoBean.getIsYearVip();
            }
        }

        // parentPosition -1 means a top-level post, inserted at the top; any other value is the
        // flat position of the comment the reply goes under.
        if (parentPosition == -1) { //添加1级评论
            setCommentOne(pinglunId, myId, userNickName, userAvatar, content, "",
                    userLevel, userVipLevel, avatarFrameUrl, isYearVip);
        } else {    //添加回复
            setCommentTwo(huifuId, myId, userNickName, userAvatar, content, "",
                    beReplyUserId, beReplyNickName, beReplyAvatar, parentPosition, userLevel, userVipLevel, avatarFrameUrl);
        }
    }


    private void changeLike(int type, String parentPosition, int position, String id, String action) {
        setLike(type, parentPosition, position, id, action);

    }

    private void deleteComment(int type, int position, int parentPosition, String id) {
        setDelete(type, position, parentPosition, id);

    }


    /**
     * 点赞
     *
     * @param veo1_id
     * @param position
     * @param id
     * @param status
     */
    public void setLike(int type, String veo1_id, int position, String id, String status) {
        // The row's like state and count change before the request: likeCount 7 with "up" becomes
        // 8 and liked, while "down" gives 6 and not liked. The row is then redrawn in place.
        if (type == 1) {
            FirstNode firstNode = (FirstNode) mAdapter.getData().get(position);
            if (status.equals("up")) {
                firstNode.setIsLike(true);
                firstNode.setLikeCount(firstNode.getLikeCount() + 1);
            } else {
                firstNode.setIsLike(false);
                firstNode.setLikeCount(firstNode.getLikeCount() - 1);
            }
            mAdapter.setData(position, firstNode);
            // A top-level like sends the comment id with reply id "0", which addComicZan sends as
            // type 2.
            addComicZan(comicId, id + "", "0", false);
        } else if (type == 2) {
            SecondNode secondNode = (SecondNode) mAdapter.getData().get(position);
            if (status.equals("up")) {
                secondNode.setIsLike(true);
                secondNode.setLikeCount(secondNode.getLikeCount() + 1);
            } else {
                secondNode.setIsLike(false);
                secondNode.setLikeCount(secondNode.getLikeCount() - 1);
            }
            mAdapter.setData(position, secondNode);

            // A reply like sends the parent id and the reply's id; addComicZan then targets the
            // reply id as type 3.
            String videoParentId = secondNode.getParentId() == null ? "" : secondNode.getParentId().toString();
            String replyId = secondNode.getId().toString();
            addComicZan(comicId, videoParentId, replyId + "", false);
        }
    }

    /**
     * 评论点赞
     */

    public void addComicZan(String comicId, String commendId, String replyId, final boolean status) {

        mActivity.needShowDialog(false);
        // Type 2 targets a comment. A reply id that is non-empty and not "0" or "-1" replaces the
        // target and makes the type 3, so ("7", "42") sends type 3 with target 42. The request
        // carries only type and target, not the up or down direction.
        int type = 2;
        if (replyId != null && !replyId.isEmpty() && !replyId.equals("0") && !replyId.equals("-1")) {    //回复点赞
            commendId = replyId;
            type = 3;
        }

        PostRequest request = EasyHttp.post(mActivity).api(new RadioCommentLikeApi()
                .setType(type)
                .setTargetId(commendId));

        request.request(new HttpCallbackProxy<HttpData<String>>(mActivity) {
            @Override
            public void onHttpSuccess(HttpData<String> data) {
            }
        });
    }

    /**
     * 填充返回数据
     *
     * @param nodes list
     */
    private void setList(List<FirstNode> nodes) {
        try {
            // Page 1 rows are appended to nodeDatas, which fillData has just cleared.
            if (nodeDatas != null && nodes != null) {
                nodeDatas.addAll(nodes);
            }
            if (nodeDatas != null) {
                // initReplyRc runs again here and creates a new adapter and listeners before the
                // list is set, so page 1 rows land in a freshly built adapter.
                initReplyRc();
                mAdapter.setList(nodeDatas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setNextList(List<FirstNode> nodes) {
        // Later pages are appended to the current adapter directly, not to nodeDatas.
        mAdapter.addData(nodes);
    }


    private void setDelete(int type, int position, int parentPosition, String id) {
        // Removing a comment also removes its replies from the total: 40 with a 5-reply comment
        // gives 34.
        if (type == 1) {    //删除评论
            int replyCount = ((FirstNode) mAdapter.getData().get(position)).getReplyCount();
            mAdapter.removeAt(position);

            setCommentCount(commentCount - replyCount - 1);
        } else {            //删除回复
            FirstNode firstNode = (FirstNode) mAdapter.getData().get(parentPosition);
            // For a reply, the parent first records one removal through setReduceOne and is
            // redrawn.
            firstNode.setReduceOne();
            mAdapter.setData(parentPosition, firstNode);

            int dNode = -1;
            // The search skips the parent's last child, which is the footer. A match is removed by
            // its child index; otherwise the flat position from the long press is removed.
            for (int i = 0; i < mAdapter.getData().get(parentPosition).getChildNode().size() - 1; i++) {
                SecondNode ddNode = (SecondNode) mAdapter.getData().get(parentPosition).getChildNode().get(i);
                if (ddNode.getId().equals(id)) {
                    dNode = i;
                }
            }
            if (dNode != -1) {
                mAdapter.nodeRemoveData(mAdapter.getData().get(parentPosition), dNode);
            } else {
                mAdapter.removeAt(position);
            }
            // A removed reply lowers the header total by one.
            setCommentCount(commentCount - 1);
        }
    }

    /**
     * 加载下一页数据完成
     */
    private void setLoadMoreComplete() {
        mAdapter.getLoadMoreModule().loadMoreComplete();
    }

    /**
     * 无下一页数据
     */
    private void setLoadMoreEnd() {
        mAdapter.getLoadMoreModule().loadMoreEnd();

    }

    /**
     * 加载下一页数据失败
     */
    private void setLoadMoreFail() {
        mAdapter.getLoadMoreModule().loadMoreFail();
    }


    /**
     * 显示类型
     *
     * @param type 0：默认 1：出错 2：暂无评论
     */
    public void setCommentType(int type) {
        // Codes 1 and 2 both hide the list and any other code shows it; fillData passes 0.
        if (type == 1) {
            mRecyclerView.setVisibility(View.GONE);
        } else if (type == 2) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 设置二级评论列表
     *
     * @param parentPosition

     */
    public void setSecondList(int parentPosition, List<SecondNode> secondNodeList) {
        // The parent's last child is taken as the footer, so only the entries before it are
        // compared. Any incoming reply whose id is already shown, such as one the user just
        // posted, is dropped from the new list.
        for (int i = 0; i < mAdapter.getData().get(parentPosition).getChildNode().size() - 1; i++) {
            SecondNode ddNode = (SecondNode) mAdapter.getData().get(parentPosition).getChildNode().get(i);
            for (int j = 0; j < secondNodeList.size(); j++) {
                if (ddNode.getId().equals(secondNodeList.get(j).getId())) {
                    secondNodeList.remove(j);
                }
            }
        }

        // New replies go just before the footer. childNextPage then advances, so the next expand
        // asks for the following page.
        mAdapter.nodeAddData(mAdapter.getData().get(parentPosition),
                mAdapter.getData().get(parentPosition).getChildNode().size() - 1, secondNodeList);
        FirstNode firstNode = (FirstNode) mAdapter.getData().get(parentPosition);
        firstNode.setChildNextPage(firstNode.getChildNextPage() + 1);

        mAdapter.setData(parentPosition, firstNode);


        List<BaseNode> child = mAdapter.getData().get(parentPosition).getChildNode();
        // With no children there is no footer to update.
        if (child.size() == 0) {
            return;
        }

        FooterNode footerNode = (FooterNode) child.get(mAdapter.getData().get(parentPosition).getChildNode().size() - 1);

        // Footer state compares shown replies with the total replyCount + addCount - reduce. A
        // total of 30 with 12 shown gives state 1, and 30 shown gives state 2. With no replies
        // shown and a positive total, neither branch runs and the footer keeps its state.
        if ((firstNode.getChildNode().size() - 1) > 0 &&
                (firstNode.getChildNode().size() - 1) < (firstNode.getReplyCount() + firstNode.getAddCount() - firstNode.getReduce())) {
            footerNode.setShow(1);
            mAdapter.nodeSetData(mAdapter.getData().get(parentPosition), mAdapter.getData().get(parentPosition).getChildNode().size() - 1, footerNode);
        } else if ((firstNode.getChildNode().size() - 1) >= (firstNode.getReplyCount() + firstNode.getAddCount() - firstNode.getReduce())) {
            footerNode.setShow(2);
            mAdapter.nodeSetData(mAdapter.getData().get(parentPosition), mAdapter.getData().get(parentPosition).getChildNode().size() - 1, footerNode);
        }

    }


    /**
     * 设置评论一级数据
     *
     * @param id
     * @param userId
     * @param userNickName
     * @param userAvatar
     * @param content
     * @param ownerId
     * @param userVipLevel
     */
    public void setCommentOne(String id, String userId, String userNickName, String userAvatar, String content,
                              String ownerId, String userLevel, String userVipLevel, String avatarFrameUrl, int isYearVip) {

        // The new row goes to the top with reply and like counts 0 and time "刚刚". The list scrolls
        // to it, and the header total rises by one.
        boolean mEmpty = false;
        if (mAdapter.getData().size() == 0) {
            mEmpty = true;
        }

        FirstNode firstNode = new FirstNode();
        firstNode.setId(id);
        firstNode.setContent(content);
        firstNode.setUserId(userId);
        firstNode.setUserNickName(userNickName);
        firstNode.setUserAvatar(userAvatar);
        firstNode.setAvatarFrameUrl(avatarFrameUrl);
        firstNode.setIsLike(false);
        firstNode.setOwnerId(ownerId);
        firstNode.setUserVipLevel(userVipLevel);
        firstNode.setIsYearVip(isYearVip);
        firstNode.setReplyCount(0);
        firstNode.setLikeCount(0);
        firstNode.setTime("刚刚");
        firstNode.setUserLevel(userLevel);

        mAdapter.addData(0, firstNode);
        mRecyclerView.scrollToPosition(0);

        setCommentCount(commentCount + 1);

        // If the list was empty before, load-more is marked ended, so the single new row does not
        // trigger a page request.
        if (mEmpty) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }


    /**
     * 设置评论二级数据
     *
     * @param id
     * @param userId
     * @param userNickName
     * @param userAvatar
     * @param content
     * @param ownerId
     * @param beReplyId
     * @param beReplyNickName
     * @param beReplyAvatar
     * @param parentPosition
     * @param userVipLevel
     */
    public void setCommentTwo(String
                                      id, String userId, String userNickName, String userAvatar, String content,
                              String ownerId, String beReplyId, String beReplyNickName, String beReplyAvatar,
                              int parentPosition, String userLevel, String userVipLevel, String avatarFrameUrl) {

        SecondNode secondNode = new SecondNode();
        secondNode.setId(id);
        secondNode.setUserId(userId);
        secondNode.setUserNickName(userNickName);
        secondNode.setUserAvatar(userAvatar);
        secondNode.setContent(content);
        secondNode.setOwnerId(ownerId);
        secondNode.setBeReplyId(beReplyId);
        secondNode.setUserVipLevel(userVipLevel);
        secondNode.setAvatarFrameUrl(avatarFrameUrl);
        secondNode.setBeReplyNickName(beReplyNickName);
        secondNode.setBeReplyAvatar(beReplyAvatar);
        secondNode.setIsLike(false);
        secondNode.setLikeCount(0);
        secondNode.setUserLevel(userLevel);

        // When the parent has no children, the reply is appended directly. If the whole flat list
        // holds a single item, an empty FirstNode is added after it first, like the one fillData
        // appends after each page.
        if (mAdapter.getData().get(parentPosition).getChildNode().size() == 0) {
            if (mAdapter.getData().size() == 1) {
                FirstNode firstNode2 = new FirstNode();
                mAdapter.addData(firstNode2);
            }
            mAdapter.nodeAddData(mAdapter.getData().get(parentPosition), secondNode);

            FirstNode firstNode = (FirstNode) mAdapter.getData().get(parentPosition);
            firstNode.setAddCountOne();
            mAdapter.setData(parentPosition, firstNode);

        } else {

            BaseNode baseNode = mAdapter.getData().get(parentPosition).getChildNode().
                    get(mAdapter.getData().get(parentPosition).getChildNode().size() - 1);

            // When children exist, a trailing SecondNode puts the reply at the end, and a trailing
            // FooterNode puts it just before the footer.
            if (baseNode instanceof SecondNode) {

                mAdapter.nodeAddData(mAdapter.getData().get(parentPosition),
                        mAdapter.getData().get(parentPosition).getChildNode().size(), secondNode);
            } else if (baseNode instanceof FooterNode) {

                mAdapter.nodeAddData(mAdapter.getData().get(parentPosition),
                        mAdapter.getData().get(parentPosition).getChildNode().size() - 1, secondNode);
            }
            // The parent records one added reply through setAddCountOne; getAddCount is part of
            // the footer total in setSecondList and in the fold handler.
            FirstNode firstNode = (FirstNode) mAdapter.getData().get(parentPosition);
            firstNode.setAddCountOne();
            mAdapter.setData(parentPosition, firstNode);
        }

        setCommentCount(commentCount + 1);
    }


    /**
     * The header number view is written only here, so every local change passes its new total
     * through this method.
     */
    private void setCommentCount(int num) {
        commentCount = num;
        tv_title_num.setText("" + commentCount);
    }

}
