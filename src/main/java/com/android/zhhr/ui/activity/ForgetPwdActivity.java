/*
 * Resets a password through a two-stage flow. Tapping the send-code button checks that the account
 * field holds a phone number or an email and records which one in phoneEmailType. It then shows a
 * slider captcha dialog, and a solved captcha posts its token to the code-sending API and starts a
 * 60-second lockout countdown on the button. Tapping submit validates the form fields in order and
 * posts the new password, the verification code and the same phoneEmailType to the reset API.
 * Because the two stages share phoneEmailType, the submitted type is whatever the last send-code
 * tap set, or 1 if there was none.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.http.api.PwdResetApi;
import com.android.zhhr.http.api.SlidingCodeVerifyApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.wight.AliyunCaptchaDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.request.PostRequest;

public class ForgetPwdActivity extends BaseActivity<MainPresenter> {

    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.et_user)
    EditText et_user;
    @BindView(R.id.et_pwd2)
    EditText et_pwd2;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_phone_selecter)
    TextView tv_phone_selecter;
    @BindView(R.id.tv_email_selecter)
    TextView tv_email_selecter;
    @BindView(R.id.iv_email_selecter)
    ImageView iv_email_selecter;
    @BindView(R.id.iv_phone_selecter)
    ImageView iv_phone_selecter;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    /**
     * Created once in initView and reused; start() runs it again from 60 seconds each time a code
     * is sent.
     */
    private CountDownTimer countDownTimer;
    /**
     * 1 for a phone number and 2 for an email, as set in tvSendCode; starts at 1.
     */
    private int phoneEmailType = 1;
    @BindView(R.id.ll_email_selecter)
    LinearLayout ll_email_selecter;
    @BindView(R.id.ll_phone_selecter)
    LinearLayout ll_phone_selecter;

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initView() {
        initTimer();
    }

    private void initTimer() {
        // Counts down 60 000 ms in 1 000 ms steps; e.g. with 45 300 ms left the button shows "45
        // 秒", because integer division drops the remainder.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvSendCode.setText((millisUntilFinished / 1000) + " 秒");
                tvSendCode.setEnabled(false); // 倒计时期间禁用按钮
            }

            @Override
            public void onFinish() {
                tvSendCode.setText("发送验证码");
                tvSendCode.setEnabled(true); // 倒计时结束恢复按钮
                // Undoes the setClickable(false) made when the countdown was started after a
                // successful send.
                tvSendCode.setClickable(true);
            }
        };
    }

    @OnClick(R.id.iv_back)
    public void back(View view) {
        finish();
    }

    // 提交重置密码
    @OnClick(R.id.btn_login)
    public void btnLogin(View view) {
        // Fields are trimmed, so input made only of spaces counts as empty.
        String name = et_user.getText().toString().trim();
        String pwd = et_pwd.getText().toString().trim();
        String pwd2 = et_pwd2.getText().toString().trim();
        String emailAddress = et_email.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        // Checks run in this order, and the first failure shows its toast and stops: user,
        // password, confirmation, code, then equality of the two passwords.
        if (name == null || name.isEmpty()) {
            ToastUtils.showShort("请输入用户名");
            return;
        }
        if (pwd == null || pwd.isEmpty()) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        if (pwd2 == null || pwd2.isEmpty()) {
            ToastUtils.showShort("请输入确认密码");
            return;
        }

        if (code == null || code.isEmpty()) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        if (!pwd.equals(pwd2)) {
            ToastUtils.showShort("两次密码不一致");
            return;
        }

        forgetPwd(name, code,emailAddress, pwd);
    }

    /**
     * Sends pwd as both the new and the confirm password, since btnLogin has already required the
     * two entries to match. On success a success dialog is shown; failures go to the proxy's
     * default handling.
     */
    private void forgetPwd(String userName, String code, String emailAddress, String pwd  ) {
        EasyHttp.post(this)
                .api(new PwdResetApi()
                        .setNewPassword(pwd)
                        .setConfirmNewPassword(pwd)
                        .setUserName(userName)
                        .setCaptcha(code)
                        .setCaptchaType(phoneEmailType)
                )
                .request(new HttpCallbackProxy<HttpData<String>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<String> data) {
                        showSuccessDialog(ForgetPwdActivity.this, "修改成功", true);
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                    }
                });

    }


    /**
     * 校验账号后弹出人机验证，再发送验证码
     */
    @OnClick(R.id.tv_send_code)
    public void tvSendCode(View view) {
        // The account field doubles as the phone-or-email contact the code is sent to.
        String contact = et_user.getText().toString().trim();
        if (contact == null || contact.isEmpty()) {
            ToastUtils.showShort("请输入账号");
            return;
        }

        // 正则表达式验证邮箱或手机号
        String emailRegex = "[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,6}";
        // Eleven digits, starting with 1 and then a digit from 3 to 9, e.g. 13812345678.
        String phoneRegex = "^1[3-9]\\d{9}$";

        if (!contact.matches(emailRegex) && !contact.matches(phoneRegex)) {
            showToast("请输入手机号或邮箱");
            return;
        }

        // The phone test comes first; input that passed the check above and is not a phone number
        // must be an email, so one of the two branches always sets the type.
        if (contact.length() == 11 && contact.matches(phoneRegex)) {
            phoneEmailType = 1;
        } else if (contact.matches(emailRegex)) {
            phoneEmailType = 2;
        }

        // No code request is sent here; it happens only after the captcha dialog reports success.
        showVerifyDialog(contact);


    }

    /**
     * 弹出人机验证窗口
     */
    private void showVerifyDialog(String phoneEmail) {
        // Only onSuccess continues the flow. A failure shows a toast and a close only logs,
        // leaving the button usable for another try.
        AliyunCaptchaDialog dialog = new AliyunCaptchaDialog(this, new AliyunCaptchaDialog.Callback() {
            @Override
            public void onSuccess(String token) {
                // 滑动验证成功后，再调用发送验证码接口
                checkCaptcha(ForgetPwdActivity.this, 2, phoneEmail, phoneEmailType, token);
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showShort("验证失败请稍后重试");
                System.out.println("验证失败：" + msg);
            }

            @Override
            public void onClose() {
                System.out.println("验证码弹窗关闭");
            }
        });
        dialog.show();
    }

    /**
     * The phoneEmailType parameter shadows the field; the caller passes the field's current value.
     * The countdown and the clickable lock begin only when the server reports success, so a failed
     * send leaves the button ready.
     */
    private void checkCaptcha(BaseActivity baseActivity, int smsType, String phoneEmail, int phoneEmailType, String captchaVerifyParam) {
        EasyHttp.post(baseActivity)
                .api(new SlidingCodeVerifyApi()
                        .setSmsType(smsType)
                        .setPhoneEmail(phoneEmail)
                        .setPhoneEmailType(phoneEmailType)
                        .setCaptchaVerifyParam(captchaVerifyParam))
                .request(new HttpCallbackProxy<HttpData<String>>(baseActivity) {
                    @Override
                    public void onHttpSuccess(HttpData<String> data) {
                        // Shows the server's message text when present, otherwise a fixed
                        // fallback.
                        ToastUtils.showShort(data.getData() != null ? data.getData() : "发送成功");
                        if (countDownTimer != null) {
                            countDownTimer.start();
                            tvSendCode.setClickable(false);
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                        // Shows the exception message, or a fixed fallback when it is null.
                        ToastUtils.showShort(throwable.getMessage() != null ? throwable.getMessage() : "验证失败请稍后重试");
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls, which would otherwise touch the
        // button after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
