/*
 * Drives the circle-post and comment screens. It loads post lists, hot topics, followed-user
 * updates and comment pages, submits posts, comments and replies, and sends likes, handing results
 * to ICircleFriendView. Requests go two ways: through Rx DisposableObservers passed to a
 * ComicModule, or through EasyHttp tied to whichever host activity the constructor received. That
 * host is also the OnHttpListener that each HttpCallbackProxy forwards non-overridden callbacks
 * to. mComicOrRadioType is fixed at construction and picks comic (0), radio (1) or chapter (2)
 * endpoints for the comment, like and reply-list methods. Each call builds its own api object and
 * callback, so several calls may be in flight at once, and their view fills arrive as each
 * response comes back.
 */
package com.android.zhhr.presenter;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.android.zhhr.data.entity.CircleFriendListBean;
import com.android.zhhr.eventbus.FabuMsg;
import com.android.zhhr.http.api.CircleCommentLikeApi;
import com.android.zhhr.http.api.CircleCommentListApi;
import com.android.zhhr.http.api.CircleCommentSubmitApi;
import com.android.zhhr.http.api.CircleFocusListApi;
import com.android.zhhr.http.api.CircleFriendUpdateListApi;
import com.android.zhhr.http.api.CircleHotTopicListApi;
import com.android.zhhr.http.api.CircleListLikeApi;
import com.android.zhhr.http.api.CirclePostsListApi;
import com.android.zhhr.http.api.CirclePostsSingleDetailApi;
import com.android.zhhr.http.api.ComicChapterCommentListApi;
import com.android.zhhr.http.api.ComicCommentLikeApi;
import com.android.zhhr.http.api.ComicCommentListApi;
import com.android.zhhr.http.api.ComicCommentSubmitApi;
import com.android.zhhr.http.api.RadioCommentLikeApi;
import com.android.zhhr.http.api.RadioCommentListApi;
import com.android.zhhr.http.api.RadioCommentSubmitApi;
import com.android.zhhr.http.api.SearchTopicListApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.module.ComicModule;
import com.android.zhhr.ui.activity.CircleUserInfoActivity;
import com.android.zhhr.ui.activity.MainActivity;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.view.ICircleFriendView;
import com.android.zhhr.utils.CodeUtils;
import com.android.zhhr.utils.ShowErrorTextUtil;
import com.android.zhhr.utils.SpUtils;
import com.android.zhhr.utils.ToastUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Every method returns before its request finishes. Results reach the view only from the
 * callbacks, so a caller can't read anything back from these methods directly.
 */
public class CircleFriendPresenter extends BasePresenter<ICircleFriendView> {
    /**
     * Set only by the MainActivity constructor and null otherwise. Every request, dialog call and
     * success dialog checks it first and falls back to mBaseActivity, so the host passed in must
     * not be null.
     */
    private MainActivity mMainActivity;
    /**
     * Set only by the BaseActivity constructor. It is used whenever mMainActivity is null: as the
     * EasyHttp lifecycle owner, as the proxy listener, and for needShowDialog and
     * showSuccessDialog.
     */
    private BaseActivity mBaseActivity;

    private ArrayList<CircleFriendListBean.ListBean> totalList = new ArrayList<>();

    private ArrayList<CircleFriendListBean.UpRowBean> mUpRowBean = new ArrayList<>();
    int page = 1;
    /**
     * Read only by addComicCommentAndReply, addComicZan and loadComicReplyData. Any value other
     * than 0, 1 or 2 makes those methods send no request at all, after they have already called
     * needShowDialog(false).
     */
    private int mComicOrRadioType;    // 0-漫画  1-电台  2-漫画章节


    /**
     * For MainActivity hosts; mBaseActivity stays null. The context passed in builds a fresh
     * ComicModule, so each presenter has its own model instance for the Rx-based calls.
     */
    public CircleFriendPresenter(Activity context, ICircleFriendView iBaseView, MainActivity mMainActivity, int mComicOrRadioType) {
        super(context, iBaseView);
        this.context = context;
        mModel = new ComicModule(context);
        this.mMainActivity = mMainActivity;
        this.mComicOrRadioType = mComicOrRadioType;
    }

    /**
     * Same as the other constructor but for any BaseActivity host. mMainActivity stays null, so
     * every host check in this class takes the mBaseActivity branch.
     */
    public CircleFriendPresenter(Activity context, ICircleFriendView iBaseView, BaseActivity mBaseActivity, int mComicOrRadioType) {
        super(context, iBaseView);
        this.context = context;
        mModel = new ComicModule(context);
        this.mBaseActivity = mBaseActivity;
        this.mComicOrRadioType = mComicOrRadioType;

    }

    private Activity context;
    /**
     * Source of the Rx-based calls: type data, post submit, circle and comic replies, comic
     * comments and loadMoreData. Each takes a DisposableObserver built inline by the calling
     * method.
     */
    private ComicModule mModel;

    /**
     * 加载圈子分类数据
     */
    public void loadCircleFriendTypeData() {

        // Only a success code reaches the view. Any other code is dropped silently, with no toast
        // and no FabuMsg event, unlike the submit methods. An empty result list is passed on as a
        // new empty ArrayList.
        mModel.loadCircleFriendTypeData(new DisposableObserver<CircleFriendListBean>() {
            @Override
            protected void onStart() {
                super.onStart();

            }

            @Override
            public void onNext(CircleFriendListBean response) {
                if (CodeUtils.isSuccess(response.getCode())) {
                    List data = response.getList();
                    if (data.size() == 0) {
                        mView.fillCircleTypeTitle(new ArrayList<>());
                    } else {
                        mView.fillCircleTypeTitle(data);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport or parse failure shows a toast with text that ShowErrorTextUtil
                // derives from the exception, then calls showErrorView with the raw exception
                // message.
                mView.ShowToast(ShowErrorTextUtil.ShowErrorText(e));
                mView.showErrorView(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 发布动态
     */
    public void submitCircleFriend(String content, int isShow, String comicIds, String topics) {
        // Sends the post text, visibility flag, comic ids and topics to ComicModule. On success
        // the server message, or an empty string when it is null, goes to
        // fillCircleSubmitCircleData with true.
        mModel.submitCircleFriend(content, isShow, comicIds, topics, new DisposableObserver<CircleFriendListBean>() {
            @Override
            protected void onStart() {
                super.onStart();

            }

            @Override
            public void onNext(CircleFriendListBean response) {
                if (CodeUtils.isSuccess(response.getCode())) {
                    mView.fillCircleSubmitCircleData(true, response.getMsg() != null ? response.getMsg() : "");
                } else {
                    // A failure code with a non-empty message both toasts it and posts a FabuMsg
                    // with the same text on the default EventBus, so any subscriber sees it too. A
                    // null or empty message on failure gives no feedback at all.
                    if ((response.getMsg() != null) && !response.getMsg().isEmpty()) {
                        ToastUtil.showToastIfNecessary(mContext, response.getMsg());
                        EventBus.getDefault().post(new FabuMsg(response.getMsg()));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport failure also calls showErrorView, which the failure-code branch
                // above never does.
                mView.ShowToast(ShowErrorTextUtil.ShowErrorText(e));
                mView.showErrorView(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 发评论
     */
    public void addCircleFriendPinglun(String messageId, String commentId, String replyUserId, String content, String emojiImage, String replyBody, String replyId, String replyBodyId, int type) {
        // The host serves both as the EasyHttp owner and as the listener the proxy forwards to.
        // Start, end and failure handling for this request therefore live in that activity,
        // because no onHttpFail is overridden here.
        OnHttpListener onHttpListener = mMainActivity != null ? mMainActivity : mBaseActivity;
        // replyUserId must not be null, since equals is called on it. The replyId field always
        // receives replyUserId. The reply user is "0" when replyUserId is "-1" or "0", and
        // otherwise replyId. For example, replyUserId "-1" sends reply user "0", while replyUserId
        // "42" with replyId "7" sends "7".
        EasyHttp.post(mMainActivity != null ? mMainActivity : mBaseActivity)
                .api(new CircleCommentSubmitApi()
                        .setComicId(messageId)
                        .setCommentId(commentId)
                        .setEmojiImage(emojiImage)
                        .setReplyId(replyUserId)
                        .setReplyUserId(replyUserId.equals("-1") || replyUserId.equals("0") ? "0" : replyId)
                        .setContent(content))
                .request(new HttpCallbackProxy<HttpData<String>>(onHttpListener) {
                    // This override does not call super, so the host listener never sees the
                    // success. It sees only the start, end and failure callbacks.
                    @Override
                    public void onHttpSuccess(HttpData<String> result) {
                        if (mMainActivity == null) {
                            mBaseActivity.showSuccessDialog(mBaseActivity, "发送成功", false);
                        } else {
                            mMainActivity.showSuccessDialog(mMainActivity, "发送成功", false);
                        }
                        String data;
                        // The type in the string follows commentId: 1 when it is non-null and not
                        // "0", and 0 for null or "0". For example, commentId "15" with result data
                        // "88" gives {"type":1,"commentId":"88"}, and commentId "0" gives
                        // {"type":0,"commentId":"88"}.
                        if (commentId != null && !commentId.equals("0")) {
                            data = "{\"type\":1,\"commentId\":\"" + result.getData() + "\"}";
                        } else {
                            data = "{\"type\":0,\"commentId\":\"" + result.getData() + "\"}";
                        }
                        // The Rx submit methods pass plain server messages to this same view
                        // callback, so its second argument is a JSON-shaped string only on this
                        // path.
                        mView.fillCircleSubmitCircleData(true, data);
                    }
                });
    }

    /**
     * 动态回复
     */
    public void addCircleFriendReply(String messageId, String commentId, String commentBodyId, String content) {
        // The argument order changes on the way into ComicModule: content goes second, then
        // commentId and commentBodyId. Feedback rules match submitCircleFriend.
        mModel.addCircleFriendReply(messageId, content, commentId, commentBodyId, new DisposableObserver<CircleFriendListBean>() {
            @Override
            protected void onStart() {
                super.onStart();

            }

            @Override
            public void onNext(CircleFriendListBean response) {
                if (CodeUtils.isSuccess(response.getCode())) {
                    mView.fillCircleSubmitCircleData(true, response.getMsg() != null ? response.getMsg() : "");
                } else {
                    if ((response.getMsg() != null) && !response.getMsg().isEmpty()) {
                        ToastUtil.showToastIfNecessary(mContext, response.getMsg());
                        EventBus.getDefault().post(new FabuMsg(response.getMsg()));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.ShowToast(ShowErrorTextUtil.ShowErrorText(e));
                mView.showErrorView(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 发评论
     */
    public void addComicCommentAndReply(String messageId, String commentId, String replyUserId,
                                        String content, String emojiImage, String replyBody, String replyId, String replyBodyId, int type) {
        // needShowDialog(false) is called on the host before the type switch, so it happens even
        // when mComicOrRadioType matches no branch and nothing is sent.
        if (mMainActivity == null) {
            mBaseActivity.needShowDialog(false);
        } else {
            mMainActivity.needShowDialog(false);
        }
        // Type 0 is a comic comment sent through ComicCommentSubmitApi with messageId as comicId.
        // The reply-user mapping and the success string match addCircleFriendPinglun.
        if (mComicOrRadioType == 0) {
            OnHttpListener onHttpListener = mMainActivity != null ? mMainActivity : mBaseActivity;
            EasyHttp.post(mMainActivity != null ? mMainActivity : mBaseActivity)
                    .api(new ComicCommentSubmitApi()
                            .setComicId(messageId)
                            .setCommentId(commentId)
                            .setEmojiImage(emojiImage)
                            .setReplyId(replyUserId)
                            .setReplyUserId(replyUserId.equals("-1") || replyUserId.equals("0") ? "0" : replyId)
                            .setContent(content))
                    .request(new HttpCallbackProxy<HttpData<String>>(onHttpListener) {
                        @Override
                        public void onHttpSuccess(HttpData<String> result) {
                            if (mMainActivity == null) {
                                mBaseActivity.showSuccessDialog(mBaseActivity, "发送成功", false);
                            } else {
                                mMainActivity.showSuccessDialog(mMainActivity, "发送成功", false);
                            }
                            String data;
                            if (commentId != null && !commentId.equals("0")) {
                                data = "{\"type\":1,\"commentId\":\"" + result.getData() + "\"}";
                            } else {
                                data = "{\"type\":0,\"commentId\":\"" + result.getData() + "\"}";
                            }
                            mView.fillCircleSubmitCircleData(true, data);
                        }
                    });
        } else if (mComicOrRadioType == 1) {

            // Type 1 sends the same fields to RadioCommentSubmitApi, with messageId as radioId.
            // Success handling is identical, including the type 0/1 string built from commentId.
            OnHttpListener onHttpListener = mMainActivity != null ? mMainActivity : mBaseActivity;
            EasyHttp.post(mMainActivity != null ? mMainActivity : mBaseActivity)
                    .api(new RadioCommentSubmitApi()
                            .setRadioId(messageId)
                            .setCommentId(commentId)
                            .setEmojiImage(emojiImage)
                            .setReplyId(replyUserId)
                            .setReplyUserId(replyUserId.equals("-1") || replyUserId.equals("0") ? "0" : replyId)
                            .setContent(content))
                    .request(new HttpCallbackProxy<HttpData<String>>(onHttpListener) {
                        @Override
                        public void onHttpSuccess(HttpData<String> result) {
                            if (mMainActivity == null) {
                                mBaseActivity.showSuccessDialog(mBaseActivity, "发送成功", false);
                            } else {
                                mMainActivity.showSuccessDialog(mMainActivity, "发送成功", false);
                            }
                            String data;
                            if (commentId != null && !commentId.equals("0")) {
                                data = "{\"type\":1,\"commentId\":\"" + result.getData() + "\"}";
                            } else {
                                data = "{\"type\":0,\"commentId\":\"" + result.getData() + "\"}";
                            }
                            mView.fillCircleSubmitCircleData(true, data);
                        }
                    });
        } else if (mComicOrRadioType == 2) {
            // Type 2 is a chapter comment. It still uses ComicCommentSubmitApi with messageId as
            // comicId, and it is the only branch that also sends replyBodyId, as chapterId.
            OnHttpListener onHttpListener = mMainActivity != null ? mMainActivity : mBaseActivity;
            EasyHttp.post(mMainActivity != null ? mMainActivity : mBaseActivity)
                    .api(new ComicCommentSubmitApi()
                            .setComicId(messageId)
                            .setChapterId(replyBodyId)
                            .setCommentId(commentId)
                            .setEmojiImage(emojiImage)
                            .setReplyId(replyUserId)
                            .setReplyUserId(replyUserId.equals("-1") || replyUserId.equals("0") ? "0" : replyId)
                            .setContent(content))
                    .request(new HttpCallbackProxy<HttpData<String>>(onHttpListener) {
                        @Override
                        public void onHttpSuccess(HttpData<String> result) {
                            if (mMainActivity == null) {
                                mBaseActivity.showSuccessDialog(mBaseActivity, "发送成功", false);
                            } else {
                                mMainActivity.showSuccessDialog(mMainActivity, "发送成功", false);
                            }
                            String data;
                            if (commentId != null && !commentId.equals("0")) {
                                data = "{\"type\":1,\"commentId\":\"" + result.getData() + "\"}";
                            } else {
                                data = "{\"type\":0,\"commentId\":\"" + result.getData() + "\"}";
                            }
                            mView.fillCircleSubmitCircleData(true, data);

                        }
                    });
        }
    }

    /**
     * 添加漫画评论
     *
     * @param messageId 动态/漫画id
     * @param content   评论内容
     * @param commentId 评论id
     */
    public void addComicPinglun(String messageId, String content, String commentId) {
        // Rx path that hands messageId, content and commentId to ComicModule. Success,
        // failure-code and error handling match submitCircleFriend.
        mModel.addComicPinglun(messageId, content, commentId, new DisposableObserver<CircleFriendListBean>() {
            @Override
            protected void onStart() {
                super.onStart();

            }

            @Override
            public void onNext(CircleFriendListBean response) {
                if (CodeUtils.isSuccess(response.getCode())) {
                    mView.fillCircleSubmitCircleData(true, response.getMsg() != null ? response.getMsg() : "");
                } else {
                    if ((response.getMsg() != null) && !response.getMsg().isEmpty()) {
                        ToastUtil.showToastIfNecessary(mContext, response.getMsg());
                        EventBus.getDefault().post(new FabuMsg(response.getMsg()));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.ShowToast(ShowErrorTextUtil.ShowErrorText(e));
                mView.showErrorView(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 漫画回复
     */
    public void addComicReply(String messageId, String commentId, String replyId, String content) {
        // content goes second and replyId last into ComicModule. Success and failure handling
        // match addComicPinglun.
        mModel.addComicReply(messageId, content, commentId, replyId, new DisposableObserver<CircleFriendListBean>() {
            @Override
            protected void onStart() {
                super.onStart();

            }

            @Override
            public void onNext(CircleFriendListBean response) {
                if (CodeUtils.isSuccess(response.getCode())) {
                    mView.fillCircleSubmitCircleData(true, response.getMsg() != null ? response.getMsg() : "");
                } else {
                    if ((response.getMsg() != null) && !response.getMsg().isEmpty()) {
                        ToastUtil.showToastIfNecessary(mContext, response.getMsg());
                        EventBus.getDefault().post(new FabuMsg(response.getMsg()));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.ShowToast(ShowErrorTextUtil.ShowErrorText(e));
                mView.showErrorView(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 获取单条动态详情
     */
    public void getCircleFriendDetail(String messageId) {
        // The result data goes to fillCircleListDetailData without a null check, so the view may
        // receive null. Failures reach only the host listener.
        OnHttpListener onHttpListener = mMainActivity != null ? mMainActivity : mBaseActivity;
        EasyHttp.post(mMainActivity != null ? mMainActivity : mBaseActivity)
                .api(new CirclePostsSingleDetailApi().setId(messageId))
                .request(new HttpCallbackProxy<HttpData<ComicCommentListApi.CommentBean>>(onHttpListener) {
                    @Override
                    public void onHttpSuccess(HttpData<ComicCommentListApi.CommentBean> result) {
                        mView.fillCircleListDetailData(result.getData());
                    }
                });
    }

    /**
     * 添加点赞
     */
    public void addCircleListZan(String id) {
        // The success body is empty, so the view is never told about the like. Any feedback comes
        // only from the host listener through the proxy.
        OnHttpListener onHttpListener = mMainActivity != null ? mMainActivity : mBaseActivity;
        EasyHttp.post(mMainActivity != null ? mMainActivity : mBaseActivity)
                .api(new CircleListLikeApi().setPostId(id))
                .request(new HttpCallbackProxy<HttpData<String>>(onHttpListener) {
                    @Override
                    public void onHttpSuccess(HttpData<String> data) {
                    }
                });
    }

    /**
     * 动态评论点赞
     */
    public void addCirclePinglunZan(String messageId, String commentId, String commentBody, boolean isChapterCommentReply) {
        // commentBody is sent as replyId. This sends the same request as addCircleFriendZan but
        // does not call needShowDialog(false) first.
        OnHttpListener onHttpListener = mMainActivity != null ? mMainActivity : mBaseActivity;
        EasyHttp.post(mMainActivity != null ? mMainActivity : mBaseActivity)
                .api(new CircleCommentLikeApi()
                        .setComicId(messageId)
                        .setCommentId(commentId)
                        .setReplyId(commentBody))
                .request(new HttpCallbackProxy<HttpData<ComicCommentLikeApi.Bean>>(onHttpListener) {
                    @Override
                    public void onHttpSuccess(HttpData<ComicCommentLikeApi.Bean> data) {
                    }
                });
    }

    /**
     * 点赞
     */
    public void addComicZan(String messageId, String commentId, String commentBodyId, boolean isChapterCommentReply) {
        // needShowDialog(false) runs before the type check, so it happens even when no branch
        // sends a request.
        if (mMainActivity == null) {
            mBaseActivity.needShowDialog(false);
        } else {
            mMainActivity.needShowDialog(false);
        }
        if (mComicOrRadioType == 0) {
            OnHttpListener onHttpListener = mMainActivity != null ? mMainActivity : mBaseActivity;
            // Type 0 likes a comic comment, with commentBodyId as replyId. The empty success body
            // means the view is not updated from here.
            EasyHttp.post(mMainActivity != null ? mMainActivity : mBaseActivity)
                    .api(new ComicCommentLikeApi()
                            .setComicId(messageId)
                            .setCommentId(commentId)
                            .setReplyId(commentBodyId))
                    .request(new HttpCallbackProxy<HttpData<ComicCommentLikeApi.Bean>>(onHttpListener) {
                        @Override
                        public void onHttpSuccess(HttpData<ComicCommentLikeApi.Bean> data) {
                        }
                    });
        } else if (mComicOrRadioType == 1) {
            // Radio likes send one target id plus a type. Type 3 is used when commentBodyId is
            // non-null, non-empty and neither "0" nor "-1", and the target is then commentBodyId;
            // otherwise type 2 targets commentId. For example, commentBodyId "-1" with commentId
            // "5" gives type 2 and target "5", while commentBodyId "9" gives type 3 and target
            // "9".
            int type = 2;
            if (commentBodyId != null && !commentBodyId.isEmpty() && !commentBodyId.equals("0") && !commentBodyId.equals("-1")) {
                type = 3;
            }
            OnHttpListener onHttpListener = mMainActivity != null ? mMainActivity : mBaseActivity;
            EasyHttp.post(mMainActivity != null ? mMainActivity : mBaseActivity)
                    .api(new RadioCommentLikeApi()
                            .setType(type)
                            .setTargetId(type == 3 ? commentBodyId : commentId))
                    .request(new HttpCallbackProxy<HttpData<String>>(onHttpListener) {
                        @Override
                        public void onHttpSuccess(HttpData<String> data) {
                        }
                    });
        } else if (mComicOrRadioType == 2) {
            // Type 2 sends messageId as chapterId rather than comicId, while commentId and
            // commentBodyId map as in type 0.
            OnHttpListener onHttpListener = mMainActivity != null ? mMainActivity : mBaseActivity;
            EasyHttp.post(mMainActivity != null ? mMainActivity : mBaseActivity)
                    .api(new ComicCommentLikeApi()
                            .setChapterId(messageId)
                            .setCommentId(commentId)
                            .setReplyId(commentBodyId))
                    .request(new HttpCallbackProxy<HttpData<ComicCommentLikeApi.Bean>>(onHttpListener) {
                        @Override
                        public void onHttpSuccess(HttpData<ComicCommentLikeApi.Bean> data) {
                        }
                    });
        }
    }

    /**
     * 动态点赞
     */
    public void addCircleFriendZan(String messageId, String commentId, String commentBodyId, boolean isChapterCommentReply) {
        // Sends the same CircleCommentLikeApi request as addCirclePinglunZan, but calls
        // needShowDialog(false) on the host first. The success body is empty.
        if (mMainActivity == null) {
            mBaseActivity.needShowDialog(false);
        } else {
            mMainActivity.needShowDialog(false);
        }
        OnHttpListener onHttpListener = mMainActivity != null ? mMainActivity : mBaseActivity;
        EasyHttp.post(mMainActivity != null ? mMainActivity : mBaseActivity)
                .api(new CircleCommentLikeApi()
                        .setComicId(messageId)
                        .setCommentId(commentId)
                        .setReplyId(commentBodyId))
                .request(new HttpCallbackProxy<HttpData<ComicCommentLikeApi.Bean>>(onHttpListener) {
                    @Override
                    public void onHttpSuccess(HttpData<ComicCommentLikeApi.Bean> data) {
                    }
                });
    }

    /**
     * 加载数据
     *
     * @param sortType 排序
     */
    public void loadData(String id, int sortType, int page, int buttonType, Fragment fragment) {
        // buttonType picks the source. 3 searches posts by topic, 4 sends nothing and leaves the
        // view untouched, and any other value lists posts. Both request paths ask for 12 items per
        // page, and sortType is sent only on the post-list path.
        if (buttonType == 3) {

            OnHttpListener onHttpListener = mMainActivity != null ? mMainActivity : mBaseActivity;
            // The topic search always sends id "1" and puts the passed id in topicId.
            EasyHttp.post(mMainActivity != null ? mMainActivity : mBaseActivity)
                    .api(new SearchTopicListApi().setId("1").setTopicId(id).setPage(page).setSize(12))
                    .request(new HttpCallbackProxy<HttpData<CirclePostsListApi.Bean>>(onHttpListener) {
                        @Override
                        public void onHttpSuccess(HttpData<CirclePostsListApi.Bean> result) {
                            // The view always receives exactly one fillData call: the page's
                            // items, or an empty list when data is null or the request fails. A
                            // failure then also calls showErrorView.
                            if (result.getData() != null) {
                                mView.fillData(result.getData().getDatas());
                            } else {
                                mView.fillData(new ArrayList<>());
                            }
                        }

                        @Override
                        public void onHttpFail(Throwable throwable) {
                            super.onHttpFail(throwable);
                            // super keeps the host's own failure handling; the empty list follows
                            // it, then showErrorView.
                            mView.fillData(new ArrayList<>());
                            mView.showErrorView(throwable.getMessage());
                        }
                    });
        } else if (buttonType != 4) {
            // userId stays null for any buttonType other than 1 or 2, and is sent that way in the
            // post-list request.
            String userId = null;
            if (buttonType == 1) {
                // buttonType 1 needs fragment attached to a CircleUserInfoActivity.
                // requireActivity throws when the fragment is detached, and the cast fails for any
                // other host.
                userId = ((CircleUserInfoActivity) fragment.requireActivity()).userId;
            }
            if (buttonType == 2) {
                // buttonType 2 uses the user id stored through SpUtils instead of one from the
                // fragment.
                userId = SpUtils.getUserId();
            }
            OnHttpListener onHttpListener = mMainActivity != null ? mMainActivity : mBaseActivity;
            EasyHttp.post(mMainActivity != null ? mMainActivity : mBaseActivity)
                    .api(new CirclePostsListApi().setId(id).setUserId(userId).setPage(page).setSortType(sortType).setSize(12))
                    .request(new HttpCallbackProxy<HttpData<CirclePostsListApi.Bean>>(onHttpListener) {
                        @Override
                        public void onHttpSuccess(HttpData<CirclePostsListApi.Bean> result) {
                            // As with the topic search, null data becomes an empty list, so the
                            // view still gets exactly one fill for the page.
                            if (result.getData() != null) {

                                mView.fillData(result.getData().getDatas());
                            } else {
                                mView.fillData(new ArrayList<>());
                            }

                        }

                        @Override
                        public void onHttpFail(Throwable throwable) {
                            // Post-list failures both empty the list and call showErrorView. The
                            // focus, topic and detail list loaders only empty their lists.
                            super.onHttpFail(throwable);
                            mView.fillData(new ArrayList<>());
                            mView.showErrorView(throwable.getMessage());
                        }
                    });
        }


    }

    /**
     * 加载热门话题
     */
    public void loadTopicData() {
        // Uses GET, unlike every other EasyHttp request here. It asks for page 1 with 8 hot
        // topics, and the size is fixed.
        OnHttpListener onHttpListener = mMainActivity != null ? mMainActivity : mBaseActivity;
        EasyHttp.get(mMainActivity != null ? mMainActivity : mBaseActivity)
                .api(new CircleHotTopicListApi().setPage(1).setSize(8))
                .request(new HttpCallbackProxy<HttpData<CircleHotTopicListApi.Bean>>(onHttpListener) {
                    @Override
                    public void onHttpSuccess(HttpData<CircleHotTopicListApi.Bean> data) {
                        if (data.getData() != null) {
                            mView.fillCircleTopicListData(data.getData().getDatas());
                        } else {
                            mView.fillCircleTopicListData(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                        // A failure fills an empty topic list without showErrorView, so the topic
                        // area empties without an error state.
                        mView.fillCircleTopicListData(new ArrayList<>());
                    }
                });
    }


    /**
     * 关注的圈友更新列表
     */
    public void loadCircleFocusListData() {

        // With no stored token the method returns before any request and never calls the view, so
        // the previous update list stays as it was.
        if (SpUtils.getToken() == null) {
            return;
        }

        OnHttpListener onHttpListener = mMainActivity != null ? mMainActivity : mBaseActivity;
        // Page 1 with size 5000 asks for the whole update list in a single page; this method has
        // no paging parameter.
        EasyHttp.post(mMainActivity != null ? mMainActivity : mBaseActivity)
                .api(new CircleFriendUpdateListApi().setPage(1).setSize(5000))
                .request(new HttpCallbackProxy<HttpData<CircleFriendUpdateListApi.Bean>>(onHttpListener) {

                    @Override
                    public void onHttpSuccess(HttpData<CircleFriendUpdateListApi.Bean> result) {
                        if (result.getData() != null) {
                            mView.fillCircleFriendUpdateData(result.getData().getDatas());
                        } else {
                            mView.fillCircleFriendUpdateData(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                        // A failure empties the update list without showErrorView.
                        mView.fillCircleFriendUpdateData(new ArrayList<>());
                    }
                });
    }

    /**
     * 关注列表动态
     */
    public void loadCircleFocusDynamicListData(int page) {


        // The same token guard applies: with no token nothing is sent and the view keeps its
        // current list.
        if (SpUtils.getToken() == null) {
            return;
        }


        OnHttpListener onHttpListener = mMainActivity != null ? mMainActivity : mBaseActivity;
        // id is fixed to "1", and only page comes from the caller, with 12 items per page.
        EasyHttp.post(mMainActivity != null ? mMainActivity : mBaseActivity)
                .api(new CircleFocusListApi().setId("1").setPage(page).setSize(12))
                .request(new HttpCallbackProxy<HttpData<CircleFocusListApi.Bean>>(onHttpListener) {

                    @Override
                    public void onHttpSuccess(HttpData<CircleFocusListApi.Bean> result) {
                        if (result.getData() != null) {
                            mView.fillData(result.getData().getDatas());
                        } else {
                            mView.fillData(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                        // A failure empties the list without showErrorView, unlike loadData.
                        mView.fillData(new ArrayList<>());
                    }
                });
    }

    /**
     * 动态列表更多数据
     */
    public void loadMoreData(String showStatus, String topic, String lastId, int type) {
        // Rx path where lastId is handed to ComicModule together with the status, topic and type.
        // A success passes response.getList() straight to fillData, with no empty-list
        // substitution. A failure code does nothing, with no toast or event.
        mModel.getCircleFriendList(showStatus, topic, lastId, type, new DisposableObserver<CircleFriendListBean>() {
            @Override
            protected void onStart() {
                super.onStart();

            }

            @Override
            public void onNext(CircleFriendListBean response) {
                if (CodeUtils.isSuccess(response.getCode())) {
                    List<ComicCommentListApi.CommentBean> data = response.getList();
                    mView.fillData(data);

                }
            }

            @Override
            public void onError(Throwable e) {
                mView.ShowToast(ShowErrorTextUtil.ShowErrorText(e));
                mView.showErrorView(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 动态详情评论列表
     */
    public void getCircleFriendDetailList(String messageId, int page, String commentId, String commentBodyId) {
        // The parameter names map crosswise: messageId is sent as comicId, commentBodyId as
        // messageId, and commentId as rootCommentId. Page size is 12.
        OnHttpListener onHttpListener = mMainActivity != null ? mMainActivity : mBaseActivity;
        EasyHttp.post(mMainActivity != null ? mMainActivity : mBaseActivity)
                .api(new CircleCommentListApi()
                        .setComicId(messageId)
                        .setMessageId(commentBodyId)
                        .setRootCommentId(commentId)
                        .setPage(page).setSize(12))
                .request(new HttpCallbackProxy<HttpData<ComicCommentListApi.Bean>>(onHttpListener) {
                    @Override
                    public void onHttpSuccess(HttpData<ComicCommentListApi.Bean> result) {
                        // Null data gives an empty list, as in the other list loaders.
                        if (result.getData() != null) {
                            mView.fillData(result.getData().getDatas());
                        } else {
                            mView.fillData(new ArrayList<>());
                        }

                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                        // A failure clears the view's list without showErrorView.
                        mView.fillData(new ArrayList<>());
                    }
                });
    }


    /**
     * 评论详情
     */
    public void getCircleFriendCommentReplyList(String comicId, String replyId, int page) {
    }


    /**
     * 加载评论回复列表
     */
    public void loadComicReplyData(String messageId, int page, String commentId, String replyId, int sortType) {
        // needShowDialog(false) runs before the type check, even when mComicOrRadioType matches no
        // branch.
        if (mMainActivity == null) {
            mBaseActivity.needShowDialog(false);
        } else {
            mMainActivity.needShowDialog(false);
        }
        if (mComicOrRadioType == 0) {

            OnHttpListener onHttpListener = mMainActivity != null ? mMainActivity : mBaseActivity;
            // Type 0 loads comic comment replies. commentId is sent as messageId and replyId as
            // rootCommentId, with 12 per page. sortType is not sent for types 0 and 1.
            EasyHttp.post(mMainActivity != null ? mMainActivity : mBaseActivity)
                    .api(new ComicCommentListApi()
                            .setComicId(messageId)
                            .setMessageId(commentId)
                            .setRootCommentId(replyId)
                            .setPage(page)
                            .setSize(12))
                    .request(new HttpCallbackProxy<HttpData<ComicCommentListApi.Bean>>(onHttpListener) {
                        @Override
                        public void onHttpSuccess(HttpData<ComicCommentListApi.Bean> result) {
                            // The whole Bean, not getDatas(), goes to a fillData overload, and
                            // null data is passed through as is. The list loaders instead send a
                            // list and replace null with an empty one.
                            mView.fillData(result.getData());
                        }

                        @Override
                        public void onHttpFail(Throwable throwable) {
                            super.onHttpFail(throwable);
                            // A failure leaves the view's list and count as they are.
                            mView.showErrorView(throwable.getMessage());
                        }
                    });
        } else if (mComicOrRadioType == 1) {
            // Type 1 uses the same id mapping and page size against RadioCommentListApi, with
            // messageId as radioId.
            OnHttpListener onHttpListener = mMainActivity != null ? mMainActivity : mBaseActivity;
            EasyHttp.post(mMainActivity != null ? mMainActivity : mBaseActivity)
                    .api(new RadioCommentListApi()
                            .setRadioId(messageId)
                            .setMessageId(commentId)
                            .setRootCommentId(replyId)
                            .setPage(page)
                            .setSize(12))
                    .request(new HttpCallbackProxy<HttpData<ComicCommentListApi.Bean>>(onHttpListener) {
                        @Override
                        public void onHttpSuccess(HttpData<ComicCommentListApi.Bean> result) {
                            mView.fillData(result.getData());
                        }

                        @Override
                        public void onHttpFail(Throwable throwable) {
                            super.onHttpFail(throwable);
                            mView.showErrorView(throwable.getMessage());
                        }
                    });
        } else if (mComicOrRadioType == 2) {

            // Type 2 loads chapter comments with messageId as chapterId. It is the only branch
            // here that sends sortType.
            OnHttpListener onHttpListener = mMainActivity != null ? mMainActivity : mBaseActivity;
            EasyHttp.post(mMainActivity != null ? mMainActivity : mBaseActivity)
                    .api(new ComicChapterCommentListApi()
                            .setChapterId(messageId)
                            .setMessageId(commentId)
                            .setRootCommentId(replyId)
                            .setPage(page)
                            .setSortType(sortType)
                            .setSize(12))
                    .request(new HttpCallbackProxy<HttpData<ComicCommentListApi.Bean>>(onHttpListener) {
                        @Override
                        public void onHttpSuccess(HttpData<ComicCommentListApi.Bean> result) {
                            mView.fillData(result.getData());
                        }

                        @Override
                        public void onHttpFail(Throwable throwable) {
                            super.onHttpFail(throwable);
                            mView.showErrorView(throwable.getMessage());
                        }
                    });
        }
    }

    //举报
    public void reportAdd(String comicId, String commentId, int type, String objectUuid, String comicDesc) {
    }
}
