/*
 * Shows a title and body text fetched from the server when the screen opens, and closes only after
 * two back presses made within two seconds. initView sends a GET through WeihuApi, and the success
 * callback writes the returned title and content into the two bound TextViews. Among the
 * view-interface callbacks that LoginPresenter can call, only fillCodeData changes the screen, by
 * replacing the body text. showErrorView turns errors into a toast.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.WeihuDataBean;
import com.android.zhhr.http.api.WeihuApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.LoginPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.view.ILoginView;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

public class WeihuActivity extends BaseActivity<LoginPresenter> implements ILoginView<WeihuDataBean> {

    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Window in milliseconds within which a second back press closes the screen.
     */
    private static final int BACK_PRESSED_INTERVAL = 2000;
    /**
     * Time of the last back press that showed the prompt. Because it starts at 0, the first press
     * always falls outside the window.
     */
    private long lastBackPressedTime = 0;


    @Override
    protected int getLayout() {
        return R.layout.weihu_activity;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new LoginPresenter(this, this);
    }

    @Override
    protected void initView() {
        getWeihuMsg();
    }

    private void getWeihuMsg() {
        // Only onHttpSuccess is overridden, so a failed request goes to HttpCallbackProxy's own
        // handling and the text views keep their layout text.
        EasyHttp.get(this).api(new WeihuApi()).request(new HttpCallbackProxy<HttpData<WeihuApi.Bean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<WeihuApi.Bean> httpNewBean) {
                WeihuApi.Bean.DatasDTO weihuMsg;
                weihuMsg = httpNewBean.getData().getDatas();
                tv_title.setText(weihuMsg.getTitle());
                tv_content.setText(weihuMsg.getContent());
            }
        });
    }

    @Override
    public void showErrorView(String msg) {
        showToast(msg);
    }

    @Override
    public void ShowToast(String message) {

    }

    @Override
    public void fillData(WeihuDataBean mHttpNewBean) {

    }

    @Override
    public void fillLoginData(WeihuDataBean mHttpNewBean) {

    }

    @Override
    public void fillRegisterData(WeihuDataBean mHttpNewBean) {

    }

    @Override
    public void fillCodeData(String mBaseModel) {
        // A null value leaves the body text as it is.
        if (mBaseModel != null) {
            tv_content.setText(mBaseModel);
        }
    }

    @Override
    public void fillProtocoData(String weihuDataBeanHttpData) {

    }

    @Override
    public void getDataFinish() {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: a press at t=10000 shows the toast and stores 10000. A press at 11500 gives
        // 1500 < 2000 and finishes, while a press at 12500 shows the toast again and restarts the
        // window.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastBackPressedTime < BACK_PRESSED_INTERVAL) {
                finish();
                // Both branches return true, so the back key never reaches the default handling.
                return true;
            } else {
                ToastUtils.showShort("再按一次返回键退出");
                lastBackPressedTime = currentTime;
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
