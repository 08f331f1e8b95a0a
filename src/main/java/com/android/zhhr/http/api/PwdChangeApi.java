/*
 * Changes the password with a JSON body that combines a captcha and its captchaType, the old
 * password, the new password with its confirmation, and an email code. Each value is filled
 * through a chained setter, and the empty Bean reads no response data.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

/**
 * des  修改密码
 */
public final class PwdChangeApi implements IRequestApi, IRequestType {

    /**
     * captchaType is an int sent with the captcha text; its values are not defined in this class.
     */
    private String captcha;
    private int captchaType;
    /**
     * This class does not compare the confirmation with newPassword; both are sent as given.
     */
    private String confirmNewPassword;
    private String oldPassword;
    private String newPassword;
    private String emailCode;

    @Override
    public String getApi() {
        return Url.CHANGE_PWD_URL;
    }

    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }

    public PwdChangeApi setCaptcha(String captcha) {
        this.captcha = captcha;
        return this;
    }

    public PwdChangeApi setCaptchaType(int captchaType) {
        this.captchaType = captchaType;
        return this;
    }

    public PwdChangeApi setConfirmNewPassword(String confirmNewPassword) {
        this.confirmNewPassword = confirmNewPassword;
        return this;
    }

    public PwdChangeApi setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
        return this;
    }

    public PwdChangeApi setNewPassword(String newPassword) {
        this.newPassword = newPassword;
        return this;
    }

   public PwdChangeApi setEmailCode(String emailCode){
        this.emailCode = emailCode;
        return this;
   }




    /**
     * 服务器返回的Bean格式
     */
    public static final class Bean {

    }

}
