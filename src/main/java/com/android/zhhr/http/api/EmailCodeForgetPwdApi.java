/*
 * Request for sending an email code when a password is forgotten: setUserName and setEmail fill
 * the two fields, getBodyType tells the HTTP client to send them as a JSON body, and the empty
 * Bean reads no response data.
 */
package com.android.zhhr.http.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

/**
 * des  忘记密码-发送邮箱验证码
 */
public final class EmailCodeForgetPwdApi implements IRequestApi, IRequestType {
    private String userName;
    private String email;

    @Override
    public String getApi() {
        return "";
    }

    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }

    public EmailCodeForgetPwdApi setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public EmailCodeForgetPwdApi setEmail(String email) {
        this.email = email;
        return this;
    }

    /**
     * 服务器返回的Bean格式
     */
    public static final class Bean {

    }
}
