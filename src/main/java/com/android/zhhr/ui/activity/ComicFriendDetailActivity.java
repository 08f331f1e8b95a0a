/*
 * Shows one comic or radio-drama work: a header with cover, title, update state, counters, tags
 * and a read button, above a two-level comment list that can be paged. Intent extras choose the
 * work and any comment thread to focus. First-level pages come back through fillData, which turns
 * them into FirstNode rows. Reply pages are fetched here with EasyHttp and become SecondNode
 * children of their parent row. Posting goes through the presenter: showSoft stores the draft in
 * the submit* fields, and fillCircleSubmitCircleData later reads them to insert the new node
 * locally. Likes and deletes change the adapter first and then send their request.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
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
import com.android.zhhr.http.api.UserInfoApi;
import com.android.zhhr.http.bean.CircleTopicBean;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.CircleFriendPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.CircleSelectBookAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.custom.CustomDialog;
import com.android.zhhr.ui.view.ICircleFriendView;
import com.android.zhhr.utils.GlideImageLoader;
import com.android.zhhr.utils.ImageUtils;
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
 * Acts as the ICircleFriendView for comment pages of type ComicCommentListApi.Bean. Most of the
 * interface's other callbacks are left empty here.
 */
public class ComicFriendDetailActivity extends BaseActivity<CircleFriendPresenter> implements ICircleFriendView<ComicCommentListApi.Bean>,BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.layout_netError)
    RelativeLayout layoutNetError;
    @BindView(R.id.rv_guangchang)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_empty_view)
    RelativeLayout mRlEmpty;
    @BindView(R.id.iv_hot_selecter_hide)
    ImageView iv_hot_selecter_hide;
    @BindView(R.id.iv_new_selecter_hide)
    ImageView iv_new_selecter_hide;
    @BindView(R.id.iv_hot_selecter)
    ImageView iv_hot_selecter;
    @BindView(R.id.iv_new_selecter)
    ImageView iv_new_selecter;
    @BindView(R.id.ll_hot_selecter_hide)
    LinearLayout ll_hot_selecter_hide;
    @BindView(R.id.ll_new_selecter_hide)
    LinearLayout ll_new_selecter_hide;
    @BindView(R.id.ll_hot_selecter)
    LinearLayout ll_hot_selecter;
    @BindView(R.id.ll_new_selecter)
    LinearLayout ll_new_selecter;
    @BindView(R.id.tv_comment_more_hide)
    TextView tv_comment_more_hide;
    @BindView(R.id.tv_comment_more)
    TextView tvCommentCount;
    @BindView(R.id.tv_hot_selecter_hide)
    TextView tv_hot_selecter_hide;
    @BindView(R.id.tv_new_selecter_hide)
    TextView tv_new_selecter_hide;
    @BindView(R.id.tv_hot_selecter)
    TextView tv_hot_selecter;
    @BindView(R.id.tv_new_selecter)
    TextView tv_new_selecter;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_name_hide)
    TextView tv_name_hide;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_state_hide)
    TextView tv_state_hide;
    @BindView(R.id.ll_renqi)
    LinearLayout ll_renqi;
    @BindView(R.id.ll_shoucang)
    LinearLayout ll_shoucang;
    @BindView(R.id.ll_pinglun)
    LinearLayout ll_pinglun;
    @BindView(R.id.tv_desc1)
    TextView tv_desc1;
    @BindView(R.id.tv_desc2)
    TextView tv_desc2;
    @BindView(R.id.tv_desc1_hide)
    TextView tv_desc1_hide;
    @BindView(R.id.iv_face)
    ImageView iv_face;
    @BindView(R.id.tv_desc2_hide)
    TextView tv_desc2_hide;
    @BindView(R.id.cons_hide)
    ConstraintLayout cons_hide;
    @BindView(R.id.cons_read)
    ConstraintLayout cons_read;
    @BindView(R.id.tv_read)
    TextView tv_read;
    @BindView(R.id.tv_read_hide)
    TextView tv_read_hide;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nested_scroll_view;
    /**
     * Tree adapter whose rows are FirstNode items. Each row's children are SecondNode replies
     * followed by one FooterNode, and several methods below treat the last child as that footer.
     * initReplyRc replaces the adapter on every call.
     */
    private CommendAdapter mAdapter;
    private CommendInputDialog inputDialog;
    private CommendDeleteDialog deleteDialog;
    private LinearLayout ll_share;
    private CircleSelectBookAdapter selectBookAdapter;
    private CircleFriendListBean.UpRowBean mDetailData;

    /**
     * Holds only the page-1 rows. fillData clears it before page 1; later pages go straight into
     * the adapter through setNextList.
     */
    private List<BaseNode> nodeDatas = new ArrayList<>();//一级list
    /**
     * Page to request next. fillData raises it only after a full page, and it goes back to 1 on
     * resume, on a sort tap or on refresh.
     */
    private int pageNum = 1;//一级分页下一页码
    private int totalPage = 1;//总页数分页

    /**
     * Starts from the server total in fillData. Local posts and deletes then adjust it through
     * setCommentCount, without a reload.
     */
    private int commentCount = 0;//评論總數
    private String ids = "";

    /**
     * The submit* fields form one pending post, written by the send handler in showSoft and read
     * in fillCircleSubmitCircleData. A second send before the first result arrives overwrites
     * them.
     */
    private String submitComment = "";//提交内容
    private String submitPinglunId = "";//提交的评论id
    private String submitHuifuId = "";//提交的回复id
    private String submitBeReplyUserId = "";//被回复者的用户id
    private String submitBeReplyNickName = "";//被回复者的昵称
    private String submitBeReplyAvatar = "";//被回复者的头像
    private int submitParentPosition = 0;
    private FirstNode submitFirstNode = new FirstNode();
    private SecondNode submitSecondNode = new SecondNode();

    /**
     * j_uid, mpid and reportStatus describe the item most recently long-pressed. The report dialog
     * opened from showDelete reads them.
     */
    private String j_uid = "";
    private String mpid = "";
    private String reportMsg = "";
    private int reportStatus = 0;
    /**
     * Decimal text of the "comicId" long extra. It stays "0" when the extra is missing.
     */
    private String comicId = "0"; // 动漫id comment_type

    private int mComicOrRadioType = 0; // 0 漫画 1广播剧

    private ComicBean comicBean;

    private boolean isPinglunIn = true;
    private String message_id = "0";
    private String rootCommentId = "0";
    private boolean isPinglunType = true;

    private String historyRead = "";
    private String mHistoryZid = "0";
    private String mNowReadName = "";
    /**
     * Index of the saved position taken from comicBean.getzIndex(). StartRead treats 0 as the
     * start and otherwise passes mCurrent - 1.
     */
    public int mCurrent = 0;


    @Override
    protected void initPresenter(Intent intent) {
        // Read before the presenter is built, because the presenter takes the type. When the extra
        // is missing the default 0 selects comic mode.
        mComicOrRadioType = getIntent().getIntExtra("type", 0);
        mPresenter = new CircleFriendPresenter(this, this, this, mComicOrRadioType);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_comicfriend_detail_layout;
    }

    @Override
    public void getDataFinish() {
    }

    @Override
    protected void initView() {
        initStatusBar(false);
        // A long extra of 123 becomes "123". When the extra is missing it becomes "0".
        comicId = String.valueOf(getIntent().getLongExtra("comicId", 0L));
        // Null extras fall back to "0", so the adapter and later requests never receive null ids.
        message_id = getIntent().getStringExtra("message_id") == null ? "0" : getIntent().getStringExtra("message_id");
        rootCommentId = getIntent().getStringExtra("rootCommentId") == null ? "0" : getIntent().getStringExtra("rootCommentId");
        isPinglunType = getIntent().getBooleanExtra("isPinglunType", true);
        // May be null. In that case setComicData leaves the header as the layout defines it.
        comicBean = (ComicBean) getIntent().getSerializableExtra("comic");
        // The header is filled first, then initReplyRc builds the adapter. The first page request
        // is made later, in onResume.
        setComicData();
        initReplyRc();


        // Posted so the block runs after layout, when cons_read has a measured position on screen.
        cons_read.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                cons_read.getLocationOnScreen(location);
                // Captured once. The screen-relative top of cons_read is compared with the scroll
                // offset and is not measured again after later layout changes.
                int consReadTop = location[1]; // 获取 cons_read 控件在整个屏幕上的顶部位置

                nested_scroll_view.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        // With consReadTop 600, a scrollY of 601 shows the pinned copy cons_hide,
                        // while 600 or less hides it.
                        if (scrollY > consReadTop) {
                            // NestedScrollView 滚动超过了 cons_read 控件的顶部位置
                            cons_hide.setVisibility(View.VISIBLE);
                        } else {
                            // NestedScrollView 滚动没有超过 cons_read 控件的顶部位置
                            cons_hide.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }

    /**
     * Fills both the inline header and its pinned copy (the *_hide views). An empty or null cover
     * URL loads nothing.
     */
    private void setComicData() {
        if (comicBean != null) {
            // resType 2 puts the vertical cover in iv_image, and any other value uses the
            // horizontal cover. The blurred background always comes from the vertical cover.
            if(comicBean.getResType() == 2){
                if(comicBean.getVerticalCover() != null && !comicBean.getVerticalCover().isEmpty()){
                    GlideImageLoader.loadHoriTop2DownByUrl(this, iv_image, comicBean.getVerticalCover());
                }
            }else {
                if(comicBean.getHorizontalCover() != null && !comicBean.getHorizontalCover().isEmpty()){
                    GlideImageLoader.loadHoriTop2DownByUrl(this, iv_image, comicBean.getHorizontalCover());
                }
            }



            if (comicBean.getVerticalCover() != null && !comicBean.getVerticalCover().isEmpty()) {
                GlideImageLoader.loadBlurImage(this, comicBean.getVerticalCover(), iv_face);
            }
            tv_name.setText(comicBean.getTitle() != null && !comicBean.getTitle().isEmpty() ? comicBean.getTitle() : "");
            tv_name_hide.setText(comicBean.getTitle() != null && !comicBean.getTitle().isEmpty() ? comicBean.getTitle() : "");
            // Falls back from the update title to the last chapter title, then to "无" when both
            // are null.
            String update_title = comicBean.getUpdateTitle()==null?comicBean.getLastChapterTitle():comicBean.getUpdateTitle();
            if(update_title == null){
                update_title = "无";
            }
            // State 1 gives 连载 and any other value gives 完结. The pinned line writes the same test
            // inverted and gives the same text.
            tv_state.setText((comicBean.getState() == 1 ? "连载" : "完结") + "·最新话更新·" + update_title);
            tv_state_hide.setText((comicBean.getState() != 1 ? "完结" : "连载") + "·最新话更新·" + update_title);

            // ImageUtils draws each count into its own LinearLayout.
            ImageUtils.createImageViews(comicBean.getPopularity(), ll_renqi, this);
            ImageUtils.createImageViews(comicBean.getCollectNum(), ll_shoucang, this);
            ImageUtils.createImageViews(comicBean.getCommentNum(), ll_pinglun, this);
            // At most the first two tags are shown. With exactly one tag, tv_desc2 keeps the
            // visibility the layout gives it.
            if (comicBean.getTags() != null) {
                if (comicBean.getTags().size() > 1) {
                    tv_desc1.setVisibility(View.VISIBLE);
                    tv_desc2.setVisibility(View.VISIBLE);
                    tv_desc1.setText(comicBean.getTags().get(0));
                    tv_desc2.setText(comicBean.getTags().get(1));
                } else if (comicBean.getTags().size() == 1) {
                    tv_desc1.setVisibility(View.VISIBLE);
                    tv_desc1.setText(comicBean.getTags().get(0));
                }
            }
            // A zId that is non-null and not "0" counts as a saved position and gives the
            // "continue" label. Both branches copy the same three fields, and these may be null.
            if (comicBean.getzId() != null && !comicBean.getzId().equals("0")) {
                mHistoryZid = comicBean.getzId();
                mNowReadName = comicBean.getzTitle();
                mCurrent = comicBean.getzIndex();
                tv_read.setText(mComicOrRadioType == 0 ? "继续阅读" : "继续收听");
                tv_read_hide.setText(mComicOrRadioType == 0 ? "继续阅读" : "继续收听");
                // Stored as text, for example zIndex 4 becomes "4".
                historyRead = (comicBean.getzIndex()) + ""; // 所在话数
            } else { // 直接阅读第一个话的
                tv_read.setText(mComicOrRadioType == 0 ? "开始阅读" : "开始收听");
                tv_read_hide.setText(mComicOrRadioType == 0 ? "开始阅读" : "开始收听");
                mHistoryZid = comicBean.getzId();
                mNowReadName = comicBean.getzTitle();
                mCurrent = comicBean.getzIndex();
            }
        }

    }

    /**
     * Builds a new adapter and registers its listeners again. setList calls this on every page-1
     * load, so load-more state and listeners start fresh each time.
     */
    private void initReplyRc() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommendAdapter(message_id, isPinglunType,this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // Load-more keeps the current pageNum, which fillData has already advanced after a full
        // page.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getFirstList(false);
            }
        });
        mAdapter.setEmptyView(R.layout.view_comment_empty);

        // Only views listed here reach the child-click listener. A new clickable view in the item
        // layouts must be added both here and in the branch below.
        mAdapter.addChildClickViewIds(R.id.first_tvCommentContent, R.id.first_imgAvatar, R.id.first_tvCommentNickname,
                R.id.first_tvReply, R.id.first_rlLike, R.id.second_imgAvatar, R.id.second_tvCommentNickname, R.id.second_tvCommentNickname2, R.id.second_tvCommentContent,
                R.id.second_tvReply, R.id.second_rlLike, R.id.more_layoutOpen, R.id.more_layoutClose);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BaseNodeAdapter nodeAdapter = (BaseNodeAdapter) adapter;
                // Position of the owning first-level row. Second-level branches use it to find the
                // parent comment, and the first-level like passes it on, though setLike ignores it
                // for type 1.
                int parentPosition = nodeAdapter.findParentNode(position);
                if (view.getId() == R.id.first_tvCommentContent) {
                    FirstNode firstBean = (FirstNode) mAdapter.getData().get(position);
                    // Replying to a first-level comment uses its id as pinglunId and "-1" as
                    // huifuId. The row position is passed as parentPosition, so the result goes
                    // through setCommentTwo under that row.
                    showSoft(2, firstBean.getId().toString(), "-1", firstBean.getUserId(), firstBean.getUserNickName(), firstBean.getUserAvatar(),
                            position, firstBean, null);
                } else if (view.getId() == R.id.first_imgAvatar) {
                    FirstNode firstBean = (FirstNode) mAdapter.getData().get(position);
                    userClick(firstBean.getUserId());
                } else if (view.getId() == R.id.first_tvCommentNickname) {
                    FirstNode firstBean = (FirstNode) mAdapter.getData().get(position);
                    userClick(firstBean.getUserId());
                } else if (view.getId() == R.id.first_tvReply) {
                    FirstNode firstBean = (FirstNode) mAdapter.getData().get(position);
                    showSoft(2, firstBean.getId().toString(), "-1", firstBean.getUserId(), firstBean.getUserNickName(), firstBean.getUserAvatar(),
                            position, firstBean, null);
                } else if (view.getId() == R.id.first_rlLike) {
                    FirstNode firstBean = (FirstNode) mAdapter.getData().get(position);
                    // The request is the reverse of the current state: a liked comment sends
                    // "down" and an unliked one sends "up".
                    changeLike(1, String.valueOf(parentPosition), position, firstBean.getId(), firstBean.getIsLike() ? "down" : "up");
                } else if (view.getId() == R.id.second_imgAvatar) {
                    SecondNode secondBean = (SecondNode) ((BaseNodeAdapter) adapter).getData().get(position);
                    userClick(secondBean.getUserId());
                } else if (view.getId() == R.id.second_tvCommentNickname) {
                    SecondNode secondBean = (SecondNode) ((BaseNodeAdapter) adapter).getData().get(position);
                    userClick(secondBean.getUserId());
                } else if (view.getId() == R.id.second_tvCommentNickname2) {
                    SecondNode secondBean = (SecondNode) ((BaseNodeAdapter) adapter).getData().get(position);
                    // Opens the user being replied to, not the author of the reply.
                    userClick(secondBean.getBeReplyId());
                } else if (view.getId() == R.id.second_tvCommentContent) {
                    FirstNode firstBean = (FirstNode) mAdapter.getData().get(parentPosition);
                    SecondNode secondBean = (SecondNode) ((BaseNodeAdapter) adapter).getData().get(position);
                    // Replying to a reply posts under the parent comment's id with this reply's id
                    // as huifuId, and addresses the reply's author.
                    showSoft(2, firstBean.getId().toString(), secondBean.getId().toString(), secondBean.getUserId(), secondBean.getUserNickName(), secondBean.getUserAvatar(), parentPosition, firstBean, secondBean);
                } else if (view.getId() == R.id.second_tvReply) {
                    FirstNode firstBean = (FirstNode) mAdapter.getData().get(parentPosition);
                    SecondNode secondBean = (SecondNode) ((BaseNodeAdapter) adapter).getData().get(position);
                    showSoft(2, firstBean.getId().toString(), secondBean.getId().toString(), secondBean.getUserId(), secondBean.getUserNickName(), secondBean.getUserAvatar(), parentPosition, firstBean, secondBean);
                } else if (view.getId() == R.id.second_rlLike) {
                    FirstNode firstBean = (FirstNode) mAdapter.getData().get(parentPosition);
                    SecondNode secondBean = (SecondNode) ((BaseNodeAdapter) adapter).getData().get(position);
                    changeLike(2, firstBean.getId(), position, secondBean.getId(), secondBean.getIsLike() ? "down" : "up");
                } else if (view.getId() == R.id.more_layoutOpen) {
                    FirstNode firstBean = (FirstNode) mAdapter.getData().get(parentPosition);
                    // The parent keeps its own reply page counter. setSecondList advances it after
                    // each page arrives.
                    int childNextPage = firstBean.getChildNextPage();
                    getCommentSecondList(firstBean.getId(), childNextPage, parentPosition,firstBean.getReply());
                } else if (view.getId() == R.id.more_layoutClose) {
                    // Collapse: the local adds and removes are folded into replyCount, and the
                    // children are replaced by a single FooterNode. For example, 10 replies with 2
                    // added and 1 removed become 11, and the next expand starts again at page 1.
                    FirstNode firstBean = (FirstNode) mAdapter.getData().get(parentPosition);
                    if (firstBean.getAddCount() > 0 || firstBean.getReduce() > 0) {
                        firstBean.setReplyCount(firstBean.getReplyCount() + firstBean.getAddCount() - firstBean.getReduce());
                        firstBean.setAddCount(0);
                        firstBean.setReduce(0);
                    }
                    firstBean.setChildNextPage(1);
                    List<BaseNode> list = new ArrayList<>();
                    list.add(new FooterNode(firstBean.getReplyCount()));
                    mAdapter.nodeReplaceChildData(firstBean, list);
                }
            }
        });

        // Long presses are registered separately from taps and include the row roots, so a press
        // anywhere on a row opens the sheet.
        mAdapter.addChildLongClickViewIds(R.id.first_root, R.id.first_tvCommentContent, R.id.first_imgAvatar, R.id.first_tvCommentNickname, R.id.first_tvReply, R.id.first_rlLike, R.id.second_root, R.id.second_imgAvatar, R.id.second_tvCommentNickname, R.id.second_tvCommentNickname2, R.id.second_tvCommentContent, R.id.second_tvReply, R.id.second_rlLike);
        mAdapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.first_root || view.getId() == R.id.first_tvCommentContent || view.getId() == R.id.first_imgAvatar
                        || view.getId() == R.id.first_tvCommentNickname || view.getId() == R.id.first_tvReply || view.getId() == R.id.first_rlLike) {
                    // Records the pressed comment as the report target. Its target type is 3 in
                    // comic mode and 5 in radio mode, and reportAdd sends that value as the type.
                    FirstNode firstBean = (FirstNode) mAdapter.getData().get(position);
                    mpid = firstBean.getId().toString();
                    j_uid = firstBean.getUserId();
                    String userId = SpUtils.getUserId();
                    if (mComicOrRadioType == 0) {
                        reportStatus = 3;
                    } else {
                        reportStatus = 5;
                    }
                    // isSelf compares the author's id with the stored user id, and it decides what
                    // the sheet offers. -1 marks a first-level item that has no parent.
                    showDelete(1, position, -1, firstBean.getId(), j_uid.equals(userId));
                } else if (view.getId() == R.id.second_root || view.getId() == R.id.second_imgAvatar || view.getId() == R.id.second_tvCommentNickname
                        || view.getId() == R.id.second_tvCommentNickname2 || view.getId() == R.id.second_tvCommentContent || view.getId() == R.id.second_tvReply
                        || view.getId() == R.id.second_rlLike) {
                    // For a reply, the parent's position is needed so setDelete can remove it from
                    // the parent's children.
                    int pPosition = ((BaseNodeAdapter) adapter).findParentNode(position);
                    SecondNode secondBean = (SecondNode) mAdapter.getData().get(position);
                    mpid = secondBean.getId().toString();
                    j_uid = secondBean.getUserId();
                    String userId = SpUtils.getUserId();
                    reportStatus = 1;
                    if (mComicOrRadioType == 0) {
                        reportStatus = 4;
                    } else {
                        // reportStatus ends as 4 in comic mode and 6 in radio mode.
                        reportStatus = 6;
                    }
                    showDelete(2, position, pPosition, secondBean.getId(), j_uid.equals(userId));
                }
                // Returning true marks the long press as handled.
                return true;
            }
        });
    }

    /**
     * Each return to the foreground, including the first one, reloads from page 1. Through
     * fillData and setList this rebuilds the adapter.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageNum = 1;
        mPresenter.loadComicReplyData(comicId, pageNum, message_id, rootCommentId,0);
    }

    @OnClick(R.id.iv_back)
    public void back(View view) {
        finish();
    }



    /**
     * Only comic mode opens a reader, and it needs a stored token, otherwise a login prompt
     * appears. Radio mode just closes this screen.
     */
    @OnClick({R.id.tv_read,R.id.tv_read_hide})
    public void StartRead(View view) {
        if(mComicOrRadioType == 0){
            if (SpUtils.getToken() != null) {
                // An mCurrent of 0 opens chapter 0. Otherwise the saved index is shifted down by
                // one, so 3 opens chapter 2.
                if (mCurrent == 0) {
                    Intent intent = new Intent(this, ComicChapterActivity.class);
                    intent.putExtra("comic_chapter", 0);
                    intent.putExtra("comic", comicBean);
                    intent.putExtra("comic_chapter_id", mHistoryZid);
                    intent.putExtra("comic_chapter_name", mNowReadName);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, ComicChapterActivity.class);
                    intent.putExtra("comic_chapter", mCurrent - 1);
                    intent.putExtra("comic", comicBean);
                    intent.putExtra("comic_chapter_id", mHistoryZid);
                    intent.putExtra("comic_chapter_name", mNowReadName);
                    startActivity(intent);
                }
            } else {
                showLoginDialog();
            }
        }else {
            finish();
        }
    }

    /**
     * Styles the inline selector and its pinned copy together so the two agree, then reloads from
     * page 1.
     */
    @OnClick({R.id.ll_hot_selecter, R.id.ll_hot_selecter_hide})
    public void hotSelecter(View view) {
        tv_hot_selecter.setTextColor(getResources().getColor(R.color.base_text_deep_color));
        tv_new_selecter.setTextColor(getResources().getColor(R.color.base_text_light_color));
        iv_hot_selecter.setImageResource(R.mipmap.icon_shudan_select);
        iv_new_selecter.setImageResource(R.mipmap.icon_shudan_un_select);
        tv_hot_selecter_hide.setTextColor(getResources().getColor(R.color.base_text_deep_color));
        tv_new_selecter_hide.setTextColor(getResources().getColor(R.color.base_text_light_color));
        iv_hot_selecter_hide.setImageResource(R.mipmap.icon_shudan_select);
        iv_new_selecter_hide.setImageResource(R.mipmap.icon_shudan_un_select);
        pageNum = 1;
        mPresenter.loadComicReplyData(comicId, pageNum, message_id, rootCommentId,0);
    }

    @OnClick({R.id.ll_new_selecter, R.id.ll_new_selecter_hide})
    public void newSelecter(View view) {
        tv_new_selecter.setTextColor(getResources().getColor(R.color.base_text_deep_color));
        tv_hot_selecter.setTextColor(getResources().getColor(R.color.base_text_light_color));
        iv_new_selecter.setImageResource(R.mipmap.icon_shudan_select);
        iv_hot_selecter.setImageResource(R.mipmap.icon_shudan_un_select);
        tv_new_selecter_hide.setTextColor(getResources().getColor(R.color.base_text_deep_color));
        tv_hot_selecter_hide.setTextColor(getResources().getColor(R.color.base_text_light_color));
        iv_new_selecter_hide.setImageResource(R.mipmap.icon_shudan_select);
        iv_hot_selecter_hide.setImageResource(R.mipmap.icon_shudan_un_select);
        pageNum = 1;
        mPresenter.loadComicReplyData(comicId, pageNum, message_id, rootCommentId,0);
    }

    /**
     * Each button closes the dialog only while it is still showing. Confirm then opens
     * LoginActivity.
     */
    public void showLoginDialog() {
        CustomDialog customDialog = new CustomDialog(this, "提示", "您还没登录呢，请先登录哦~", "取消", "登录");
        customDialog.setListener(new CustomDialog.onClickListener() {
            @Override
            public void OnClickConfirm() {
                if (customDialog.isShowing()) {
                    customDialog.dismiss();
                }
                Intent intent = new Intent(ComicFriendDetailActivity.this, LoginActivity.class);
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

    /**
     * Starts a first-level post. pinglunId "0" and parentPosition -1 later make commentVideo
     * choose setCommentOne.
     */
    @OnClick(R.id.tv_pinglun_command)
    public void addComic(View view) {
        if (SpUtils.getToken() != null) {
            showSoft(1, "0", "-1", null, null, null, -1, null, null);
        } else {
            IntentUtil.toLoginActivity(this);
        }
    }

    @Override
    public void fillData(ComicCommentListApi.Bean data) {
        // A null page or a null item list changes nothing, including the load-more state and the
        // comment count.
        if (data == null) return;

        commentCount = data.getTotal();
        List<ComicCommentListApi.CommentBean> list = new ArrayList<>();

        list = data.getDatas();

        if (list == null) return;
        List<FirstNode> ll = new ArrayList<>();

        if (!list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                FirstNode firstNode = new FirstNode();
                firstNode.setContent(list.get(i).getContent());
                firstNode.setId(list.get(i).getId());
                firstNode.setIsLike(list.get(i).isLike());
                firstNode.setLikeCount(list.get(i).getLikeNum());
                firstNode.setOwnerId("");
                firstNode.setReplyCount(list.get(i).getReplyNum());
                firstNode.setTime(list.get(i).getCreateTime());
                if (list.get(i).getAvatar() != null && !list.get(i).getAvatar().isEmpty()) {
                    firstNode.setUserAvatar(list.get(i).getAvatar());
                } else {
                    firstNode.setUserAvatar("");
                }

                if (list.get(i).getAvatarFrameUrl() != null && !list.get(i).getAvatarFrameUrl().isEmpty()) {
                    firstNode.setAvatarFrameUrl(list.get(i).getAvatarFrameUrl());
                } else {
                    firstNode.setAvatarFrameUrl("");
                }

                firstNode.setUserId(list.get(i).getUserId());
                firstNode.setUserNickName(list.get(i).getNickname());
                // A missing level shows as "1" and a missing VIP level as "0". The year-VIP flag
                // is kept only when a VIP level exists and the flag is 1.
                firstNode.setUserLevel(list.get(i).getLevel() == null ? "1" : list.get(i).getLevel());
                firstNode.setUserVipLevel(list.get(i).getVipLevel() == null ? "0" : list.get(i).getVipLevel());
                firstNode.setIsYearVip( list.get(i).getVipLevel() !=null && list.get(i).getIsYearVip() == 1 ? list.get(i).getIsYearVip() : 0);

                // Keeps the raw reply list on the node, and it is passed along when the replies
                // are expanded.
                firstNode.setReply(list.get(i).getList());
                firstNode.setUserType(list.get(i).getUserType());

                ll.add(firstNode);
            }
            // A blank FirstNode is added after the items of every non-empty page. The page-size
            // check below subtracts it again.
            ll.add(new FirstNode());
        }
        // Page 1 replaces everything and rebuilds the adapter. Later pages are appended to the
        // existing adapter.
        if (pageNum == 1) {
            nodeDatas.clear();
            setList(ll);
            // When the screen was opened on a reply thread (isPinglunType false), the first
            // comment's replies are expanded right away if it has any.
            if (message_id != null && !isPinglunType && !list.isEmpty()) { //回复点进来默认展示第一个评论的二级回复
                if (list.get(0).getReplyNum() > 0) {
                    FirstNode firstBean= (FirstNode) mAdapter.getData().get(0);
                    int childNextPage = firstBean.getChildNextPage();
                    getCommentSecondList(firstBean.getId(), childNextPage, 0,firstBean.getReply());
                }
            }
        } else {
            setNextList(ll);
        }

        // Exactly 12 items count as a full page. With 12 items ll holds 13, so pageNum goes up and
        // more can load. With 7 items ll holds 8 and paging ends, and an empty page gives 0 and
        // also ends.
        if (12 == ll.size() - 1) {
            pageNum++;
            setLoadMoreComplete();
        } else {
            setLoadMoreEnd();
        }
        setCommentCount(commentCount);

        // Shows the list and hides the error layout after every page that has a list.
        setCommentType(0);

    }

    @Override
    public void fillCircleSubmitCircleData(boolean s, String msg) {
        // msg is JSON with "type" and "commentId". Type 0 stores the server id as the new
        // comment's id, and any other type stores it as the reply id.
        int type = JsonUtils.getInt(msg, "type");
        String comment_id = JsonUtils.getString(msg, "commentId");
        if (type == 0) {
            submitPinglunId = comment_id;
        } else {
            submitHuifuId = comment_id;
        }
        // Only a successful post is inserted locally, using the draft that showSoft stored. For
        // example {"type":0,"commentId":"77"} makes setCommentOne add a node with id "77".
        if (s) {
            commentVideo(submitComment, submitPinglunId, submitHuifuId, submitBeReplyUserId, submitBeReplyNickName, submitBeReplyAvatar,
                    submitParentPosition, submitFirstNode, submitSecondNode);
        }

    }

    @Override
    public void ShowToast(String msg) {
    }

    /**
     * type 1 starts a first-level post and any other value starts a reply. One dialog is created
     * and reused, and its send listener is replaced on each call so it captures the latest
     * arguments.
     */
    private void showSoft(int type, String pinglunId, String huifuId, String beReplyUserId, String beReplyNickName, String beReplyAvatar,
                          int parentPosition, FirstNode firstNode, SecondNode secondNode) {
        try {
            if (inputDialog == null) {
                inputDialog = new CommendInputDialog(ComicFriendDetailActivity.this, R.style.dialog_center);
            }
            if (type == 1) {
                inputDialog.setHint("赞美的话，使人快乐~");
            } else {
                inputDialog.setHint("回复 " + beReplyNickName);
            }
            // The input is limited to 80 characters.
            inputDialog.setMaxNumber(80);
            inputDialog.showKeyboard();
            inputDialog.show();
            inputDialog.setmOnTextSendListener(new CommendInputDialog.OnTextSendListener() {
                @Override
                public void onInputTextString(String str) {
                }

                @Override
                public void onClickSend(String content) {
                    // Every space is removed, and the stripped text is what gets sent. For example
                    // "a b" is sent as "ab", and input made only of spaces shows a toast and sends
                    // nothing.
                    String str = content.replace(" ", "");
                    if (!TextUtils.isEmpty(str)) {
                        if (type == 1) {
                            // A first-level post sends "0" for both the comment and the reply id,
                            // and no addressee.
                            mPresenter.addComicCommentAndReply(comicId, "0", "0",
                                    str, "", "", "", "", 0);
                        } else {
                            mPresenter.addComicCommentAndReply(comicId, pinglunId, huifuId,
                                    str, "", "", beReplyUserId, "", 0);
                        }
                        // Stored for fillCircleSubmitCircleData, which builds the local node from
                        // these values once the result arrives.
                        submitComment = str;
                        submitPinglunId = pinglunId;
                        submitHuifuId = huifuId;
                        submitBeReplyUserId = beReplyUserId;
                        submitBeReplyNickName = beReplyNickName;
                        submitBeReplyAvatar = beReplyAvatar;
                        submitParentPosition = parentPosition;
                        submitFirstNode = firstNode;
                        submitSecondNode = secondNode;
                    } else {
                        Toast.makeText(ComicFriendDetailActivity.this, "请输入聊天内容", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // The share row is hidden each time the dialog is shown.
            ll_share = inputDialog.findViewById(R.id.ll_share);
            ll_share.setVisibility(View.GONE);
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A delete/report sheet for each long press; its listener acts on the long-pressed item.
     */
    private void showDelete(int type, int position, int parentPosition, String id, boolean isSelf) {
        // delete is offered only on one's own comment, so the sheet is made for this item
        deleteDialog = new CommendDeleteDialog(this, R.style.dialog_center, isSelf);
        // Shown before its listener is attached. The listener is set on the same instance right
        // away.
        deleteDialog.show();
        deleteDialog.setOnDeleteListener(new CommendDeleteDialog.OnDeleteListener() {
            @Override
            public void onClickDelete() {
                // deleteComment updates the list and sends the request first, and the sheet is
                // closed afterwards.
                deleteComment(type, position, parentPosition, id);
                deleteDialog.dismiss();
            }

            @Override
            public void onClickReport() {
                // The report dialog uses j_uid, mpid and reportStatus, not the parameters of this
                // method. The long-press handler sets those fields just before it opens this
                // sheet.
                deleteDialog.dismiss();
                CommendReportDialog dialog = new CommendReportDialog(ComicFriendDetailActivity.this, R.style.dialog_center);
                dialog.show();
                dialog.setOnReportListener(new CommendReportDialog.OnReportListener() {
                    @Override
                    public void onClickReport(String str) {
                        reportAdd(j_uid, mpid, reportStatus, str, comicId);
                    }
                });
            }
        });
    }


    /**
     * The report type is always "SPAM_MESSAGES", and the text the user chose goes in as the
     * reason. The success toast shows the server's message, or "举报成功" when it is null.
     */
    private void reportAdd(String reportedUserId, String reportedTargetId, int reportedTargetType, String reason, String mid) {
        EasyHttp.post(this)
                .api(new ReportApi()
                        .setReportedUserId(reportedUserId)
                        .setReportedTargetType(String.valueOf(reportedTargetType))
                        .setReportedTargetId(reportedTargetId)
                        .setReportType("SPAM_MESSAGES")
                        .setReason(reason)
                )
                .request(new HttpCallbackProxy<HttpData<String>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<String> data) {
                        ToastUtils.showShort(data.getData() == null ? "举报成功" : data.getData());
                    }
                });
    }

    /**
     * The JSON object is built only for the log line. Navigation uses just the uid, and any
     * exception is logged.
     */
    private void userClick(String uid) {
        try {
            JSONObject args = new JSONObject();
            args.put("type", "comment");
            args.put("userId", uid);
            Log.i("VideoPlayModule", "onClick:----------->" + args.toString());
            IntentUtil.ToCircleUserInfoActivity(this, uid);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("VideoPlayModule", "捕获异常--onClick:----------->" + e.getMessage().toString());
        }
    }

    /**
     * Load-more passes false, so the pageNum already advanced by fillData is used. true starts
     * again from page 1.
     */
    private void getFirstList(boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
        }
        mPresenter.loadComicReplyData(comicId, pageNum, message_id, rootCommentId,0);
    }

    /**
     * Comic mode and radio mode use different endpoints, both with 12 replies per page. Both
     * results are read as ComicReplyListApi.ReplyBean lists and go to setReplyList with the
     * parent's position.
     */
    private void getCommentSecondList(String commentId, int pageNum,int posotion,List<ComicReplyListApi.ReplyBean> reply) {
        if(mComicOrRadioType == 0){
            EasyHttp.post(this)
                    .api(new ComicReplyListApi()
                            .setCommentId(commentId)
                            .setMessageId(message_id)
                            .setRootCommentId(rootCommentId)
                            .setPage(pageNum)
                            .setSize(12))
                    .request(new HttpCallbackProxy<HttpData<ComicReplyListApi.Bean>>(this) {
                        @Override
                        public void onHttpSuccess(HttpData<ComicReplyListApi.Bean> data) {
                            ArrayList<ComicReplyListApi.ReplyBean> list = data.getData().getDatas();
                            setReplyList(list,posotion,commentId);
                        }
                    });
        }else {
            EasyHttp.post(this)
                    .api(new RadioReplyListApi()
                            .setCommentId(commentId)
                            .setMessageId(message_id)
                            .setRootCommentId(rootCommentId)
                            .setPage(pageNum)
                            .setSize(12))
                    .request(new HttpCallbackProxy<HttpData<RadioReplyListApi.Bean>>(this) {
                        @Override
                        public void onHttpSuccess(HttpData<RadioReplyListApi.Bean> data) {
                            ArrayList<ComicReplyListApi.ReplyBean> list = data.getData().getDatas();
                            setReplyList(list,posotion,commentId);
                        }
                    });
        }
    }

    /**
     * Turns one reply page into SecondNode items, replacing null text fields with "" and null
     * levels with "1" or "0". It always ends in setSecondList, even for an empty page, so the page
     * counter and footer are still updated.
     */
    private void setReplyList(ArrayList<ComicReplyListApi.ReplyBean> list,int position,String parentId) {
        List<SecondNode> ll = new ArrayList<>();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                SecondNode std = new SecondNode();

                if (list.get(i).getBeReplyAvatar() != null && !list.get(i).getBeReplyAvatar().isEmpty()) {
                    std.setBeReplyAvatar(list.get(i).getBeReplyAvatar());
                } else {
                    std.setBeReplyAvatar("");
                }
                std.setBeReplyId(list.get(i).getBeReplyUserId() == null ? "" : "" + list.get(i).getBeReplyUserId());
                std.setBeReplyNickName(list.get(i).getBeReplyNickName() != null ? list.get(i).getBeReplyNickName() : "");
                std.setBeReplyUserLevel(list.get(i).getBeReplyUserLevel() != null ? list.get(i).getBeReplyUserLevel() : "1");
                std.setBeReplyUserVipLevel(list.get(i).getBeReplyUserVipLevel() == null ? "0" : list.get(i).getBeReplyUserVipLevel());
                std.setContent(list.get(i).getContent());
                std.setId(list.get(i).getId());
                // The first-level id is kept on each reply. setLike sends it as the parent id of a
                // reply like.
                std.setParentId(parentId);
                std.setIsLike(list.get(i).isLike());
                std.setLikeCount(list.get(i).getLikeNum());
                std.setTime(list.get(i).getCreateTime() == null ? "" : list.get(i).getCreateTime());
                if (list.get(i).getAvatar() != null && !list.get(i).getAvatar().isEmpty()) {
                    std.setUserAvatar(list.get(i).getAvatar());
                } else {
                    std.setUserAvatar("");
                }
                std.setUserId(String.valueOf(list.get(i).getUserId()));
                std.setUserNickName(list.get(i).getNickname() == null ? "" : list.get(i).getNickname());
                std.setUserLevel(list.get(i).getLevel() != null ? list.get(i).getLevel() : "1");
                std.setUserVipLevel(list.get(i).getVipLevel() == null ? "0" : list.get(i).getVipLevel());
                std.setAvatarFrameUrl(list.get(i).getAvatarFrameUrl() == null ? "" : list.get(i).getAvatarFrameUrl());
                // The user type must be a numeric string, because Integer.parseInt throws on
                // anything else.
                std.setUserType(Integer.parseInt(list.get(i).getUserType()));
                std.setBeReplyUserLevel(list.get(i).getBeReplyUserLevel() != null ? list.get(i).getBeReplyUserLevel() : "1");
                std.setBeReplyUserType(list.get(i).getBeReplyUserType());
                ll.add(std);
            }
        }
        setSecondList(position, ll);
    }


    /**
     * Builds the local node from the cached account. Without one, the author shows as "自己" at
     * level "1" with VIP level "0".
     */
    private void commentVideo(String content, String pinglunId, String huifuId, String beReplyUserId, String beReplyNickName,
                              String beReplyAvatar, int parentPosition, FirstNode firstNode, SecondNode secondNode) {
        String userId = SpUtils.getUserId();
        String userNickName = "自己";
        String userAvatar = "";
        String userLevel = "1";
        String userVipLevel = "0";
        String avatarFrameUrl = "";
        int isYearVip = 0;

        UserInfoApi.Bean accountBean = MyApplication.userInfoBean;
        if (accountBean != null) {
            userNickName = accountBean.getNickName();
            if (accountBean.getAvatarUrl() != null && !accountBean.getAvatarUrl().isEmpty()) {
                userAvatar = accountBean.getAvatarUrl();
            } else {
                userAvatar = "";
            }

            if (accountBean.getAvatarFrameUrl() != null && !accountBean.getAvatarFrameUrl().isEmpty()) {
                avatarFrameUrl = accountBean.getAvatarFrameUrl();
            } else {
                avatarFrameUrl = "";
            }

            // Non-zero values replace the defaults, so a level of 0 shows "1" and a level of 5
            // shows "5".
            userLevel = accountBean.getLevel() > 0 ? accountBean.getLevel() + "" : userLevel;
            userVipLevel = accountBean.getViplevel() > 0 ? accountBean.getViplevel() + "" : userVipLevel;
            isYearVip = accountBean.getViplevel() > 0 && accountBean.getIsYearVip() == 1 ? accountBean.getIsYearVip() : isYearVip;
        }
        // parentPosition -1 (from addComic) adds a first-level comment. Any other value adds a
        // reply under that row.
        if (parentPosition == -1) {
            setCommentOne(pinglunId, userId, userNickName, userAvatar, content, "", userLevel, userVipLevel, avatarFrameUrl,isYearVip);
        } else {
            setCommentTwo(huifuId, userId, userNickName, userAvatar, content, "", beReplyUserId, beReplyNickName, beReplyAvatar,
                    parentPosition, userLevel, userVipLevel, avatarFrameUrl);
        }
    }

    private void changeLike(int type, String parentId, int position, String id, String isLike) {
        setLike(type, parentId, position, id, isLike);
    }

    private void deleteComment(int type, int position, int parentPosition, String id) {
        setDelete(type, position, parentPosition, id);
    }

    /**
     * The row changes before the request is sent. "up" adds one like and anything else removes
     * one, so 4 likes unliked become 5 liked.
     */
    public void setLike(int type, String parentId, int position, String id,
                        String isLike) { //当Type等于1是一级评论点赞，当type等于2时是二级评论点赞
        if (type == 1) {
            FirstNode firstNode = (FirstNode) mAdapter.getData().get(position);
            if (isLike.equals("up")) {
                firstNode.setIsLike(true);
                firstNode.setLikeCount(firstNode.getLikeCount() + 1);
            } else {
                firstNode.setIsLike(false);
                firstNode.setLikeCount(firstNode.getLikeCount() - 1);
            }
            mAdapter.setData(position, firstNode);
            // For a first-level like the reply id is sent as "0".
            mPresenter.addComicZan(comicId, String.valueOf(id), "0", false);
        } else if (type == 2) {
            SecondNode secondNode = (SecondNode) mAdapter.getData().get(position);
            if (isLike.equals("up")) {
                secondNode.setIsLike(true);
                secondNode.setLikeCount(secondNode.getLikeCount() + 1);
            } else {
                secondNode.setIsLike(false);
                secondNode.setLikeCount(secondNode.getLikeCount() - 1);
            }
            mAdapter.setData(position, secondNode);
            String replyId = secondNode.getId().toString();

            // A reply like sends the parent id stored by setReplyList, or "" when the reply has
            // none.
            mPresenter.addComicZan(comicId, secondNode.getParentId() == null ? "" : secondNode.getParentId().toString(), replyId, false);
        }
    }

    /**
     * Adds the page to nodeDatas and then rebuilds the adapter before filling it. Exceptions are
     * printed and the current list stays.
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

    private void setNextList(List<FirstNode> list) {
        mAdapter.addData(list);
    }

    /**
     * Changes the list first and then sends the delete. The success handlers are empty, so nothing
     * more happens when the request returns.
     */
    private void setDelete(int type, int position, int parentPosition, String id) {
        if (type == 1) {
            FirstNode ll = (FirstNode) mAdapter.getData().get(position);
            int replyCount = ll.getReplyCount();

            mAdapter.removeAt(position);
            // A first-level delete also removes its replies from the count. For example 50 total,
            // less a comment with 3 replies, gives 46.
            setCommentCount(commentCount - replyCount - 1);
            deleteFirstNode(id);
        } else {
            FirstNode ll = (FirstNode) mAdapter.getData().get(parentPosition);
            // Records one local removal on the parent, which later feeds the collapse total and
            // the footer test.
            ll.setReduceOne();
            mAdapter.setData(parentPosition, ll);

            int delPosition = -1;
            // The last child is the footer, so the search stops before it.
            for (int i = 0; i < ((BaseNode) mAdapter.getData().get(parentPosition)).getChildNode().size() - 1; i++) {
                SecondNode secondNode = (SecondNode) ((BaseNode) mAdapter.getData().get(parentPosition)).getChildNode().get(i);
                if (secondNode.getId().equals(id)) {
                    delPosition = i;
                }
            }
            // Removes by index among the parent's children when the id is found. Otherwise it
            // falls back to the flat position that was pressed.
            if (delPosition != -1) {
                mAdapter.nodeRemoveData((BaseNode) mAdapter.getData().get(parentPosition), delPosition);
            } else {
                mAdapter.removeAt(position);
            }

            setCommentCount(commentCount - 1);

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


    private void setLoadMoreComplete() {
        mAdapter.getLoadMoreModule().loadMoreComplete();
    }

    private void setLoadMoreEnd() {
        mAdapter.getLoadMoreModule().loadMoreEnd();
    }

    /**
     * Used by showErrorView when a load-more request fails.
     */
    private void setLoadMoreFail() {
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    /**
     * Type 1 hides both the list and the error layout, type 2 shows only the error layout, and any
     * other value shows the list.
     */
    public void setCommentType(int type) { //0正常显示，1是空，2是错误
        if (type == 1) {
            mRecyclerView.setVisibility(View.GONE);
            layoutNetError.setVisibility(View.GONE);
        } else if (type == 2) {
            mRecyclerView.setVisibility(View.GONE);
            layoutNetError.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            layoutNetError.setVisibility(View.GONE);
        }
    }

    /**
     * Drops incoming replies whose id is already shown, then inserts the rest just before the
     * footer and advances the parent's reply page.
     */
    public void setSecondList(int position, List<SecondNode> nodeList) {
        for (int i = 0; i < ((BaseNode) mAdapter.getData().get(position)).getChildNode().size() - 1; i++) {
            SecondNode secondNode = (SecondNode) ((BaseNode) mAdapter.getData().get(position)).getChildNode().get(i);
            for (int j = 0; j < nodeList.size(); j++) {
                if (secondNode.getId().equals(nodeList.get(j).getId())) {
                    nodeList.remove(j);
                }
            }
        }
        mAdapter.nodeAddData((BaseNode) mAdapter.getData().get(position), ((BaseNode) mAdapter.getData().get(position)).getChildNode().size() - 1, nodeList);
        FirstNode firstBean = (FirstNode) mAdapter.getData().get(position);
        firstBean.setChildNextPage(firstBean.getChildNextPage()+1);
        mAdapter.setData(position, firstBean);

        List<BaseNode> childNodes = ((BaseNode) mAdapter.getData().get(position)).getChildNode();
        // A parent with no children has no footer to update.
        if (childNodes.size() == 0) {
            return;
        }
        FooterNode footerNode = (FooterNode) childNodes.get(((BaseNode) mAdapter.getData().get(position)).getChildNode().size() - 1);
        // The number shown is the child count less the footer, and the total is replyCount +
        // addCount - reduce. With a total of 20, 12 shown sets footer state 1 and 20 shown sets
        // state 2. With 0 shown the footer stays as it is.
        if (firstBean.getChildNode().size() - 1 > 0 && firstBean.getChildNode().size() - 1 <
                (firstBean.getReplyCount() + firstBean.getAddCount() - firstBean.getReduce())) {
            footerNode.setShow(1);
            mAdapter.nodeSetData((BaseNode) mAdapter.getData().get(position), ((BaseNode) mAdapter.getData().get(position)).getChildNode().size() - 1, footerNode);
        } else if (firstBean.getChildNode().size() - 1 >= (firstBean.getReplyCount() + firstBean.getAddCount() - firstBean.getReduce())) {
            footerNode.setShow(2);
            mAdapter.nodeSetData((BaseNode) mAdapter.getData().get(position), ((BaseNode) mAdapter.getData().get(position)).getChildNode().size() - 1, footerNode);
        }
    }

    /**
     * Puts the new comment first with the time "刚刚" and scrolls to it.
     */
    public void setCommentOne(String id, String userId, String userNickName, String userAvatar, String content,
                              String ownerId, String userLevel, String userVipLevel,String avatarFrameUrl,int isYearVip) {
        boolean isEmpty = false;
        if (mAdapter.getData().size() == 0) {
            isEmpty = true;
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

        // If the list was empty before this post, load-more is marked ended, since no page was
        // loaded.
        if (isEmpty) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    public void setCommentTwo(String id, String userId, String userNickName, String userAvatar, String content, String ownerId, String beReplyId,
                              String beReplyNickName, String beReplyAvatar, int position, String userLevel, String userVipLevel, String avatarFrameUrl) {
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
        // A parent with no children gets the reply directly. If it is the only row, a blank
        // FirstNode is added after it, like the one fillData adds after each page.
        if (((BaseNode) mAdapter.getData().get(position)).getChildNode().size() == 0) {
            if (mAdapter.getData().size() == 1) {
                mAdapter.addData(new FirstNode());
            }
            mAdapter.nodeAddData((BaseNode) mAdapter.getData().get(position), secondNode);
            FirstNode firstBean = (FirstNode) mAdapter.getData().get(position);
            firstBean.setAddCountOne();
            mAdapter.setData(position, firstBean);
        } else {
            BaseNode baseNode = ((BaseNode) mAdapter.getData().get(position)).getChildNode().get(((BaseNode) mAdapter.getData().get(position)).getChildNode().size() - 1);
            // A new reply goes after an existing last reply, or in front of the footer, so the
            // footer stays last.
            if (baseNode instanceof SecondNode) {
                mAdapter.nodeAddData((BaseNode) mAdapter.getData().get(position), ((BaseNode) mAdapter.getData().get(position)).getChildNode().size(), secondNode);
            } else if (baseNode instanceof FooterNode) {
                mAdapter.nodeAddData((BaseNode) mAdapter.getData().get(position), ((BaseNode) mAdapter.getData().get(position)).getChildNode().size() - 1, secondNode);
            }
            FirstNode firstBean = (FirstNode) mAdapter.getData().get(position);
            // Raises the parent's local add count, which the footer test and the collapse total
            // both use.
            firstBean.setAddCountOne();
            mAdapter.setData(position, firstBean);
        }
        setCommentCount(commentCount + 1);
    }


    /**
     * The inline label and the pinned label are updated together, so 12 shows "12条评论" in both.
     */
    private void setCommentCount(int count) {
        this.commentCount = count;
        tvCommentCount.setText(commentCount + "条评论");
        tv_comment_more_hide.setText(commentCount + "条评论");
    }

    @Override
    public void onItemClick(RecyclerView parent, View itemView, int position) {

    }

    /**
     * The list, title, topic, like and detail callbacks are left empty, because this screen uses
     * only comment pages and post results.
     */
    @Override
    public void fillComicListData(List<CircleFriendListBean.ListBean> list) {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void fillListTitle(List<CircleFriendTitleBean.ListBean> list) {

    }

    @Override
    public void fillCircleTypeTitle(List<CircleFriendListBean.ListBean> list) {

    }

    @Override
    public void fillCircleFriendUpdateData(ArrayList<CircleFriendUpdateListApi.CircleFriendUpdateBean> list) {

    }

    @Override
    public void fillCircleZan(boolean s, String msg) {

    }

    @Override
    public void fillCircleListDetailData(ComicCommentListApi.CommentBean data) {

    }

    @Override
    public void showErrorView(String msg) {
        // A failed comment page marks the load-more failed; its footer asks for the page again.
        // A failed post leaves the footer as it is.
        if (mAdapter.getLoadMoreModule().isLoading()) {
            setLoadMoreFail();
        }
    }

    @Override
    public void fillCircleTopicListData(ArrayList<CircleTopicBean> list) {

    }
}
