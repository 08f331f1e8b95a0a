/*
 * Checks a code sent to the user's bound email, then either moves on to rebinding the email (type
 * 0) or sets a new password (type 1). The email and mode come from the launching intent, and the
 * email is then refreshed from the user-info request. Sending a code first shows a slider captcha
 * dialog. Its result goes to the verify request, and success there starts a 60-second countdown on
 * the send button. The enter button is enabled only while the code field has text, and it posts
 * the code to one of two endpoints depending on the mode.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.LoginBean;
import com.android.zhhr.http.api.ChangeEmailOldApi;
import com.android.zhhr.http.api.ChildPwdResetApi;
import com.android.zhhr.http.api.SlidingCodeVerifyApi;
import com.android.zhhr.http.api.UserInfoApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.LoginPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.view.ILoginView;
import com.android.zhhr.wight.AliyunCaptchaDialog;
import com.android.zhhr.wight.titlebar.TitleBar;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

public class ChangeEmailActivity extends BaseActivity<LoginPresenter> implements ILoginView<LoginBean> {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_email_show)
    TextView tvEmailShow;
    //邮箱验证码
    @BindView(R.id.tv_email)
    EditText tv_email;
    @BindView(R.id.tv_pwd)
    EditText tv_pwd;
    @BindView(R.id.tv_email_text)
    TextView tv_email_text;

    @BindView(R.id.tv_pwd_text)
    TextView tv_pwd_text;
    //发送验证码
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_enter)
    TextView tvEnter;

    /**
     * Replaced by the intent extra and later by the user-info response. It is the address the code
     * is requested for, and the value passed on in type 0.
     */
    private String bindEmail = "未绑定邮箱";
    //0 换绑   1 找回密码
    private int type = 0;

    /**
     * Built once in initView and started after each successful captcha check. onDestroy cancels it
     * so ticks stop updating views after the activity is gone.
     */
    private CountDownTimer countDownTimer;//60秒倒计时

    @Override
    protected int getLayout() {
        return R.layout.activity_change_email;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new LoginPresenter(this, this);
    }

    @Override
    protected void initView() {
        initStatusBar(false);
        initTimer();
        bindEmail = getIntent().getStringExtra("email");
        // A missing extra defaults to 0, the rebind flow; only 1 reveals the password field and
        // relabels the enter button.
        type = getIntent().getIntExtra("type", 0);
        if(type == 1){
            tv_pwd_text.setVisibility(View.VISIBLE);
            tv_pwd.setVisibility(View.VISIBLE);
            tvEnter.setText("下一步");
        }
        tvEmailShow.setText(bindEmail);
        tv_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // An empty code field dims the enter button to half opacity and disables it, and any
            // character restores it. A code of only spaces still enables the button; tvEnter trims
            // it and rejects it.
            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                if (code.isEmpty()) {
                    tvEnter.setAlpha((float) 0.5);
                    tvEnter.setEnabled(false);
                } else {
                    tvEnter.setAlpha(1);
                    tvEnter.setEnabled(true);
                }
            }
        });
        // Runs after the intent email is shown, so the server's value replaces it when the
        // response arrives.
        getUserInfo();
    }

    private void getUserInfo() {
        EasyHttp.get(this).api(new UserInfoApi())
                .request(new HttpCallbackProxy<HttpData<UserInfoApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<UserInfoApi.Bean> b) {
                        // A null email from the server falls back to the unbound placeholder text.
                        bindEmail = b.getData().getEmail() == null?"未绑定邮箱":b.getData().getEmail();
                        tvEmailShow.setText(bindEmail);
                    }
                });
    }


    private void initTimer() {
        // 60000 ms in total with 1000 ms ticks. onTick shows whole seconds left by integer
        // division; for example, 59500 ms left shows 59.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                tvSendCode.setText(l / 1000 + " 秒");
                tvSendCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // Restores the label and both enabled and clickable, because each tick clears
                // enabled and the start path clears clickable.
                tvSendCode.setText("发送验证码");
                tvSendCode.setEnabled(true);
                tvSendCode.setClickable(true);
            }
        };
    }

    /**
     * Rejects an empty trimmed code. In type 0 it verifies the old email and, on success, opens
     * ChangeNickNameActivity with type 3, the email and the returned token, then closes this
     * screen. In type 1 it also needs a trimmed password of at least 6 characters, posts a reset,
     * and returns result code 1 before finishing.
     */
    @OnClick(R.id.tv_enter)
    public void tvEnter(View view) {
        //邮箱验证码
        String emailCode = tv_email.getText().toString().trim();
        if (emailCode.isEmpty()) {
            ToastUtils.showShort("请输入邮箱验证码");
            return;
        }

        if (type == 0) {//换绑邮箱验证码输入页面
            EasyHttp.post(ChangeEmailActivity.this).api(new ChangeEmailOldApi().setCode(emailCode)).request(new HttpCallbackProxy<HttpData<String>>(this) {
                @Override
                public void onHttpSuccess(HttpData<String> r) {
                    Intent intent = new Intent(ChangeEmailActivity.this, ChangeNickNameActivity.class);
                    intent.putExtra("type", 3);
                    intent.putExtra("email", bindEmail);
                    intent.putExtra("bindToken", r.getData());
                    startActivity(intent);
                    finish();
                }
            });
        } else {//找回密码 验证码输入页面
            String pwd = tv_pwd.getText().toString().trim();
            if (pwd.isEmpty()) {
                ToastUtils.showShort("请输入新密码");
                return;
            }
            // Length is checked after trimming, so "  abcde  " counts as 5 and is rejected.
            if(pwd.length() < 6){
                ToastUtils.showShort("密码长度不能小于6位");
                return;
            }
            EasyHttp.post(this).api(new ChildPwdResetApi().setEmailCode(emailCode).setNewPassword(pwd).setCaptchaType(2)).request(new HttpCallbackProxy<HttpData<String>>(this) {
                @Override
                public void onHttpSuccess(HttpData<String> r) {
                    setResult(1);
                    finish();
                }
            });
        }
    }

    /**
     * Both modes request the code for the bound email with type 2.
     */
    @OnClick(R.id.tv_send_code)
    public void tvSendCode(View view) {
        if (type == 1) {
            showVerifyDialog(bindEmail, 2);
        } else {
            showVerifyDialog(bindEmail, 2);
        }
    }

    /**
     * Only onSuccess continues, passing the dialog's verification parameter to checkCaptcha;
     * failure shows a toast and closing does nothing more.
     */
    private void showVerifyDialog(final String phoneEmail, final int phoneEmailType) {
        AliyunCaptchaDialog dialog = new AliyunCaptchaDialog(this, new AliyunCaptchaDialog.Callback() {
            @Override
            public void onSuccess(String captchaVerifyParam) {
                checkCaptcha(ChangeEmailActivity.this, 2, phoneEmail, phoneEmailType, captchaVerifyParam);
            }

            @Override
            public void onFail(String message) {
                ToastUtils.showShort("验证失败请稍后重试");
                System.out.println("验证失败：" + message);
            }

            @Override
            public void onClose() {
                System.out.println("验证码弹窗关闭");
            }
        });
        dialog.show();
    }

    /**
     * Sends the captcha result with the target address. Success shows the server text, or a
     * default when data is null, and starts the countdown. Failure shows the error message or a
     * default.
     */
    private void checkCaptcha(BaseActivity baseActivity, int smsType, String phoneEmail, int phoneEmailType, String captchaVerifyParam) {
        EasyHttp.post(baseActivity).api(new SlidingCodeVerifyApi()
                .setSmsType(smsType)
                .setPhoneEmail(phoneEmail)
                .setPhoneEmailType(phoneEmailType)
                .setCaptchaVerifyParam(captchaVerifyParam)
        ).request(new HttpCallbackProxy<HttpData<String>>(baseActivity) {
            @Override
            public void onHttpSuccess(HttpData<String> r) {
                //验证成功进入发送验证码
                ToastUtils.showShort(r.getData() == null ? "发送成功" : r.getData());
                if (countDownTimer != null) {
                    countDownTimer.start();
                    // Clickable is turned back on only in onFinish, so the button stays locked for
                    // the whole countdown.
                    tvSendCode.setClickable(false);
                }
            }

            @Override
            public void onHttpFail(Throwable e) {
                super.onHttpFail(e);
                ToastUtils.showShort(e.getMessage() == null ? "验证失败请稍后重试" : e.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void showErrorView(String msg) {

    }

    @Override
    public void fillRegisterData(LoginBean data) {

    }

    @Override
    public void fillLoginData(LoginBean logindata) {

    }

    @Override
    public void fillProtocoData(String msg) {

    }

    @Override
    public void fillCodeData(String msg) {
        // "1" is ignored, and "2" confirms a save and closes the screen; any other value does
        // nothing.
        if (msg.equals("1")) {
            return;
        } else if (msg.equals("2")) {
            ToastUtils.showShort("保存成功");
            finish();
        }
    }

    @Override
    public void fillData(LoginBean data) {

    }

    @Override
    public void getDataFinish() {

    }
    @Override
    public void ShowToast(String msg) {
    }
}
