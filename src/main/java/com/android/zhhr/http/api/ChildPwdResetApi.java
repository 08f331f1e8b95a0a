/*
 * Builds one password-reset request for the EasyHttp client. Callers fill the private fields
 * through chained setters, each returning this. The library then reads those fields as request
 * parameters and sends them to the path in Url.CHILD_RESET_PWD_URL. Values are passed through
 * exactly as given: nothing here compares newPassword with confirmNewPassword or checks the email
 * or codes.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

public final class ChildPwdResetApi implements IRequestApi, IRequestType {

    /**
     * Response model with no fields, so nothing from the reply body is mapped into it.
     */
    public static final class Bean {
    }

    private String captcha;

    /**
     * An int, so an unset value goes out as 0 rather than being absent.
     */
    private int captchaType;

    private String userName;

    private String email;

    private String confirmNewPassword;

    private String newPassword;

    private String emailCode;

    public ChildPwdResetApi setCaptcha(String captcha) {
        this.captcha = captcha;
        return this;
    }

    public ChildPwdResetApi setCaptchaType(int captchaType) {
        this.captchaType = captchaType;
        return this;
    }

    public ChildPwdResetApi setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public ChildPwdResetApi setEmail(String email) {
        this.email = email;
        return this;
    }

    public ChildPwdResetApi setConfirmNewPassword(String confirmNewPassword) {
        this.confirmNewPassword = confirmNewPassword;
        return this;
    }

    public ChildPwdResetApi setNewPassword(String newPassword) {
        this.newPassword = newPassword;
        return this;
    }

    public ChildPwdResetApi setEmailCode(String emailCode) {
        this.emailCode = emailCode;
        return this;
    }
    @Override
    public String getApi() {
        return Url.CHILD_RESET_PWD_URL;
    }

    /**
     * JSON makes the library encode the fields as a JSON body instead of its default body type.
     */
    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }
}
