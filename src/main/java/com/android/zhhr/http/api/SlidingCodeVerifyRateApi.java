/*
 * Describes the slider check request: getApi picks the path from Url, and captchaType, token and
 * pointJson, set through chained setters, are the values sent with it.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * 滑块校验 (rate limit); pointJson is AES-encrypted with the secretKey of SlidingCodeGetApi.
 */
public final class SlidingCodeVerifyRateApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.SLIDING_CODE_VERIFY_RATE_URL;
    }

    private String captchaType;
    private String token;
    private String pointJson;

    public SlidingCodeVerifyRateApi setCaptchaType(String captchaType) {
        this.captchaType = captchaType;
        return this;
    }

    public SlidingCodeVerifyRateApi setToken(String token) {
        this.token = token;
        return this;
    }

    /**
     * Takes the text as given; nothing in this class encrypts or checks it.
     */
    public SlidingCodeVerifyRateApi setPointJson(String pointJson) {
        this.pointJson = pointJson;
        return this;
    }
}
