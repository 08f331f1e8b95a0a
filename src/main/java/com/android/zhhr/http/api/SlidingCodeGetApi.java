/*
 * Requests a sliding puzzle captcha of the given type and reads back two images as Base64 strings,
 * a secret key and a token.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * 获取滑块验证码.
 */
public final class SlidingCodeGetApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.SLIDING_CODE_GET_URL;
    }

    /** "blockPuzzle" */
    private String captchaType;

    public SlidingCodeGetApi setCaptchaType(String captchaType) {
        this.captchaType = captchaType;
        return this;
    }

    public static final class Bean {
        private String originalImageBase64;
        private String jigsawImageBase64;
        /** AES key of the point sent back */
        private String secretKey;
        /**
         * token and secretKey come from the same response, so they must be used together with the
         * images from that response.
         */
        private String token;

        public String getOriginalImageBase64() {
            return originalImageBase64;
        }

        public String getJigsawImageBase64() {
            return jigsawImageBase64;
        }

        public String getSecretKey() {
            return secretKey;
        }

        public String getToken() {
            return token;
        }
    }
}
