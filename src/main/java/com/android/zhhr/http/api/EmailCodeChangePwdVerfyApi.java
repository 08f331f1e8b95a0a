/*
 * Submits the emailed code for a password change as a JSON body to the verification path;
 * setEmailCode is the only input and returns this for chaining, and the empty Bean reads no
 * response data.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

/**
 * des 更改密码--验证邮箱验证码
 */
public final class EmailCodeChangePwdVerfyApi implements IRequestApi, IRequestType {

    private String emailCode;

    @Override
    public String getApi() {
        return Url.CHANGE_PWD_VERIFY_EMAIL_CODE_URL;
    }

    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }

    public EmailCodeChangePwdVerfyApi setEmailCode(String emailCode){
        this.emailCode = emailCode;
        return this;
    }

    /**
     * 服务器返回的Bean格式
     */
    public static final class Bean {

    }
}
