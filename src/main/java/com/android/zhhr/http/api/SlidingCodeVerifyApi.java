/*
 * Describes one request for the EasyHttp library: getApi picks the path from Url, and the four
 * private fields, filled through setters that each return this so calls chain, are the values sent
 * with it.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * 验证码校验后发送短信/邮件验证码.
 */
public final class SlidingCodeVerifyApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.SLIDING_CODE_VERIFY_URL;
    }

    /**
     * smsType and phoneEmailType are ints, so they stay 0 when their setters are not called; set
     * both before sending.
     */
    private int smsType;
    private String phoneEmail;
    /** 1 phone, 2 email */
    private int phoneEmailType;
    private String captchaVerifyParam;

    public SlidingCodeVerifyApi setSmsType(int smsType) {
        this.smsType = smsType;
        return this;
    }

    public SlidingCodeVerifyApi setPhoneEmail(String phoneEmail) {
        this.phoneEmail = phoneEmail;
        return this;
    }

    public SlidingCodeVerifyApi setPhoneEmailType(int phoneEmailType) {
        this.phoneEmailType = phoneEmailType;
        return this;
    }

    public SlidingCodeVerifyApi setCaptchaVerifyParam(String captchaVerifyParam) {
        this.captchaVerifyParam = captchaVerifyParam;
        return this;
    }
}
