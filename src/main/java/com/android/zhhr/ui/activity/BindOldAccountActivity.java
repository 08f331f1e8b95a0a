/*
 * Collects an old account's username and password and submits them for migration. An intent extra
 * of 1 switches the screen to a waiting state with the input block hidden. Two text watchers keep
 * tvEnter enabled only while both fields have text. The click handler validates again, posts
 * BindOldAccountApi, and on success shows a CancelAppSuccessDialog whose buttons both close the
 * screen. The view fields are filled by BindOldAccountActivity_ViewBinding.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.http.api.BindOldAccountApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.wight.CancelAppSuccessDialog;
import com.android.zhhr.wight.titlebar.TitleBar;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

public class BindOldAccountActivity extends BaseActivity<MainPresenter> {


    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
    }

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_email)
    EditText tv_email;
    @BindView(R.id.tv_pwd)
    EditText tv_pwd;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ll_content)
    LinearLayout llContent;


    /**
     * Holds the "bindOldAccount" intent extra, defaulting to 0 when the extra is absent.
     */
    private int bindOldAccount;

    @Override
    protected void initView() {
        initStatusBar(false);
        bindOldAccount = getIntent().getIntExtra("bindOldAccount", 0);
        // Only the value 1 changes the screen; any other value leaves the form visible and usable.
        if (bindOldAccount == 1) {
            tvContent.setText("正在迁移旧帐号，我们会尽快帮助您完成迁移，请耐心等待~");
            tvTips.setText("迁移中...");
            llContent.setVisibility(View.GONE);
        }
        tv_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The field that changed is checked untrimmed, while the other field is trimmed.
                // For example, email "  " with password "x" enables the button, but the click
                // handler then trims the email to empty and shows a toast.
                if (s.toString().isEmpty() || tv_pwd.getText().toString().trim().isEmpty()) {
                    tvEnter.setAlpha(0.5f);
                    tvEnter.setEnabled(false);
                } else {
                    tvEnter.setAlpha(1f);
                    tvEnter.setEnabled(true);
                }

            }
        });
        tv_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirror of the email watcher with the roles swapped, so editing either field
                // re-evaluates the button state.
                if (s.toString().isEmpty() || tv_email.getText().toString().trim().isEmpty()) {
                    tvEnter.setAlpha(0.5f);
                    tvEnter.setEnabled(false);
                } else {
                    tvEnter.setAlpha(1f);
                    tvEnter.setEnabled(true);
                }

            }
        });
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_bind_old_account;
    }

    @OnClick(R.id.tv_enter)
    public void tvEnter(View view) {
        // Both values are trimmed and checked here even though the button state already tracks
        // them, because the watchers leave untrimmed whitespace-only input enabled.
        String email = tv_email.getText().toString().trim();
        if (email.isEmpty()) {
            ToastUtils.showShort("请输入旧帐号");
            return;
        }
        String pwd = tv_pwd.getText().toString().trim();
        if (pwd.isEmpty()) {
            ToastUtils.showShort("请输入旧帐号密码");
            return;
        }
        // Only success is handled explicitly. On failure the proxy's default handling runs and the
        // form stays open for another try.
        EasyHttp.post(this)
                .api(new BindOldAccountApi()
                        .setUserName(email)
                        .setPassword(pwd))
                .request(new HttpCallbackProxy<HttpData<String>>(BindOldAccountActivity.this) {
                    @Override
                    public void onHttpSuccess(HttpData<String> result) {
                        // Passes empty tips and false for isConfirm. How those change the dialog
                        // is up to CancelAppSuccessDialog.
                        showCancelingDialog("迁移提交成功",  "我们会尽快帮助您完成迁移，请耐心等待~", "", "我知道了", false);
                    }
                });
    }


    private void showCancelingDialog(String title, String content, String tips, String btnText, boolean isConfirm) {
        CancelAppSuccessDialog cancelAppDialog = new CancelAppSuccessDialog(this, title, content, tips, btnText, isConfirm);
        // Both callbacks dismiss first and then finish, so the dialog is not left showing while
        // the activity closes. Whichever button the dialog presents, the user leaves this screen.
        cancelAppDialog.setListener(new CancelAppSuccessDialog.onClickListener() {
            @Override
            public void OnClickConfirm() {
                cancelAppDialog.dismiss();
                finish();
            }


            @Override
            public void OnClickCancelApp() {
                cancelAppDialog.dismiss();
                finish();
            }
        });
        cancelAppDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
