/*
 * Fetches and manages notices and the three kinds of comment messages for the message screens.
 * Notices come through ComicModule with an RxJava observer; comment lists, mark-read, delete and
 * detail lookups go through EasyHttp, bound to owner() and reporting request events through
 * listener(). Each per-kind method picks its API class from the type: TYPE_LIKE and TYPE_AT have
 * their own, and any other value gets the reply kind. Read notices are tracked on the device as a
 * list of ids in SpUtils. Every call on the view first checks that mView is not null.
 */
package com.android.zhhr.presenter;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.android.zhhr.data.entity.NoReadListBean;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.http.api.ComicDetailApi;
import com.android.zhhr.http.api.CommentAtCountApi;
import com.android.zhhr.http.api.CommentClearAllAtApi;
import com.android.zhhr.http.api.CommentClearAllLikeApi;
import com.android.zhhr.http.api.CommentClearAllMsgApi;
import com.android.zhhr.http.api.CommentClearOneAtApi;
import com.android.zhhr.http.api.CommentClearOneLikeApi;
import com.android.zhhr.http.api.CommentClearOneMsgApi;
import com.android.zhhr.http.api.CommentDeleteOneAtApi;
import com.android.zhhr.http.api.CommentDeleteOneLikeApi;
import com.android.zhhr.http.api.CommentDeleteOneMsgApi;
import com.android.zhhr.http.api.CommentLikeCountApi;
import com.android.zhhr.http.api.CommentMsgApi;
import com.android.zhhr.http.api.RadioDetailApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.module.ComicModule;
import com.android.zhhr.ui.activity.base.BaseFragmentActivity;
import com.android.zhhr.ui.view.IHomeView;
import com.android.zhhr.utils.CodeUtils;
import com.android.zhhr.utils.DevicesId;
import com.android.zhhr.utils.ShowErrorTextUtil;
import com.android.zhhr.utils.SpUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages and notices. Comment messages come in three kinds, chosen by type: 0 replies to me,
 * 1 likes, 2 mentions; each kind has its own list, mark-read and delete requests. The view may be
 * null (screens that only need the presenter's host).
 */
public class HomePresenter extends BasePresenter<IHomeView> {
    /**
     * Type values the screens pass in; the branches test only TYPE_LIKE and TYPE_AT, so any
     * unknown value falls to the TYPE_COMMENT requests.
     */
    public static final int TYPE_COMMENT = 0;
    public static final int TYPE_LIKE = 1;
    public static final int TYPE_AT = 2;
    /**
     * Page size sent with all three comment list requests.
     */
    private static final int PAGE_SIZE = 12;

    /**
     * Used only by getNoReadList; every other request goes through EasyHttp.
     */
    private final ComicModule mModel;
    /** Host of the EasyHttp requests when given; otherwise the activity. */
    private BaseFragmentActivity mBaseActivity;

    public HomePresenter(Activity context, IHomeView view) {
        super(context, view);
        mModel = new ComicModule(context);
    }

    /**
     * Use this form when the request host differs from the activity, such as a screen whose
     * requests should follow a particular fragment activity.
     */
    public HomePresenter(Activity context, IHomeView view, BaseFragmentActivity baseActivity) {
        this(context, view);
        mBaseActivity = baseActivity;
    }

    /**
     * Without a host the activity itself must be a LifecycleOwner, since it is cast to one here.
     */
    private LifecycleOwner owner() {
        return mBaseActivity != null ? mBaseActivity : (LifecycleOwner) mContext;
    }

    /** The view when it handles request events (a base fragment does), else the host. */
    private OnHttpListener<?> listener() {
        // Tried in order: view, given host, activity; the result is null when none of them handles
        // request events.
        if (mView instanceof OnHttpListener) {
            return (OnHttpListener<?>) mView;
        }
        if (mBaseActivity != null) {
            return mBaseActivity;
        }
        return mContext instanceof OnHttpListener ? (OnHttpListener<?>) mContext : null;
    }

    /** The notices of the logged-in user. */
    public void getNoReadList() {
        // Guests get an empty notice list at once without a request.
        if (SpUtils.getToken() == null) {
            if (mView != null) {
                mView.fillNoReadList(new ArrayList<>());
            }
            return;
        }
        mModel.getNoReadList(new DisposableObserver<NoReadListBean>() {
            @Override
            public void onNext(NoReadListBean bean) {
                // A reply whose code is not a success fills nothing; the loading state is still
                // ended by onComplete.
                if (mView != null && CodeUtils.isSuccess(bean.getCode())) {
                    List<NoReadListBean.ListBean> list = bean.getList();
                    mView.fillNoReadList(list == null ? new ArrayList<>() : list);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // getDataFinish is also called here because RxJava delivers either onError or
                    // onComplete, never both.
                    mView.ShowToast(ShowErrorTextUtil.ShowErrorText(e));
                    mView.getDataFinish();
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.getDataFinish();
                }
            }
        });
    }

    /** Remembers the given notices as read. */
    public void saveMsgToDB(List<Long> ids) {
        // Merges into the stored ids, skipping nulls and ids already present. Example: stored [3,
        // 5] and ids [5, 7, null] save [3, 5, 7].
        List<Long> read = SpUtils.getReadMsgIds();
        for (Long id : ids) {
            if (id != null && !read.contains(id)) {
                read.add(id);
            }
        }
        SpUtils.saveReadMsgIds(read);
    }

    /** One page of the comment messages of the given kind; a failed request calls showErrorView. */
    public void getCommentMsgList(int page, int type) {
        // Guests get an empty comment list without a request, matching getNoReadList.
        if (SpUtils.getToken() == null) {
            if (mView != null) {
                mView.fillCommentList(new ArrayList<>());
            }
            return;
        }
        // All three reply beans yield lists of CommentMsgBean, so the three branches share
        // showComments.
        if (type == TYPE_LIKE) {
            EasyHttp.post(owner()).api(new CommentLikeCountApi().setPage(page).setSize(PAGE_SIZE))
                    .request(new HttpCallbackProxy<HttpData<CommentLikeCountApi.Bean>>(listener()) {
                        @Override
                        public void onHttpSuccess(HttpData<CommentLikeCountApi.Bean> data) {
                            showComments(data.getData() == null ? null : data.getData().getDatas());
                        }

                        @Override
                        public void onHttpFail(Throwable throwable) {
                            super.onHttpFail(throwable);
                            if (mView != null) {
                                // The failure's message goes to the view as is and may be null.
                                mView.showErrorView(throwable.getMessage());
                            }
                        }
                    });
        } else if (type == TYPE_AT) {
            EasyHttp.post(owner()).api(new CommentAtCountApi().setPage(page).setSize(PAGE_SIZE))
                    .request(new HttpCallbackProxy<HttpData<CommentAtCountApi.Bean>>(listener()) {
                        @Override
                        public void onHttpSuccess(HttpData<CommentAtCountApi.Bean> data) {
                            showComments(data.getData() == null ? null : data.getData().getDatas());
                        }

                        @Override
                        public void onHttpFail(Throwable throwable) {
                            super.onHttpFail(throwable);
                            if (mView != null) {
                                mView.showErrorView(throwable.getMessage());
                            }
                        }
                    });
        } else {
            EasyHttp.post(owner()).api(new CommentMsgApi().setPage(page).setSize(PAGE_SIZE))
                    .request(new HttpCallbackProxy<HttpData<CommentMsgApi.Bean>>(listener()) {
                        @Override
                        public void onHttpSuccess(HttpData<CommentMsgApi.Bean> data) {
                            showComments(data.getData() == null ? null : data.getData().getDatas());
                        }

                        @Override
                        public void onHttpFail(Throwable throwable) {
                            super.onHttpFail(throwable);
                            if (mView != null) {
                                mView.showErrorView(throwable.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * A missing list is shown as empty so the view always receives a list.
     */
    private void showComments(ArrayList<CommentMsgApi.CommentMsgBean> list) {
        if (mView != null) {
            mView.fillCommentList(list == null ? new ArrayList<>() : list);
        }
    }

    /** Marks one message read. */
    public void messageClear(String id, int type) {
        // The same id field is set on the API class chosen by kind.
        IRequestApi api = type == TYPE_LIKE ? new CommentClearOneLikeApi().setIdStr(id)
                : type == TYPE_AT ? new CommentClearOneAtApi().setIdStr(id)
                : new CommentClearOneMsgApi().setIdStr(id);
        // No success or failure handling of its own; the proxy only passes request events on to
        // listener().
        EasyHttp.post(owner()).api(api).request(new HttpCallbackProxy<HttpData<String>>(listener()) {
        });
    }

    /** Deletes one message; the screen has already removed it from the list. */
    public void messageDelete(String id, int type) {
        IRequestApi api = type == TYPE_LIKE ? new CommentDeleteOneLikeApi().setMessageId(id)
                : type == TYPE_AT ? new CommentDeleteOneAtApi().setMessageId(id)
                : new CommentDeleteOneMsgApi().setMessageId(id);
        // Nothing is restored if the request fails, since the item was already removed from the
        // screen.
        EasyHttp.post(owner()).api(api).request(new HttpCallbackProxy<HttpData<String>>(listener()) {
        });
    }

    /** Marks every message of the kind read, then has the screen reload. */
    public void messageClearAll(int type) {
        IRequestApi api = type == TYPE_LIKE ? new CommentClearAllLikeApi()
                : type == TYPE_AT ? new CommentClearAllAtApi()
                : new CommentClearAllMsgApi();
        // The only one of the three message actions that reports success to the view.
        EasyHttp.post(owner()).api(api).request(new HttpCallbackProxy<HttpData<String>>(listener()) {
            @Override
            public void onHttpSuccess(HttpData<String> data) {
                if (mView != null) {
                    mView.fillRecent("1");
                }
            }
        });
    }

    /** The comic (comicOrRadioType 0) or radio drama (1) a message is about. */
    public void getDetail(long id, int comicOrRadioType) {
        // Comics are fetched with POST and the device id; any value other than 0 gets the radio
        // GET request.
        if (comicOrRadioType == 0) {
            EasyHttp.post(owner()).api(new ComicDetailApi().setComicId(String.valueOf(id)).setDeviceId(DevicesId.getUUID()))
                    .request(new HttpCallbackProxy<HttpData<ComicBean>>(listener()) {
                        @Override
                        public void onHttpSuccess(HttpData<ComicBean> data) {
                            if (mView != null) {
                                mView.fillComicData(data.getData());
                            }
                        }
                    });
        } else {
            EasyHttp.get(owner()).api(new RadioDetailApi().setId(String.valueOf(id)))
                    .request(new HttpCallbackProxy<HttpData<RadioDetailApi.Bean>>(listener()) {
                        @Override
                        public void onHttpSuccess(HttpData<RadioDetailApi.Bean> data) {
                            if (mView != null) {
                                // The radio reply is wrapped once more; the inner data is passed
                                // on, or null when the outer data is missing.
                                mView.fillComicData(data.getData() == null ? null : data.getData().getData());
                            }
                        }
                    });
        }
    }
}
