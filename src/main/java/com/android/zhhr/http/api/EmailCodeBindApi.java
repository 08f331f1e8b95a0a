/*
 * Describes the request that sends an email verification code for binding an email. The HTTP
 * client takes the path from getApi. Because getBodyType returns JSON, it serializes the fields
 * set through the chained setters into a JSON body. The empty Bean means no response data is read.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

/**
 * des  绑定邮箱-发送邮箱验证码
 */
public final class EmailCodeBindApi implements IRequestApi, IRequestType {

    /**
     * Field names, not setter names, become the JSON keys.
     */
    private int phoneEmailType;
    private int smsType;
    private String phoneEmail;


    @Override
    public String getApi() {
        return Url.BIND_EMAIL_SEND_EMAIL_CODE_URL;
    }

    public EmailCodeBindApi setPhoneEmailType(int phoneEmailType) {
        this.phoneEmailType = phoneEmailType;
        return this;
    }

    public EmailCodeBindApi setSmsType(int smsType) {
        this.smsType = smsType;
        return this;
    }

    public EmailCodeBindApi setPhoneEmail(String phoneEmail) {
        this.phoneEmail = phoneEmail;
        return this;
    }

    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }



    /**
     * 服务器返回的Bean格式
     */
    public static final class Bean {

    }
}
