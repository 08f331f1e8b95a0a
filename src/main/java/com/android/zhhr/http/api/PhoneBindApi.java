/*
 * Binds a phone number: the caller supplies the number and an SMS code, both are posted as one
 * JSON body to the bind path, and the empty Bean reads no response data.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

/**
 * des  绑定手机号
 */
public final class PhoneBindApi implements IRequestApi, IRequestType {
    /**
     * Both fields are sent under their own names as JSON keys.
     */
    private String phoneNumber;
    private String smsCode;

    @Override
    public String getApi() {
        return Url.BIND_PHONE_URL;
    }

    public PhoneBindApi setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    public PhoneBindApi setSmsCode(String smsCode) {
        this.smsCode = smsCode;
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
