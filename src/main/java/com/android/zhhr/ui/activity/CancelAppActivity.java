/*
 * Runs the account-cancellation flow. On open it checks a stored flag, and if a request is already
 * pending it offers to withdraw it. Otherwise the enter button leads through a confirm dialog and
 * a reason dialog to the cancellation request. A successful request stores the pending flag and
 * shows a dialog whose confirm logs the user out and opens LoginActivity. A successful withdrawal
 * clears the flag, and its confirm just closes the screen. The SpUtils flag carries the state
 * between launches and changes only after a server call succeeds.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.http.api.CancelAppApi;
import com.android.zhhr.http.api.CancelTheLogoutApi;
import com.android.zhhr.http.api.LogoutApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.utils.SpUtils;
import com.android.zhhr.wight.CancelAppDialog;
import com.android.zhhr.wight.CancelAppEditDialog;
import com.android.zhhr.wight.CancelAppSuccessDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

public class CancelAppActivity extends BaseActivity<MainPresenter> {

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_cancel_app;
    }

    @Override
    protected void initView() {
        queryLogout();
    }

    /**
     * 查询注销状态
     */
    private void queryLogout() {
        // The flag is true after an earlier successful cancelApp and false after a successful
        // cancelTheLogout; while it is false nothing is shown and the user starts from the enter
        // button.
        if (SpUtils.getIsCancelApp()) {
            showCancelingDialog("注销审核中", "对不起是我们做得不够好！我们会努力优化的！期待你后续回归！（72小时内将注销）", "取消注销", "我知道了", true);
        }
    }

    @OnClick(R.id.tv_cancel)
    public void tvCancel(View view) {
        finish();
    }

    @OnClick(R.id.tv_enter)
    public void tvEnter(View view) {
        showCancelDialog();
    }

    private void showCancelDialog() {
        CancelAppDialog dailog = new CancelAppDialog(this);
        // Two steps: confirming the first dialog opens the reason dialog, whose callback passes
        // the entered text to cancelApp.
        dailog.setListener(() -> showCancelEditDialog());
        dailog.show();
    }

    private void showCancelEditDialog() {
        CancelAppEditDialog dialog = new CancelAppEditDialog(this);
        dialog.setListener(content -> cancelApp(content));
        dialog.show();
    }

    private void cancelApp(String content) {
        // The reason is sent as entered; on success the dialog is built with isLogout true, so its
        // confirm button logs out.
        EasyHttp.post(this)
                .api(new CancelAppApi().setReason(content)).request(new HttpCallbackProxy<HttpData<String>>(this) {
            @Override
            public void onHttpSuccess(HttpData<String> result) {

                showCancelSuccessDialog("注销审核中", "对不起是我们做得不够好！我们会努力优化的！期待你后续回归！（72小时内将注销）", "", "我知道了", false, true);
                // Saved only in the success callback, so a failed request leaves the stored state
                // as it was.
                SpUtils.saveIsCancelApp(true);
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                // Failure falls back to the proxy's default handling and changes neither the flag
                // nor the screen.
                super.onHttpFail(throwable);

            }
        });
    }

    /**
     * 退出登录
     */
    private void logout() {
        EasyHttp.post(this)
                .api(new LogoutApi()).request(new HttpCallbackProxy<HttpData<String>>(this) {
            @Override
            public void onHttpSuccess(HttpData<String> result) {
                // Stored user data is cleared before the login screen starts, so it opens with no
                // user.
                SpUtils.clearUser();
                startActivity(new Intent(CancelAppActivity.this, LoginActivity.class));
            }
        });
    }

    /**
     * 取消注销
     */
    private void cancelTheLogout() {
        EasyHttp.post(this)
                .api(new CancelTheLogoutApi()).request(new HttpCallbackProxy<HttpData<String>>(this) {
            @Override
            public void onHttpSuccess(HttpData<String> result) {
                // isLogout false here, so confirming closes this screen instead of logging out.
                showCancelSuccessDialog("取消注销成功", "感谢您的回归！", "", "我知道了", false, false);
                SpUtils.saveIsCancelApp(false);
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                super.onHttpFail(throwable);

            }
        });
    }

    /**
     * isLogout picks the confirm action: true calls logout and false calls finish. Both callers
     * pass showLeft false and leave OnClickCancelApp empty.
     */
    private void showCancelSuccessDialog(String title, String content, String cancelStr, String confirmStr, boolean showLeft, boolean isLogout) {
        CancelAppSuccessDialog dialog = new CancelAppSuccessDialog(this, title, content, cancelStr, confirmStr, showLeft);
        dialog.setListener(new CancelAppSuccessDialog.onClickListener() {
            @Override
            public void OnClickConfirm() {
                if (isLogout) logout();
                else finish();
            }

            @Override
            public void OnClickCancelApp() {

            }
        });
        dialog.show();
    }

    /**
     * Used for a request that is already pending: the left button withdraws it through
     * cancelTheLogout, and confirm only closes the screen.
     */
    private void showCancelingDialog(String title, String content, String cancelStr, String confirmStr, boolean showLeft) {
        CancelAppSuccessDialog dialog = new CancelAppSuccessDialog(this, title, content, cancelStr, confirmStr, showLeft);
        dialog.setListener(new CancelAppSuccessDialog.onClickListener() {
            @Override
            public void OnClickConfirm() {
                finish();
            }

            @Override
            public void OnClickCancelApp() {
                cancelTheLogout();
            }
        });
        dialog.show();
    }


}
