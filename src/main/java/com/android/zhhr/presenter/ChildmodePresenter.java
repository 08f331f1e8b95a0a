/*
 * Drives the child-mode screen and a circle-post feature. It asks the server whether a child-mode
 * password is set, sets or changes it, verifies the old one and switches the mode. It also loads
 * the child-mode list and circle posts and submits a new post. Password and switch calls go
 * through EasyHttp requests bound to the BaseActivity. List and post calls go through a
 * ComicModule built in the constructor and answer through RxJava observers. Results reach the
 * shared IChildModeView through its fill, toast and error methods; fields are only set in the
 * constructor, so the methods may be called in any order.
 */
package com.android.zhhr.presenter;

import android.app.Activity;
import android.content.Context;

import com.android.zhhr.data.entity.ChildModeListBean;
import com.android.zhhr.data.entity.CircleFriendListBean;
import com.android.zhhr.eventbus.FabuMsg;
import com.android.zhhr.http.api.ChildModeChangePwdVerifyApi;
import com.android.zhhr.http.api.ChildModeQueryApi;
import com.android.zhhr.http.api.ChildModeSetPwdApi;
import com.android.zhhr.http.api.ChildModeSwitchApi;
import com.android.zhhr.http.api.ComicCommentListApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.module.ComicModule;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.view.IChildModeView;
import com.android.zhhr.utils.CodeUtils;
import com.android.zhhr.utils.ShowErrorTextUtil;
import com.android.zhhr.utils.ToastUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChildmodePresenter extends BasePresenter<IChildModeView> {

    private ComicModule mModel;
    private Context context;
    /**
     * Serves as the owner for every EasyHttp request and callback proxy here, separately from the
     * base-class mContext.
     */
    private BaseActivity mBaseActivity;

    public ChildmodePresenter(Activity context, IChildModeView view, BaseActivity mBaseActivity) {
        super(context, view);
        this.context = context;
        this.mBaseActivity = mBaseActivity;
        // One module per presenter, shared by the three observer-based loaders below.
        mModel = new ComicModule(context);
    }

    /**
     * Reports through fillData(boolean) whether a child-mode password is set; a null payload and a
     * failed request both report false, so the view cannot tell an unset password from an error.
     */
    public void childModeStatus() {
        EasyHttp.get(mBaseActivity)
                .api(new ChildModeQueryApi())
                .request(new HttpCallbackProxy<HttpData<ChildModeQueryApi.Bean>>(mBaseActivity) {
                    @Override
                    public void onHttpSuccess(HttpData<ChildModeQueryApi.Bean> data) {
                        //设置查询状态
                        ChildModeQueryApi.Bean status = data.getData();
                        if (status != null)
                            mView.fillData(status.isSetPass());
                        else mView.fillData(false);
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        mView.fillData(false);
                    }
                });
    }

    /**
     * Sends the new and old password together; any success response counts as set, whatever its
     * String payload holds.
     */
    public void childModeSetPwd(String newPassword,String oldPass) {
        EasyHttp.post(mBaseActivity)
                .api(new ChildModeSetPwdApi()
                .setPass(newPassword)
                        .setOldPassword(oldPass))
                .request(new HttpCallbackProxy<HttpData<String>>(mBaseActivity) {
                    @Override
                    public void onHttpSuccess(HttpData<String> data) {
                        //设置成功
                        mView.fillSetChildPwd(true);
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        mView.fillSetChildPwd(false);
                    }
                });
    }

    /**
     * type is forwarded unchanged to the server and is not interpreted in this class.
     */
    public void childModeSwitch(String password, int type) {
        EasyHttp.post(mBaseActivity)
                .api(new ChildModeSwitchApi()
                .setPass(password)
                .setType(type))
                .request(new HttpCallbackProxy<HttpData<String>>(mBaseActivity) {
                    @Override
                    public void onHttpSuccess(HttpData<String> data) {
                        mView.fillOpenChildMode(true);
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        // On failure the view gets false first, then a toast shows the throwable
                        // message, or the fixed fallback text when that message is null.
                        mView.fillOpenChildMode(false);
                        ToastUtils.showShort(throwable.getMessage() != null ? throwable.getMessage() : "退出失败");
                    }
                });
    }

    /**
     * The entered password is handed back to the view with the outcome flag, on success and on
     * failure alike.
     */
    public void childModeVerifyPwd(String password) {
        EasyHttp.post(mBaseActivity)
                .api(new ChildModeChangePwdVerifyApi()
                .setOldPass(password))
                .request(new HttpCallbackProxy<HttpData<String>>(mBaseActivity) {
                    @Override
                    public void onHttpSuccess(HttpData<String> data) {
                        //验证成功
                        mView.fillVerifyChildPwd(true, password);
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        mView.fillVerifyChildPwd(false, password);
                        ToastUtils.showShort(throwable.getMessage() != null ? throwable.getMessage() : "验证失败");
                    }
                });
    }



    /**
     * 获取儿童模式列表
     */
    public void childModeList() {

        // Unlike the EasyHttp calls, this one goes through the module and its result is checked by
        // CodeUtils in onNext.
        mModel.childModeList(new DisposableObserver<ChildModeListBean>() {

            @Override
            public void onError(Throwable e) {

                // Errors are turned into display text by ShowErrorTextUtil rather than shown raw.
                mView.showErrorView(ShowErrorTextUtil.ShowErrorText(e));

            }

            @Override
            public void onNext(ChildModeListBean value) {

                // A response whose code is not a success still reaches the view, as
                // fillData(null), so the view must accept null.
                if (CodeUtils.isSuccess(value.getCode())) {

                    mView.fillData(value);

                } else {

                    mView.fillData(null);

                }

            }

            // Nothing to do on completion; each result is handled in onNext.
            @Override
            public void onComplete() {

            }
        });

    }


    /**
     * 加载圈子分类数据
     */
    public void loadCircleFriendTypeData() {

        mModel.loadCircleFriendTypeData(new DisposableObserver<CircleFriendListBean>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(CircleFriendListBean value) {
                // When the code is not a success the response is dropped and the view receives
                // nothing at all.
                if (CodeUtils.isSuccess(value.getCode())) {
                    List<ComicCommentListApi.CommentBean> circleFriendTypeBeans = value.getList();
                    // An empty result still reaches the view, as a fresh empty ArrayList, so the
                    // view can clear its list.
                    if (circleFriendTypeBeans.size() != 0) {
                        mView.fillData(circleFriendTypeBeans);
                    }else {
                        mView.fillData(new ArrayList<>());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors give both a toast with the formatted text and the error view with the raw
                // exception message, which may be null.
                mView.ShowToast(ShowErrorTextUtil.ShowErrorText(e));
                mView.showErrorView(e.getMessage());

            }

            @Override
            public void onComplete() {

            }
        });


    }


    /**
     * 提交圈子评论
     *
     * @param title   标题
     * @param type    类型
     * @param content 内容
     */
    public void submitCircleFriend(String title, int type , String content,String paidType) {

        // paidType is passed to the module unchanged, together with title, type and content.
        mModel.submitCircleFriend(title, type, content,paidType, new DisposableObserver<CircleFriendListBean>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(CircleFriendListBean value) {

                if (CodeUtils.isSuccess(value.getCode())) {

                    mView.fillData(value);

                } else {

                    // On failure a non-empty server message is shown as a toast through the
                    // base-class mContext and posted on the default EventBus as a FabuMsg for
                    // other subscribers; a null or empty message gives no feedback.
                    if (value.getMsg() != null && !value.getMsg().isEmpty()){
                        ToastUtil.showToastIfNecessary(mContext,value.getMsg());
                        EventBus.getDefault().post(new FabuMsg(value.getMsg()));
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


}
