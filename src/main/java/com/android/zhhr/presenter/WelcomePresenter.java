/*
 * Fetches startup data for a welcome screen and passes each result to an IWelcomeView. That data
 * is three separate version-update checks, the child mode flag and an app config string. Each
 * request is independent, and missing data or failure is reported as null, or false for child
 * mode, so the view always gets a callback. The version checks run on a BaseActivity passed per
 * call, while child mode and config use the one given to the constructor.
 */
package com.android.zhhr.presenter;

import android.app.Activity;
import android.os.Handler;

import com.android.zhhr.http.api.AppConfigApi;
import com.android.zhhr.http.api.ChildModeIsOrNoApi;
import com.android.zhhr.http.api.UpdateFirstVersionApi;
import com.android.zhhr.http.api.UpdateSecondVersionApi;
import com.android.zhhr.http.api.UpdateThreeVersionApi;
import com.android.zhhr.http.api.UpdateVersionApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.module.ComicModule;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.view.IWelcomeView;
import com.android.zhhr.utils.CountdownTimerTask;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

public class WelcomePresenter extends BasePresenter<IWelcomeView> {

    private CountdownTimerTask mTask;
    private Handler mhandler;
    private ComicModule mModel;
    private Activity mContext;
    private BaseActivity mBaseActivity;

    public WelcomePresenter(final Activity context, IWelcomeView view,BaseActivity mBaseActivity) {
        super(context, view);
        // Bound to the activity's main looper, so anything posted through it runs on the UI
        // thread.
        mhandler = new Handler(context.getMainLooper());
        mModel = new ComicModule(context);
        this.mContext = context;
        this.mBaseActivity=mBaseActivity;
    }

    /**
     * Turns off both the loading dialog and the error toast on the given activity before
     * requesting. These settings stay on that activity after the call.
     */
    public void getVersionFirst(BaseActivity baseActivity){
        baseActivity.needShowDialog(false);
        baseActivity.needErrorToast(false);

        EasyHttp.get(baseActivity)
                .api(new UpdateFirstVersionApi()
                .setPlatform("android"))
                .request(new HttpCallbackProxy<HttpData<UpdateVersionApi.Bean>>(baseActivity) {
                    @Override
                    public void onHttpSuccess(HttpData<UpdateVersionApi.Bean> data) {

                        if (data.getData() == null){
                            mView.fillUpdateFirst(null);
                        }else {
                            mView.fillUpdateFirst(data.getData().getDatas());
                        }
                    }
                    @Override
                    public void onHttpFail(Throwable e) {
                        super.onHttpFail(e);
                        mView.fillUpdateFirst(null);
                    }
                });
    }
    /**
     * Only the error toast is turned off here, so a loading dialog may still appear.
     */
    public void getVersionSecond(BaseActivity baseActivity){
        baseActivity.needErrorToast(false);

        EasyHttp.get(baseActivity)
                .api(new UpdateSecondVersionApi()
                        .setPlatform("android"))
                .request(new HttpCallbackProxy<HttpData<UpdateVersionApi.Bean>>(baseActivity) {
                    @Override
                    public void onHttpSuccess(HttpData<UpdateVersionApi.Bean> data) {
                        if (data.getData() == null){
                            mView.fillUpdateSecend(null);
                        }else {
                            mView.fillUpdateSecend(data.getData().getDatas());
                        }
                    }
                    @Override
                    public void onHttpFail(Throwable e) {
                        super.onHttpFail(e);
                        mView.fillUpdateSecend(null);
                    }
                });
    }

    /**
     * Changes neither dialog nor toast setting, so it uses whatever the activity currently has.
     */
    public void getVersionThird(BaseActivity baseActivity){
        EasyHttp.get(baseActivity)
                .api(new UpdateThreeVersionApi()
                        .setPlatform("android"))
                .request(new HttpCallbackProxy<HttpData<UpdateVersionApi.Bean>>(baseActivity) {
                    @Override
                    public void onHttpSuccess(HttpData<UpdateVersionApi.Bean> data) {
                        if (data.getData() == null){
                            mView.fillUpdateThird(null);
                        }else {
                            mView.fillUpdateThird(data.getData().getDatas());
                        }
                    }
                    @Override
                    public void onHttpFail(Throwable e) {
                        super.onHttpFail(e);
                        mView.fillUpdateThird(null);
                    }
                });
    }

    /**
     * Reports false when the response has no data. Otherwise it passes the server's isChildMode
     * value.
     */
    public void childModeStatus(){
        EasyHttp.get(mBaseActivity)
                .api(new ChildModeIsOrNoApi())
                .request(new HttpCallbackProxy<HttpData<ChildModeIsOrNoApi.Bean>>(mBaseActivity) {
                    @Override
                    public void onHttpSuccess(HttpData<ChildModeIsOrNoApi.Bean> data) {
                        if (data.getData() == null) {
                            mView.fillChildModel(false);
                        } else {
                            mView.fillChildModel(data.getData().isChildMode());
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        // Does not call super.onHttpFail, so the proxy's default failure handling
                        // is skipped and only the view hears about it, as false.
                        mView.fillChildModel(false);
                    }
                });
    }
    /**
     * The config arrives as a plain string that is passed to fillAdKey. Null data and failure both
     * pass null, and failure skips the proxy's default handling.
     */
    public void getAppConfig() {
        EasyHttp.get(mBaseActivity)
                .api(new AppConfigApi())
                .request(new HttpCallbackProxy<HttpData<String>>(mBaseActivity) {
                    @Override
                    public void onHttpSuccess(HttpData<String> data) {
                        if (data.getData() == null){
                            mView.fillAdKey(null);
                        }else {
                            mView.fillAdKey(data.getData());
                        }
                    }
                    @Override
                    public void onHttpFail(Throwable e) {
                        mView.fillAdKey(null);
                    }
                });
    }

}
