/*
 * Resets a forgotten password. The caller identifies the account by userName and email, adds a
 * captcha with its captchaType and an email code, and sets the new password with its confirmation.
 * All seven fields go out as one JSON body, and the empty Bean reads no response data.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

/**
 * des 重置密码
 */
public final class PwdResetApi implements IRequestApi, IRequestType {

    private String captcha;
    private int captchaType;
    private String userName;
    private String email;
    /**
     * The confirmation is not compared with newPassword in this class; both are sent as given.
     */
    private String confirmNewPassword;
    private String newPassword;
    /**
     * emailCode is the same key that PwdChangeApi uses for its email code.
     */
    private String emailCode;

    @Override
    public String getApi() {
        return Url.RESET_PWD_URL;
    }

    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }

    public PwdResetApi setCaptcha(String captcha) {
        this.captcha = captcha;
        return this;
    }

    public PwdResetApi setCaptchaType(int captchaType) {
        this.captchaType = captchaType;
        return this;
    }



    public PwdResetApi setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public PwdResetApi setEmail(String email) {
        this.email = email;
        return this;
    }

    public PwdResetApi setConfirmNewPassword(String confirmNewPassword) {
        this.confirmNewPassword = confirmNewPassword;
        return this;
    }

    public PwdResetApi setNewPassword(String newPassword) {
        this.newPassword = newPassword;
        return this;
    }

    public PwdResetApi setEmailCode(String emailCode){
        this.emailCode = emailCode;
        return this;
    }

    /**
     * 服务器返回的Bean格式
     */
    public static final class Bean {

    }
}
