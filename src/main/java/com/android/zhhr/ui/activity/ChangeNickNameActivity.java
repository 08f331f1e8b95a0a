/*
 * Lets the user edit one profile value: a nickname, phone, email or bio, chosen by the "type"
 * intent extra. That type sets the title, the hint and the length limit, and decides whether the
 * code row is shown. For phone and email, tapping the send-code view opens a captcha dialog. A
 * passed captcha is posted to the server, and a successful reply starts a 60-second countdown. The
 * enter view checks the input for the current type and hands it to editPwdEmailNickname, which
 * picks a bind, rebind or profile-edit request. mType, bindEmail, bindPhone and bindToken are read
 * once in initView and used by every later step.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.http.api.ChangeEmailNewApi;
import com.android.zhhr.http.api.EmailBindApi;
import com.android.zhhr.http.api.PhoneBindApi;
import com.android.zhhr.http.api.SlidingCodeVerifyApi;
import com.android.zhhr.http.api.UserInfoApi;
import com.android.zhhr.http.api.UserInfoEditApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.wight.AliyunCaptchaDialog;
import com.android.zhhr.wight.titlebar.TitleBar;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

public class ChangeNickNameActivity extends BaseActivity<MainPresenter> {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * etNickname is the main input for every type, not just nicknames, and tv_email holds the
     * verification code for the phone and email types.
     */
    @BindView(R.id.et_nickname)
    TextView etNickname;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_email_text)
    TextView tv_email_text;
    @BindView(R.id.cons_email)
    ConstraintLayout cons_email;
    @BindView(R.id.tv_email)
    EditText tv_email;
    //1 昵称 2 手机号 3 邮箱 4 简介
    private int mType = 1;
    /**
     * These can become null once initView reads the extras, because getStringExtra returns null
     * for a missing key, so later checks test for null as well as empty.
     */
    private String bindEmail = "";
    /**
     * When this is non-empty, an email change is sent as a rebind that carries this token;
     * otherwise it is sent as a first-time bind.
     */
    private String bindToken  = null;

    private String bindPhone = "";

    /**
     * Created in initView and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_change_name;
    }

    @Override
    protected void initView() {
        initStatusBar(false);
        // The timer must exist before any send-code success can call start on it.
        initTimer();
        // A value outside 1 to 4 matches no case below, so no title or hint is set and the length
        // limit stays at 10.
        mType = getIntent().getIntExtra("type", 1);
        bindEmail = getIntent().getStringExtra("email");
        bindPhone = getIntent().getStringExtra("mobile");
        bindToken = getIntent().getStringExtra("bindToken");
        // maxLength feeds a LengthFilter that cuts off longer input; for example, pasting 12
        // digits in phone mode keeps only the first 11.
        int maxLength = 10;
        switch (mType) {
            case 1:
                titleBar.setTitle("修改昵称");
                tvTips.setText("昵称（8字）");
                etNickname.setHint("请输入新的昵称");
                maxLength = 8;
                break;
            case 2:
                // The title only tells changing an existing phone apart from binding a first one;
                // the rest of the flow is the same.
                if (bindPhone!=null && !bindPhone.isEmpty()){
                    titleBar.setTitle("修改手机");
                }else {
                    titleBar.setTitle("绑定手机");
                }

                tvTips.setText("手机号（11字）");
                etNickname.setHint("请输入新的手机号");
                maxLength = 11;
                // Only the phone and email types show the code row, so types 1 and 4 submit
                // without a code.
                cons_email.setVisibility(View.VISIBLE);
                tv_email_text.setVisibility(View.VISIBLE);
                tv_email_text.setText("手机验证码");

                break;
            case 3:
                if (bindEmail!=null && !bindEmail.isEmpty()){
                    titleBar.setTitle("修改邮箱");
                }else {
                    titleBar.setTitle("绑定邮箱");
                }

                tvTips.setText("邮箱（64字）");
                etNickname.setHint("请输入新的邮箱");
                maxLength = 64;
                cons_email.setVisibility(View.VISIBLE);
                tv_email_text.setVisibility(View.VISIBLE);
                tv_email_text.setText("邮箱验证码");
                break;
            case 4:
                titleBar.setTitle("修改简介");
                tvTips.setText("简介（30字）");
                etNickname.setHint("请输入简介");
                maxLength = 30;
                break;
        }
        // Create an InputFilter that limits the length
        InputFilter lengthFilter = new InputFilter.LengthFilter(maxLength);
        // Apply the filter to the EditText
        etNickname.setFilters(new InputFilter[] { lengthFilter });

        etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enter is dimmed to half opacity and disabled whenever the field is empty; the
                // watcher runs only on changes, not when the screen first opens.
                if (s.toString().isEmpty()) {
                    tvEnter.setAlpha(0.5f);
                    tvEnter.setEnabled(false);
                } else {
                    tvEnter.setAlpha(1.0f);
                    tvEnter.setEnabled(true);
                }
            }
        });
    }

    private void initTimer() {
        // Runs for 60000 ms with a tick every 1000 ms. Integer division shows whole seconds, so
        // 45300 ms left shows "45 秒".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Update UI with countdown time
                tvSendCode.setText((millisUntilFinished / 1000) + " 秒");
                tvSendCode.setEnabled(false); // Disable the button during countdown
            }

            @Override
            public void onFinish() {
                // Reset the text after countdown finishes
                tvSendCode.setText("发送验证码");
                tvSendCode.setEnabled(true); // Re-enable the button
                // Restores the clickability that checkCaptcha removed when the countdown began.
                tvSendCode.setClickable(true);
            }
        };
    }

    @OnClick({R.id.tv_enter})
    public void tvEnter(View view) {
        // Each case checks its own field and then passes a type key to editPwdEmailNickname.
        switch (mType) {
            case 1:
                String nickName = etNickname.getText().toString().trim();
                tv_email.getText().toString().trim();
                if (nickName.isEmpty()){
                    ToastUtils.showShort("请输入昵称");
                }else{
                    // The character check runs before the "官网" substring check, so a name with
                    // symbols gets the symbol message first.
                    if (containsSpecialCharacters(nickName)){
                        ToastUtils.showShort("昵称不能包含特殊符号");
                    }else{
                        String acceptText = "官网";
                        if (nickName.contains(acceptText)){
                            ToastUtils.showShort("昵称不能包含官网等字符");
                        }else{
                            editPwdEmailNickname("nichen",nickName);
                        }
                    }
                }
                break;
            case 2:
                String phone = etNickname.getText().toString().trim();
                String code = tv_email.getText().toString().trim();
                if (phone == null || phone.isEmpty()){
                    ToastUtils.showShort("请输入手机号");
                }else if (code.isEmpty()){
                    ToastUtils.showShort("请输入手机验证码");
                }else{
                    editPwdEmailNickname("phone",phone);
                }

                break;
            case 3:
                String email = etNickname.getText().toString().trim();
                String emailCode = tv_email.getText().toString().trim();
                if (email.isEmpty()){
                    ToastUtils.showShort("请输入邮箱");
                }else{
                    // With no email already bound, the code is not checked here, but
                    // editPwdEmailNickname checks it again for every email submit, so an empty
                    // code still stops with the same toast.
                    if (bindEmail != null && !bindEmail.isEmpty()){
                        if (emailCode.isEmpty()){
                            ToastUtils.showShort("请输入邮箱验证码");
                        }else{
                            editPwdEmailNickname("email",email);
                        }
                    }else {
                        editPwdEmailNickname("email",email);
                    }
                }

                break;
            case 4:
                String text = etNickname.getText().toString().trim();
                tv_email.getText().toString().trim();
                if (text.isEmpty()){
                    ToastUtils.showShort("请输入简介");
                }else{
                    editPwdEmailNickname("text",text);
                }
                break;
        }
    }

    /**
     * matches needs the whole string to fit the character class: "你好abc12" returns false, while
     * "abc_1" returns true because of the underscore.
     */
    private boolean containsSpecialCharacters(String nickname) {
        // 只允许中文、英文和数字，出现其他字符即视为包含特殊符号
        String regex = "[\\u4e00-\\u9fa5a-zA-Z0-9]*";
        return !nickname.matches(regex);
    }

    // 修改邮箱、手机号、昵称、简介
    private void editPwdEmailNickname(String type,String params){
        // The keys "email" and "phone" go to the bind requests, "nichen" and "text" go through
        // UserInfoEditApi, and any other key returns without sending a request.
        if (type.equals("email")){
            String emailCode = tv_email.getText().toString().trim();
            if (emailCode.isEmpty()){
                ToastUtils.showShort("请输入邮箱验证码");
            }else{
                // 这里绑定邮箱有两种情况 可能是首次或者重新绑定，有的进来有bindToken 有的没有
                if (this.bindToken != null && !this.bindToken.isEmpty() ){
                    EasyHttp.post(this)
                            // 修改邮箱接口
                            .api(new ChangeEmailNewApi().setChangeBindToken(this.bindToken).setNewEmail(params).setNewEmailCode(emailCode))
                            .request(new HttpCallbackProxy<HttpData<String>>(ChangeNickNameActivity.this) {
                                @Override
                                public void onHttpSuccess(HttpData<String> result) {
                                    showSuccessDialog(ChangeNickNameActivity.this, "绑定成功", true);
                                }
                            });
                }else {

                    //绑定邮箱
                    EasyHttp.post(this)
                            .api(new EmailBindApi().setEmail(params).setEmailCode(emailCode))
                            .request(new HttpCallbackProxy<HttpData<String>>(ChangeNickNameActivity.this) {
                                @Override
                                public void onHttpSuccess(HttpData<String> result) {
                                    showSuccessDialog(ChangeNickNameActivity.this,"绑定成功", true);
                                }
                            });
                }
            }

        }else if (type.equals("phone")){
            //绑定手机号
            String code = tv_email.getText().toString().trim();
            if (code.isEmpty()){
                ToastUtils.showShort("请输入手机验证码");
            }else{
                EasyHttp.post(this)
                        .api(new PhoneBindApi().setPhoneNumber(params).setSmsCode(code))
                        .request(new HttpCallbackProxy<HttpData<String>>(ChangeNickNameActivity.this) {
                            @Override
                            public void onHttpSuccess(HttpData<String> result) {
                                showSuccessDialog(ChangeNickNameActivity.this,"绑定成功", true);
                            }
                        });
            }
        }else{
            // One edit request serves both nickname and bio; only the matching setter is called,
            // so the other value is left unset in the request.
            UserInfoEditApi api = new UserInfoEditApi();
            if (type.equals("nichen")){
                api.setNickName(params);
            }else if (type.equals("text")){
                api.setBio(params);
            }else{
                return;
            }

            EasyHttp.post(this)
                    .api(api)
                    .request(new HttpCallbackProxy<HttpData<UserInfoApi.Bean>>(ChangeNickNameActivity.this) {
                        @Override
                        public void onHttpSuccess(HttpData<UserInfoApi.Bean> result) {
                            showSuccessDialog(ChangeNickNameActivity.this);
                        }
                    });
        }
    }

    @OnClick({R.id.tv_send_code})
    public void tvSendCode(View view) {
        // This text is the phone number or email address that the code will be sent for.
        String params = etNickname.getText().toString().trim();

        // For phone (2) or email (3), an empty value shows a toast naming the missing field and
        // returns before any dialog opens.
        if (params == null || params.isEmpty()){
            if (mType ==2){
                ToastUtils.showShort("请输入手机号");
                return;
            }else if (mType ==3){
                ToastUtils.showShort("请输入邮箱");
                return;
            }
        }
        showVerifyDialog(params);
    }

    private void showVerifyDialog(String phoneEmail) {
        // Maps the screen type to the captcha request's type: email (3) becomes 2, and every other
        // type stays 1.
        int phoneEmailType = 1;
        if (mType==3){
            phoneEmailType = 2;
        }

        // An effectively final copy, so the anonymous callback can capture it.
        int finalPhoneEmailType = phoneEmailType;
        AliyunCaptchaDialog dialog = new AliyunCaptchaDialog(this, new AliyunCaptchaDialog.Callback() {
            @Override
            public void onSuccess(String captchaVerifyParam) {
                // Only a passed captcha leads to a server request; smsType is fixed at 3 on this
                // screen.
                checkCaptcha(ChangeNickNameActivity.this,3, phoneEmail, finalPhoneEmailType,captchaVerifyParam);
            }

            @Override
            public void onFail(String message) {
                // Failure and close only show a toast or print, so the send-code view stays usable
                // for another try.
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
     * Posts the captcha parameter together with the target phone or email. On success it shows the
     * server's data string, or a default message when that is null, and starts the countdown.
     */
    private void checkCaptcha(BaseActivity activity, int smsType, String phoneEmail, int phoneEmailType,String captchaVerifyParam) {
        EasyHttp.post(activity).api(
                new SlidingCodeVerifyApi()
                        .setSmsType(smsType)
                        .setPhoneEmail(phoneEmail)
                        .setPhoneEmailType(phoneEmailType)
                        .setCaptchaVerifyParam(captchaVerifyParam)
        ).request(new HttpCallbackProxy<HttpData<String>>(activity) {
            @Override
            public void onHttpSuccess(HttpData<String> result) {
                String msg = result.getData() != null ? result.getData() : "发送成功";
                ToastUtils.showShort(msg);
                // Along with starting the countdown, clicks are turned off so no new code can be
                // requested until onFinish turns them back on.
                if (countDownTimer!=null){
                    countDownTimer.start();
                    tvSendCode.setClickable(false);
                }
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                // super runs first so the proxy's default failure handling still happens before
                // the message toast.
                super.onHttpFail(throwable);
                String msg = throwable.getMessage() != null ? throwable.getMessage() : "验证失败请稍后重试";
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from updating tvSendCode after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
