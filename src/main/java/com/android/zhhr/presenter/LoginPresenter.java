/*
 * Sends account and profile requests through ComicModule and passes each reply to ILoginView. Each
 * method gives a DisposableObserver whose onNext checks the reply code with CodeUtils.isSuccess,
 * forwards data to the view on success and mostly shows a Toast otherwise. In most methods onError
 * passes ShowErrorTextUtil's text to showErrorView. Several methods share fillCodeData, and the
 * only difference between them there is the string they pass.
 */
package com.android.zhhr.presenter;

import android.app.Activity;
import android.widget.Toast;

import com.android.zhhr.data.entity.LoginBean;
import com.android.zhhr.data.entity.MsgCodeBean;
import com.android.zhhr.data.entity.NoReadDetailBean;
import com.android.zhhr.data.entity.ProtocoBean;
import com.android.zhhr.data.entity.WeihuDataBean;
import com.android.zhhr.module.ComicModule;
import com.android.zhhr.ui.view.ILoginView;
import com.android.zhhr.utils.CodeUtils;
import com.android.zhhr.utils.ShowErrorTextUtil;

import io.reactivex.observers.DisposableObserver;

public class LoginPresenter extends BasePresenter<ILoginView> {
    /**
     * Created in the constructor from the activity. Every request in this class goes through it.
     */
    private ComicModule mModel;

    public LoginPresenter(Activity activity, ILoginView view) {
        super(activity, view);
        mModel = new ComicModule(activity);
    }

    /**
     * On success the view gets the reply's data field. On failure that same data field, not the
     * message, becomes the Toast text.
     */
    public void getMsgCode() {
        mModel.getMsgCode(new DisposableObserver<MsgCodeBean>() {
            @Override
            public void onError(Throwable e) {
                // Errors from the ComicModule stream arrive here instead of in onNext, turned into
                // display text by ShowErrorTextUtil.
                mView.showErrorView(ShowErrorTextUtil.ShowErrorText(e));
            }

            @Override
            public void onNext(MsgCodeBean data) {
                if (CodeUtils.isSuccess(data.getCode())) {
                    mView.fillCodeData(data.getData());
                } else {
                    Toast.makeText(mContext, data.getData(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Reports through fillCodeData like getMsgCode, but its onError is empty, so a failed request
     * leaves the view unchanged and shows nothing.
     */
    public void getWeihuMsg() {
        mModel.getWeihuMsg(new DisposableObserver<WeihuDataBean>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(WeihuDataBean data) {
                if (CodeUtils.isSuccess(data.getCode())) {
                    mView.fillCodeData(data.getData());
                } else {
                    Toast.makeText(mContext, data.getData(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Success passes the fixed string "1" to fillCodeData instead of any reply data. A failure
     * toasts the reply message.
     */
    public void getEmailCode(String email, String type) {
        mModel.getEmailCode(email, type, new DisposableObserver<MsgCodeBean>() {
            @Override
            public void onError(Throwable e) {
                mView.showErrorView(ShowErrorTextUtil.ShowErrorText(e));
            }

            @Override
            public void onNext(MsgCodeBean data) {
                if (CodeUtils.isSuccess(data.getCode())) {
                    mView.fillCodeData("1");
                } else {
                    Toast.makeText(mContext, data.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * On success the status is passed back as a string, so status 3 reaches fillCodeData as "3".
     */
    public void cancelApp(int status, String reason) {
        mModel.cancelApp(status, reason, new DisposableObserver<MsgCodeBean>() {
            @Override
            public void onError(Throwable e) {
                mView.showErrorView(ShowErrorTextUtil.ShowErrorText(e));
            }

            @Override
            public void onNext(MsgCodeBean data) {
                if (CodeUtils.isSuccess(data.getCode())) {
                    mView.fillCodeData(status + "");
                } else {
                    Toast.makeText(mContext, data.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void editPwdEmailNickname(String headUrl,String sex,String sign ,String oldPwd, String newPwd, String email, String code, String nickName) {
        mModel.editPwdEmailNickname(headUrl,sex,sign ,oldPwd, newPwd, email, code, nickName, new DisposableObserver<MsgCodeBean>() {
            @Override
            public void onError(Throwable e) {
                mView.showErrorView(ShowErrorTextUtil.ShowErrorText(e));
            }

            @Override
            public void onNext(MsgCodeBean data) {
                // The reply message is toasted for every reply, success or not. Only a success
                // then sends "2" to fillCodeData.
                Toast.makeText(mContext, data.getMsg(), Toast.LENGTH_SHORT).show();
                if (CodeUtils.isSuccess(data.getCode())) {
                    mView.fillCodeData("2");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends "2" on success, the same value as editPwdEmailNickname, so the value alone does not
     * tell the two apart.
     */
    public void forgetPwd(String email, String code, String newPwd, String twoPwd) {
        mModel.forgetPwd(email, code, newPwd, twoPwd, new DisposableObserver<MsgCodeBean>() {
            @Override
            public void onError(Throwable e) {
                mView.showErrorView(ShowErrorTextUtil.ShowErrorText(e));
            }

            @Override
            public void onNext(MsgCodeBean data) {
                if (CodeUtils.isSuccess(data.getCode())) {
                    mView.fillCodeData("2");
                } else {
                    Toast.makeText(mContext, data.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Delivers the reply's txt field through fillProtocoData. A failure shows a fixed Toast text,
     * not the server message.
     */
    public void getProtoco(String type) {
        mModel.getProtoco(type, new DisposableObserver<ProtocoBean>() {
            @Override
            public void onError(Throwable e) {
                mView.showErrorView(ShowErrorTextUtil.ShowErrorText(e));
            }

            @Override
            public void onNext(ProtocoBean data) {
                if (CodeUtils.isSuccess(data.getCode())) {
                    mView.fillProtocoData(data.getTxt());
                } else {
                    Toast.makeText(mContext, "出错啦~请重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Shares fillProtocoData with getProtoco, passing the content of the reply's data object.
     */
    public void getNoReadDetail(String id) {
        mModel.getNoReadDetail(id, new DisposableObserver<NoReadDetailBean>() {
            @Override
            public void onError(Throwable e) {
                mView.showErrorView(ShowErrorTextUtil.ShowErrorText(e));
            }

            @Override
            public void onNext(NoReadDetailBean data) {
                if (CodeUtils.isSuccess(data.getCode())) {
                    mView.fillProtocoData(data.getData().getContent());
                } else {
                    Toast.makeText(mContext, "出错啦~请重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * When type is 0, logs in with the account and password, ignores phoneCode and reports through
     * fillLoginData. Any other type registers with all three values and reports through
     * fillRegisterData. In both paths a failed code toasts the server message.
     */
    public void loadData(int type, String account, String password, String phoneCode) {
        if (type == 0) {
            mModel.getLogin(account, password, new DisposableObserver<LoginBean>() {
                @Override
                protected void onStart() {
                    super.onStart();
                }

                @Override
                public void onNext(LoginBean data) {
                    // The whole LoginBean goes to the view, not only one field of it.
                    if (CodeUtils.isSuccess(data.getCode())) {
                        mView.fillLoginData(data);
                    } else {
                        Toast.makeText(mContext, data.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mView.showErrorView(ShowErrorTextUtil.ShowErrorText(e));
                }

                @Override
                public void onComplete() {

                }

            });
        } else {
            mModel.getRegister(account, password, phoneCode, new DisposableObserver<LoginBean>() {
                @Override
                protected void onStart() {
                    super.onStart();
                }

                @Override
                public void onNext(LoginBean data) {
                    if (CodeUtils.isSuccess(data.getCode())) {
                        // A successful registration hands the full LoginBean to fillRegisterData.
                        mView.fillRegisterData(data);
                    } else {
                        Toast.makeText(mContext, data.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mView.showErrorView(ShowErrorTextUtil.ShowErrorText(e));
                }

                @Override
                public void onComplete() {

                }

            });
        }
    }
}
