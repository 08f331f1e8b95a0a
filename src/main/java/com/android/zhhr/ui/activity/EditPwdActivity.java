/*
 * Changes the user's password by one of two routes, chosen by the intent extra phoneEmailType.
 * Type 0 asks for the old password; types 1 and 2 hide that field and ask for a code instead,
 * labelled as a phone or email code. initView sets field visibility and labels for the type,
 * installs the input filters and builds a 60-second resend timer. Tapping send opens
 * AliyunCaptchaDialog; on success, checkCaptcha posts SlidingCodeVerifyApi and starts the timer.
 * tvSubmit checks the fields, then posts PwdChangeWithOldPwdApi or PwdChangeApi and shows a
 * success dialog.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.http.api.PwdChangeApi;
import com.android.zhhr.http.api.PwdChangeWithOldPwdApi;
import com.android.zhhr.http.api.SlidingCodeVerifyApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.wight.AliyunCaptchaDialog;
import com.android.zhhr.wight.blockPuzz.BlockPuzzleDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

/**
 * 修改密码
 */
public class EditPwdActivity extends BaseActivity<MainPresenter> {
    /**
     * Built once in initView, started only when the code request succeeds, and cancelled in
     * onDestroy.
     */
    private CountDownTimer countDownTimer;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_email_text)
    TextView tvEmailText;
    @BindView(R.id.tv_old_pwd)
    EditText tvOldPwd;
    @BindView(R.id.tv_old_pwd_text)
    TextView tvOldPwdText;
    @BindView(R.id.tv_enter_pwd)
    TextView tv_enter_pwd;
    @BindView(R.id.tv_new_pwd)
    TextView tv_new_pwd;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    /**
     * Read from the intent and used to pick the shown fields and the request that tvSubmit sends.
     * Any nonzero value other than 1 gets the email label, but tvSubmit then sends nothing.
     */
    private int phoneEmailType=0;
    /**
     * Where the code is sent; getStringExtra replaces this empty default with null when the extra
     * is absent.
     */
    private String bindPhoneEmail="";
    /**
     * Single-slot array filled by initFilter and shared by both new-password fields.
     */
    InputFilter[] filters = new InputFilter[1];
    private BlockPuzzleDialog blockPuzzleDialog;
    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected void initView() {
        initFilter();
        // A missing extra gives 0, which is the old-password route.
        phoneEmailType=getIntent().getIntExtra("phoneEmailType",0);
        bindPhoneEmail=getIntent().getStringExtra("phoneEmail");
        if(phoneEmailType==0){
            tvEmail.setVisibility(View.GONE);
            tvEmailText.setVisibility(View.GONE);
            tvSendCode.setVisibility(View.GONE);
            tvOldPwd.setVisibility(View.VISIBLE);
            tvOldPwdText.setVisibility(View.VISIBLE);
        }else{
            tvEmail.setVisibility(View.VISIBLE);
            tvEmailText.setVisibility(View.VISIBLE);

            if(phoneEmailType==1) {
                tvEmailText.setText("手机验证码");
            }else{
                tvEmailText.setText("邮箱验证码");
            }
            tvSendCode.setVisibility(View.VISIBLE);
            tvOldPwd.setVisibility(View.GONE);
            tvOldPwdText.setVisibility(View.GONE);
        }
        // The timer is created here but not started; only a successful code request starts it.
        initTimer();
    }
    private void initFilter() {
        filters[0] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // An empty change (start == end), such as a deletion, is always accepted.
                if (source != null && !(start==end)){
                    String input=source.subSequence(start,end).toString();
                    // The whole inserted chunk is dropped if any one character falls outside the
                    // set. Pasting "ab c" inserts nothing because of the space, while typing "a"
                    // passes.
                    if(!input.matches("[a-zA-Z0-9!@#$%^&*()\\-_=+\\[\\]{}|;:',.<>?/]*")){
                        return "";

                    }

                }
                // null tells the field to keep the input as typed.
                return null;
            }
        };
        // One filter instance is shared by the two new password fields.
        tv_new_pwd.setFilters(filters);
        tv_enter_pwd.setFilters(filters);
        // The old password was set without this filter (register, reset) and may hold a
        // backslash, so its field keeps the earlier set, which lets a backslash through.
        tvOldPwd.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) ->
                source != null && start != end
                        && !source.subSequence(start, end).toString().matches("[a-zA-Z0-9!@#$%^&*()-_=+\\[\\]{}|;:',.<>?/]*") ? "" : null});
    }

    private void initTimer() {
        // Counts down 60 s in 1 s ticks. Integer division shows 42500 ms left as "42 秒". The
        // button stays disabled until onFinish enables it again.
        countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                tvSendCode.setText(millisUntilFinished / 1000 + " 秒");
                tvSendCode.setEnabled(false);

            }
            public void onFinish() {
                tvSendCode.setText("发送验证码");
                tvSendCode.setEnabled(true);
                tvSendCode.setClickable(true);
            }
        };
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_pwd;
    }

    @OnClick(R.id.tv_send_code)
    public void tvSendCode(View view) {
        // Uses the phone or email from the intent; no code is requested until the captcha dialog
        // reports success.
        showVerifyDialog(bindPhoneEmail);
    }
    private void showVerifyDialog(String phoneEmail) {
        AliyunCaptchaDialog dialog = new AliyunCaptchaDialog(EditPwdActivity.this, new AliyunCaptchaDialog.Callback() {
            @Override
            public void onSuccess(String captchaVerifyParam) {
                // smsType is always 2 on this screen; the captcha token and the phone/email type
                // are sent with it.
                checkCaptcha(EditPwdActivity.this, 2, phoneEmail, phoneEmailType, captchaVerifyParam);
            }

            @Override
            public void onFail(String errorMsg) {
                ToastUtils.showShort("验证失败请稍后重试");
                System.out.println("验证失败："+errorMsg);
            }

            @Override
            public void onClose() {
                System.out.println("验证码弹窗关闭");
            }
        });
        dialog.show();
    }
    private void checkCaptcha(BaseActivity activity, int smsType, String phoneEmail, int phoneEmailType, String captchaVerifyParam) {
        EasyHttp.post(activity)
                .api(new SlidingCodeVerifyApi()
                        .setSmsType(smsType)
                        .setPhoneEmail(phoneEmail)
                        .setPhoneEmailType(phoneEmailType)
                        .setCaptchaVerifyParam(captchaVerifyParam))
                .request(new HttpCallbackProxy<HttpData<String>>(activity) {

                    @Override
                    public void onHttpSuccess(HttpData<String> result) {
                        // Shows the server's data string if there is one, else a default message.
                        // The timer starts only here, so a failed request leaves the button free
                        // for another try.
                        ToastUtils.showShort(result.getData()!=null?result.getData():"发送成功");
                        if(countDownTimer!=null){
                            countDownTimer.start();
                            tvSendCode.setClickable(false);
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                        // Shows the exception message, or a fallback when that message is null.
                        ToastUtils.showShort(throwable.getMessage()!=null?throwable.getMessage():"验证失败请稍后重试");
                    }
                });
    }

    @OnClick(R.id.tv_submit)
    public void tvSubmit(View view) {
        // All inputs are trimmed, so a field of only spaces counts as empty, and leading or
        // trailing spaces are never sent.
        String oldPwd = tvOldPwd.getText().toString().trim();
        String newPwd = tv_new_pwd.getText().toString().trim();
        String enterPwd = tv_enter_pwd.getText().toString().trim();
        // tvEmail holds the typed verification code, not the address.
        String enterEmailCode = tvEmail.getText().toString().trim();

        if (newPwd.isEmpty()) {
            ToastUtils.showShort("请输入新密码");
            return;
        }
        if (enterPwd.isEmpty()) {
            ToastUtils.showShort("请输入确认密码");
            return;
        }
        // The two new-password fields must match before any type-specific check runs.
        if (!enterPwd.equals(newPwd)) {
            ToastUtils.showShort("两次密码不一致，请重试");
            return;
        }

        // The three type checks are separate ifs, but at most one matches; for a type outside 0 to
        // 2, nothing is sent.
        if(phoneEmailType==0){
            if (oldPwd.isEmpty()) {
                ToastUtils.showShort("请输入旧密码");
                return;
            }
            changePwd(oldPwd,newPwd);
        }
        if(phoneEmailType==1){
            if (enterEmailCode.isEmpty()) {
                ToastUtils.showShort("请输入手机验证码");
                return;
            }
            // enterPwd equals newPwd at this point, so either value gives the same request.
            ChangePassword(enterEmailCode,enterPwd);
        }
        if(phoneEmailType==2){
            if (enterEmailCode.isEmpty()) {
                ToastUtils.showShort("请输入邮箱验证码");
                return;
            }
            ChangePassword(enterEmailCode,enterPwd);
        }



    }

    /**
     * Only success is handled here; a failure goes to HttpCallbackProxy's own handling.
     */
    private void changePwd(String oldPwd, String newPwd) {
        EasyHttp.post(this)
                .api(new PwdChangeWithOldPwdApi().setNewPassword(newPwd).setOldPassword(oldPwd))
                .request(new HttpCallbackProxy<HttpData<String>>(this) {

                    @Override
                    public void onHttpSuccess(HttpData<String> result) {
                        showSuccessDialog(EditPwdActivity.this,"修改密码成功",true);
                    }
                });
    }

    /**
     * Sends the new password as both the password and its confirmation, with phoneEmailType as the
     * captcha type.
     */
    private void ChangePassword(String enterEmailCode,String newPwd) {
        EasyHttp.post(this)
                .api(new PwdChangeApi().setNewPassword(newPwd).setConfirmNewPassword(newPwd).setCaptcha(enterEmailCode).setCaptchaType(phoneEmailType))
                .request(new HttpCallbackProxy<HttpData<String>>(this) {

                    @Override
                    public void onHttpSuccess(HttpData<String> result) {
                        showSuccessDialog(EditPwdActivity.this,"修改成功",true);
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                    }
                });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks from writing to tvSendCode after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
