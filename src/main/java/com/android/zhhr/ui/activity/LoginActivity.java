/*
 * Drives one screen that both logs in and registers an account, switching between the two with the
 * type field that register() flips between 0 and 1. Registration needs a verification code.
 * tvSendCode checks the phone or email, shows a captcha dialog, and checkCaptcha asks the server
 * to send the code and starts a 60 second resend countdown. The main button checks the fields and
 * calls loadData, which either logs in directly or registers and then logs in with the same
 * credentials. A successful login stores the token, uploads locally stored comic history and
 * favorites on a background thread, then opens MainActivity and finishes this screen.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.http.api.CancelTheLogoutApi;
import com.android.zhhr.http.api.EmailCodeBindApi;
import com.android.zhhr.http.api.LoginApi;
import com.android.zhhr.http.api.RegisterApi;
import com.android.zhhr.http.api.SlidingCodeVerifyApi;
import com.android.zhhr.http.api.UploadComicFavoriteApi;
import com.android.zhhr.http.api.UploadComicHistoryApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.custom.NoScrollGridLayoutManager;
import com.android.zhhr.utils.DevicesId;
import com.android.zhhr.utils.GetPublicIPTask;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.utils.SpUtils;
import com.android.zhhr.utils.ToastUtil;
import com.android.zhhr.wight.AliyunCaptchaDialog;
import com.android.zhhr.wight.CancelAppSuccessDialog;
import com.android.zhhr.wight.blockPuzz.BlockPuzzleDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.request.PostRequest;
import com.music.player.lib.room.entity.ComicFavorite;
import com.music.player.lib.room.entity.ComicHistory;
import com.music.player.lib.room.manager.ComicFavoriteManager;
import com.music.player.lib.room.manager.ComicHistoryManager;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity<MainPresenter> {
    private static final String NAME_PATTERN = "[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,6}";
    /**
     * Mobile shape is 11 digits starting with 1, with a second digit from 3 to 9, so "13812345678"
     * passes and "12812345678" fails.
     */
    private static final String PHONE_PATTERN = "^1[3-9]\\d{9}$";

    @BindView(R.id.tv_protocol)
    TextView tvProtoco;
    @BindView(R.id.et_user)
    EditText et_name_text;
    @BindView(R.id.et_pwd)
    EditText et_pwd_text;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.btn_login)
    TextView btn_login;
    @BindView(R.id.checkbox_protocol)
    CheckBox checkbox_protocol;
    @BindView(R.id.tv_forget_pwd)
    TextView tv_forget_pwd;
    /**
     * Declared as a TextView though it takes input; only its text and visibility are used, and it
     * is shown only in register mode.
     */
    @BindView(R.id.et_code)
    TextView etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.ll_email_selecter)
    LinearLayout ll_email_selecter;

    @BindView(R.id.ll_phone_selecter)
    LinearLayout ll_phone_selecter;
    @BindView(R.id.iv_email_selecter)
    ImageView iv_email_selecter;
    @BindView(R.id.iv_phone_selecter)
    ImageView iv_phone_selecter;
    @BindView(R.id.tv_email_selecter)
    TextView tv_email_selecter;
    @BindView(R.id.tv_phone_selecter)
    TextView tv_phone_selecter;

    @BindView(R.id.tv_pwd_tips)
    TextView tv_pwd_tips;

    @BindView(R.id.et_pwd_re)
    EditText et_pwd_re;
    @BindView(R.id.cons_repeat_pwd)
    ConstraintLayout cons_repeat_pwd;
    @BindView(R.id.tv_register)
    TextView btn_register;
    private BlockPuzzleDialog blockPuzzleDialog;
    /**
     * Built once in initView by initTimer, started by a successful checkCaptcha and cancelled in
     * onDestroy.
     */
    private CountDownTimer countDownTimer;
    private String checkKey;
    /**
     * 0 means login mode and 1 means register mode. register() flips it, and the button handler,
     * the password watcher and tvSendCode read it.
     */
    private int type = 0;
    /**
     * Kind of account the code goes to: 1 for phone, 2 for email. tvSendCode sets it, and it is
     * passed both to the captcha check and to RegisterApi, so registration uses the kind chosen
     * when the code was last requested.
     */
    private int registerType = 1;
    /**
     * Filled in asynchronously by getIpConfigWithRetry. A login sent before the IP arrives, or
     * after all retries fail, carries the empty string.
     */
    private String addressIP = "";

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected int getLayout() {
        // The same layout serves login and register; register() shows or hides the views used only
        // for registering.
        return R.layout.register;
    }

    @Override
    protected void initView() {

        // True when the session was ended because the account signed in on another device.
        boolean isCancelApp = getIntent().getBooleanExtra("ErrorCode", false);
        if (isCancelApp) {
            ToastUtil.showToastIfNecessary(this, "账号已在其他设备登录");
        }

        initSpannableString();


        NoScrollGridLayoutManager layoutManager = new NoScrollGridLayoutManager(this, 1);
        layoutManager.setScrollEnabled(false);
        // Started here so the IP is likely known by the time the user submits a login.
        getIpConfig();


        // 点击登录按钮
        btn_login.setOnClickListener(v -> {
            // Checks run in order and stop at the first failure, so only one toast shows. The
            // account format, code and repeat-password checks apply only in register mode (type
            // 1).
            if (checkbox_protocol.isChecked()) {
                String account = et_name_text.getText().toString(); //账号
                String passWord = et_pwd_text.getText().toString(); //密码
                String code = etCode.getText().toString();//验证码
                String rePwd = et_pwd_re.getText().toString();//再次输入密码

                if (account.isEmpty()) {
                    showToast("请输入账号");
                } else if (type == 1 && !account.matches(NAME_PATTERN) && !account.matches(PHONE_PATTERN)) {
                    showToast("请输入手机号或QQ邮箱");
                } else if (passWord.isEmpty()) {
                    showToast("请输入密码");
                } else if (type == 1 && code.isEmpty()) {
                    showToast("请输入验证码");
                } else if (type == 1 && rePwd.isEmpty()) {
                    showToast("请输入确认密码");
                } else if (type == 1 && !rePwd.equals(passWord)) {
                    showToast("两次密码不一致");
                } else {
                    // The code travels in loadData's email parameter and becomes the RegisterApi
                    // captcha; the last argument is true only when registering.
                    loadData(type, account, passWord, code, type == 1); //注册之后再次登录
                }
            } else {
                showToast("请勾选同意协议");
            }
        });

        //监听et_pwd_text密码输入长度变化
        et_pwd_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                // Case checks compare the text against case-converted copies, so digits, symbols
                // and letters without case never count: "12345678" has neither upper nor lower.
                boolean hasUpper = !s.equals(s.toLowerCase());//至少一个大写字母
                boolean hasLower = !s.equals(s.toUpperCase());//至少一个小写字母
                boolean hasDigit = s.matches(".*\\d.*");//至少一个数字
                String specialCharacters = "!@#$%^&*()_+\\-=\\[\\]{};':\"\\\\|,.<>\\/?";
                // The symbols sit inside a regex character class, which is why the brackets,
                // backslash and hyphen are escaped.
                boolean hasSpecialChar = s.matches(".*[" + specialCharacters + "].*");//至少一个特殊字符
                //至少8位，密码位数不能多于 12 位符合限制返回true
                boolean  right= (s.length() >= 8 && s.length() <= 12);
                // A valid password has 8 to 12 characters, at least one digit, and at least one
                // upper, lower or listed special character. "abc12345" passes, "12345678" fails
                // for having no non-digit class, and "abc1234" fails on length.
                if(type==1){
                    // Hidden first and made visible only on the error branch, so a valid password
                    // leaves the hint hidden.
                    tv_pwd_tips.setVisibility(View.GONE);
                    //密码格式校验
                    if(right&&hasDigit&&(hasLower || hasUpper || hasSpecialChar)){ //密码格式正确
                        tv_pwd_tips.setTextColor(getResources().getColor(R.color.color_b8b8b8));
                        et_pwd_text.setBackgroundResource(R.drawable.custom_shape_white_white_20dp_button);
                    } else {
                        tv_pwd_tips.setTextColor(getResources().getColor(R.color.color_app_red));
                        et_pwd_text.setBackgroundResource(R.drawable.custom_shape_reg_error_tips_20dp);
                        tv_pwd_tips.setVisibility(View.VISIBLE); //密码格式错误
                    }
                    // Runs after the format check so that clearing the field resets the red error
                    // style instead of flagging an empty password.
                    if(s.isEmpty()){//密码为空
                        tv_pwd_tips.setTextColor(getResources().getColor(R.color.color_b8b8b8));
                        et_pwd_text.setBackgroundResource(R.drawable.custom_shape_white_white_20dp_button);
                        tv_pwd_tips.setVisibility(View.GONE);
                    }
                }else {
                    // Login mode enforces no format, so the field always shows the normal style.
                    tv_pwd_tips.setTextColor(getResources().getColor(R.color.color_b8b8b8));
                    et_pwd_text.setBackgroundResource(R.drawable.custom_shape_white_white_20dp_button);
                    tv_pwd_tips.setVisibility(View.GONE);
                }
            }
        });
        initTimer();
    }


    /**
     * Builds, but does not start, a 60 second countdown that ticks each second. It is started only
     * after the server accepts the captcha.
     */
    private void initTimer() {
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            // Integer division truncates, so 45700 ms remaining shows "45 秒".
            @Override
            public void onTick(long millisUntilFinished) {
                // 在这里更新 TextView 显示倒计时
                tvSendCode.setText((millisUntilFinished / 1000) + " 秒");
                tvSendCode.setEnabled(false); // 正在倒计时时禁用按钮
            }

            @Override
            public void onFinish() {
                // 倒计时结束，恢复 TextView 状态
                tvSendCode.setText("发送验证码");
                tvSendCode.setEnabled(true); // 倒计时结束时启用按钮
                // Undoes the setClickable(false) applied when checkCaptcha started the countdown.
                tvSendCode.setClickable(true);
            }
        };
    }

    private void getIpConfig() {
        getIpConfigWithRetry(0);
    }

    /**
     * Requests the public IP and, on a null result, issues a fresh request, up to 5 retries (6
     * requests in all). With retryCount at 5 a null result is dropped and addressIP keeps its
     * previous value.
     */
    private void getIpConfigWithRetry(int retryCount) {
        GetPublicIPTask getPublicIPTask = new GetPublicIPTask(new GetPublicIPTask.OnPublicIPReceivedListener() {
            @Override
            public void onPublicIPReceived(String publicIP) {
                if (publicIP != null) {
                    addressIP = publicIP;
                } else {
                    if (retryCount < 5) {
                        getIpConfigWithRetry(retryCount + 1);
                    }
                }
            }
        });
        getPublicIPTask.execute();
    }

    //隐私协议处理
    private void initSpannableString() {

        // The span offsets index this exact text: 5 to 11 covers 《用户协议》 and 12 to the end covers
        // 《隐私协议》. Changing the wording means moving the offsets.
        SpannableString spanString = new SpannableString("阅读并同意《用户协议》和《隐私协议》");
        spanString.setSpan(new UnderlineSpan(), 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Opens the agreement screen with "0" for the user agreement; the second span passes "1"
        // for the privacy policy.
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //跳转到用户协议
                IntentUtil.ToProtoco(LoginActivity.this, "0");
            }
        }, 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary2)), 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanString.setSpan(new UnderlineSpan(), 12, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //跳转到隐私协议
                IntentUtil.ToProtoco(LoginActivity.this, "1");
            }
        }, 12, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary2)), 12, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Fully transparent, so tapping a link leaves no highlight behind the text.
        tvProtoco.setHighlightColor(Color.parseColor("#00FFFFFF"));
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        tvProtoco.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtoco.setText(spanString);
    }

    @OnClick(R.id.tv_register)
    public void register(View view) {
        // Toggles between the modes. Register mode shows the code field and the repeat-password
        // row and hides the forgot-password link; INVISIBLE keeps its space. Going back to login
        // also resets the password field's error background.
        if (type == 0) {
            type = 1;
            btn_login.setText("注册");
            btn_register.setText("返回登录");
            tv_pwd_tips.setVisibility(View.GONE);
            etCode.setVisibility(View.VISIBLE);
            tv_forget_pwd.setVisibility(View.INVISIBLE);
            cons_repeat_pwd.setVisibility(View.VISIBLE);
        } else {
            type = 0;
            btn_login.setText("登录");
            btn_register.setText("注册");
            tv_pwd_tips.setVisibility(View.GONE);
            etCode.setVisibility(View.GONE);
            tv_forget_pwd.setVisibility(View.VISIBLE);
            cons_repeat_pwd.setVisibility(View.GONE);
            et_pwd_text.setBackgroundResource(R.drawable.custom_shape_white_white_20dp_button);
        }

    }

    @OnClick(R.id.tv_send_code)
    public void tvSendCode(View view) {
        // trim() means surrounding spaces are ignored here, although the login button checks the
        // untrimmed text.
        String phoneEmail = et_name_text.getText().toString().trim(); //手机号或邮箱
        if (phoneEmail != null && !phoneEmail.isEmpty()) {
            // One of the patterns must match. An 11-digit mobile sets registerType to 1; otherwise
            // the email sets it to 2. Because PHONE_PATTERN already requires 11 characters, the
            // length check adds nothing.
            if (phoneEmail.matches(NAME_PATTERN) ||
                    phoneEmail.matches(PHONE_PATTERN)) {
                // If phoneEmail is either a phone number or email, proceed
                if ((phoneEmail.length() == 11 && phoneEmail.matches(PHONE_PATTERN))) {
                    // 手机号验证
                    registerType = 1;
                } else if (phoneEmail.matches(NAME_PATTERN)) {
                    // 邮箱验证
                    registerType = 2;
                }

                if (type == 1 && registerType == 2) {
                    // 如果是注册邮箱必须为qq邮箱
                    if (!phoneEmail.contains("@qq.com")) {
                        showToast("请用QQ邮箱或手机注册");
                        return;
                    }
                }

                showVerifyDialog(phoneEmail);

            } else {
                showToast("请输入手机号或邮箱");
            }
        } else {
            // With an empty field, the wording depends on the registerType left by the last
            // request, which is phone by default.
            ToastUtils.showShort(registerType == 2 ? "请输入邮箱" : "请输入手机号");
        }
    }

    /**
     * 发送邮箱验证码
     */
    private void getEmailCode(String account) {
        // Asks the server to send a code to the given account, with phone/email type and SMS type
        // both fixed at 1; only success is handled here.
        PostRequest mPostRequest = EasyHttp.post(LoginActivity.this)
                .api(new EmailCodeBindApi()
                        .setPhoneEmail(account) //设置手机号码，如果是邮箱要替换成邮箱
                        .setPhoneEmailType(1)
                        .setSmsType(1));
        mPostRequest.request(new HttpCallbackProxy<HttpData<String>>(this) {
            @Override
            public void onHttpSuccess(HttpData<String> data) {
                ToastUtils.showShort("验证码已发送");
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel(); // 在 Activity 销毁时取消倒计时，避免内存泄漏
        }
    }


    /**
     * i selects the branch, 0 to log in and anything else to register, and the email parameter
     * carries the verification code. Registration sends sex "1" when SpUtils.getIsManMode is true
     * and "2" otherwise, along with the current registerType.
     */
    private void loadData(int i, String account, String passWord, String email, boolean isLogin) {
        if (i == 0) {
            // 登录
            toLogin(account, passWord, email, isLogin);
        } else {
            // 注册
            PostRequest mPostRequest = EasyHttp.post(this)
                    .api(new RegisterApi()
                            .setUserName(account)
                            .setPassword(passWord)
                            .setCaptcha(email)
                            .setSex(SpUtils.getIsManMode() ? "1" : "2")
                            .setCaptchaType(registerType));
            // On success this calls loadData again with i set to 0, so the new account is logged
            // in at once with the same account and password; a failed registration attempts no
            // login.
            mPostRequest.request(new HttpCallbackProxy<HttpData<String>>(this) {
                @Override
                public void onHttpSuccess(HttpData<String> data) {
                    //成功之后再次请求登录
                    loadData(0, account, passWord, email, true);

                }
            });
        }

    }


    /**
     * 显示验证码弹窗
     *
     * @param phoneEmail 用户输入的邮箱
     */
    private void showVerifyDialog(String phoneEmail) {
        // The callback reads registerType when it fires, which is the value tvSendCode set just
        // before showing the dialog.
        AliyunCaptchaDialog aliyunCaptchaDialog = new AliyunCaptchaDialog(LoginActivity.this, new AliyunCaptchaDialog.Callback() {
            @Override
            public void onSuccess(String captchaParam) {
                // smsType 1 is passed in both login and register mode.
                checkCaptcha(LoginActivity.this, 1, phoneEmail, registerType, captchaParam);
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
        aliyunCaptchaDialog.show();
    }


    /**
     * 服务端验证验证码
     *
     * @param smsType            验证码类型
     * @param phoneEmail         邮箱或者手机号
     * @param phoneEmailType     1.手机 2.邮箱
     * @param captchaVerifyParam 前端验证参数
     */
    private void checkCaptcha(BaseActivity activity, int smsType, String phoneEmail, int phoneEmailType, String captchaVerifyParam) {
        // The server checks the captcha result and, on success, sends the code. The 60 second
        // countdown starts only then, so a failed captcha leaves the send button usable.
        PostRequest mPostRequest = EasyHttp.post(activity)
                .api(new SlidingCodeVerifyApi()
                        .setSmsType(smsType)
                        .setPhoneEmail(phoneEmail)
                        .setPhoneEmailType(phoneEmailType)
                        .setCaptchaVerifyParam(captchaVerifyParam));
        mPostRequest.request(new HttpCallbackProxy<HttpData<String>>(activity) {
            @Override
            public void onHttpSuccess(HttpData<String> data) {
                // Shows the server's message when present, otherwise a default text.
                ToastUtils.showShort(data.getData() != null ? data.getData() : "发送成功");
                if (countDownTimer != null) {
                    countDownTimer.start(); // 开始倒计时
                    tvSendCode.setClickable(false); // 倒计时期间按钮不可点击
                }
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                super.onHttpFail(throwable);
                ToastUtils.showShort(throwable.getMessage() != null ? throwable.getMessage() : "验证失败请稍后重试");

            }
        });

    }


    /**
     * @param account 登录时的账号
     */
    private void toLogin(String account, String passWord, String verifyCode, boolean isLogin) {
        // Turned off for the duration of this request and turned back on in both the success and
        // the fail callback.
        needErrorToast(false);
        // Sends the device UUID and whatever public IP has arrived so far.
        PostRequest mPostRequest = EasyHttp.post(this)
                .api(new LoginApi()
                        .setUserName(account)
                        .setPassword(passWord)
                        .setDeviceId(DevicesId.getUUID())
                        .setLoginIp(addressIP)
                );
        mPostRequest.request(new HttpCallbackProxy<HttpData<LoginApi.Bean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<LoginApi.Bean> data) {
                if (blockPuzzleDialog != null) {
                    blockPuzzleDialog.dismiss();
                }
                // isLogin is passed through unchanged; fillLoginData opens MainActivity either
                // way.
                String token = data.getData().getToken();
                fillLoginData(token, isLogin); //存储登录信息

                needErrorToast(true);
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                super.onHttpFail(throwable);
                // The server marks an account under cancellation review with the message "20007".
                // That case offers to undo the cancellation instead of showing the raw message.
                if ("20007".equals(throwable.getMessage())) {
                    showCancelingDialog("注销审核中", "当前账号正在注销中，是否取消注销？",
                            "取消注销", "我知道了", true);
                } else {
                    ToastUtils.showShort(throwable.getMessage());
                }

                needErrorToast(true);
            }
        });


    }

    /**
     * Result dialog shown after a successful undo. It is created with an empty cancel label and
     * isShowNoBtn false, and confirming only closes it.
     */
    private void showCancelSuccessDialog(String dialog_title, String dialog_content, String cancel, String dialog_sure, boolean isShowNoBtn) {

        CancelAppSuccessDialog cancelAppDialog = new CancelAppSuccessDialog(this,
                dialog_title,
                dialog_content,
                cancel,
                dialog_sure, isShowNoBtn);

        cancelAppDialog.setListener(new CancelAppSuccessDialog.onClickListener() {
            @Override
            public void OnClickConfirm() {
                cancelAppDialog.dismiss();
            }

            @Override
            public void OnClickCancelApp() {
            }
        });
        cancelAppDialog.show();

    }

    /**
     * Same dialog type as above, but its cancel-app button closes the dialog and calls
     * cancelTheLogout.
     */
    private void showCancelingDialog(String dialog_title, String dialog_content, String cancel, String dialog_sure, boolean isShowNoBtn) {

        CancelAppSuccessDialog cancelAppDialog = new CancelAppSuccessDialog(this,
                dialog_title,
                dialog_content,
                cancel,
                dialog_sure, isShowNoBtn);

        cancelAppDialog.setListener(new CancelAppSuccessDialog.onClickListener() {
            @Override
            public void OnClickConfirm() {
                cancelAppDialog.dismiss();
            }

            @Override
            public void OnClickCancelApp() {
                cancelAppDialog.dismiss();
                cancelTheLogout();
            }
        });
        cancelAppDialog.show();

    }

    private void cancelTheLogout() {
        // Reads the fields again at click time, so any edits made after the failed login are what
        // get sent.
        String account = et_name_text.getText().toString();
        String passWord = et_pwd_text.getText().toString();
        PostRequest mPostRequest = EasyHttp.post(this)
                .api(new CancelTheLogoutApi()
                        .setUserName(account)
                        .setPassword(passWord)
                );
        mPostRequest.request(new HttpCallbackProxy<HttpData<String>>(this) {
            @Override
            public void onHttpSuccess(HttpData<String> data) {
                showCancelSuccessDialog("取消注销成功", "感谢您的回归！", "", "我知道了", false);
                // Clears the stored cancellation flag once the server accepts the undo; the user
                // still has to log in again with the button.
                SpUtils.saveIsCancelApp(false);
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                super.onHttpFail(throwable);
            }
        });
    }


    @OnClick(R.id.tv_forget_pwd)
    public void forgetPwd(View view) {
        // Acts only in login mode, where the link is VISIBLE.
        if (tv_forget_pwd.getVisibility() == View.VISIBLE) {
            startActivity(new Intent(this, ForgetPwdActivity.class));
        }

    }

    /**
     * 通过请求获取到的token，保存用户信息 userInfo
     *
     * @param token 登录后的token
     */
    private void fillLoginData(String token, boolean isLogin) {
        // The token is saved on the calling thread before the sync thread starts.
        SpUtils.setToken(token);
        // 新开线程检查是否有需要上传的漫画历史
        new Thread(() -> {
            try {

                //获取房间
                ComicHistoryManager mComicHistoryManager = ComicHistoryManager.getInstance(LoginActivity.this);

                ComicFavoriteManager mComicFavoriteManager = ComicFavoriteManager.getInstance(LoginActivity.this);

                // Reads the local comic tables on this background thread rather than on the UI
                // thread.
                List<ComicHistory> allHistoryComics = mComicHistoryManager.getAllHistory();

                List<ComicFavorite> allFavorites = mComicFavoriteManager.getAllFavorites();
                boolean isSync = false;
                if (allHistoryComics != null && !allHistoryComics.isEmpty()) {
                    isSync = true;
                    List<UploadComicHistoryApi.ComicUploadHistory> history = new ArrayList<>();

                    for (ComicHistory comicHistory : allHistoryComics) {
                        // IDs become strings by concatenation with an empty string.
                        history.add(new UploadComicHistoryApi.ComicUploadHistory("" + comicHistory.comicId, "" + comicHistory.chapterId));
                    }
                    // Only queues the request. The response arrives later, and the local rows are
                    // cleared only if it succeeds.
                    uploadComicHistory(history, mComicHistoryManager);
                }

                if (allFavorites != null && !allFavorites.isEmpty()) {
                    isSync = true;
                    List<String> history = new ArrayList<>();

                    for (ComicFavorite favorite : allFavorites) {
                        history.add(String.valueOf(favorite.comicId));
                    }
                    uploadComicFavorite(history, mComicFavoriteManager);
                }
                //这个同步前台等待一下，才到同步成功
                if (isSync) {
                    try {
                        // The uploads are asynchronous, so this one second pause gives them time
                        // before the screen is replaced; nothing waits for their responses.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                // The error is only logged, and finally still opens MainActivity when the sync
                // throws.
                e.printStackTrace();
            } finally {
                // Runs in finally, so MainActivity opens and this screen finishes whether the sync
                // succeeded, threw, or had nothing to do.
                runOnUiThread(() -> {
                    ActivityUtils.startActivity(MainActivity.class);
                    finish();
                });

            }
        }).start();


    }


    /**
     * Sends all local favorite comic IDs in one request.
     */
    private void uploadComicFavorite(List<String> list, ComicFavoriteManager mComicFavoriteManager) {
        PostRequest mPostRequest = EasyHttp.post(LoginActivity.this)
                .api(new UploadComicFavoriteApi().setComicIds(list));
        mPostRequest.request(new HttpCallbackProxy<HttpData<String>>(LoginActivity.this) {
            @Override
            public void onHttpSuccess(HttpData<String> data) {
                super.onHttpSuccess(data);
                // Local favorites are deleted only after the upload succeeds. This fail path
                // skips super, so no default failure handling runs.
                new Thread(mComicFavoriteManager::deleteAll).start();
            }

            @Override
            public void onHttpFail(Throwable throwable) {
            }
        });
    }


    /**
     * Sends each history entry as a comic ID and chapter ID pair in one request. On failure the
     * default handler runs and the local history is kept for a later login.
     */
    private void uploadComicHistory(List<UploadComicHistoryApi.ComicUploadHistory> comics, ComicHistoryManager mComicHistoryManager) {
        PostRequest mPostRequest = EasyHttp.post(LoginActivity.this)
                .api(new UploadComicHistoryApi()
                        .setComicIds(comics));
        mPostRequest.request(new HttpCallbackProxy<HttpData<String>>(LoginActivity.this) {
            @Override
            public void onHttpSuccess(HttpData<String> data) {
                super.onHttpSuccess(data);

                // Local history is cleared only on success, on its own thread
                // because it is a database write.
                new Thread(mComicHistoryManager::clearAll).start();

            }

            @Override
            public void onHttpFail(Throwable throwable) {
                super.onHttpFail(throwable);
            }
        });
    }
}
