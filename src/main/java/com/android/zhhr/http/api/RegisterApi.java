/*
 * Builds a registration request that is sent as a JSON body. The chained setters fill the user
 * name, password, sex, captcha, captcha type and a check key. The token the server returns is
 * parsed into Bean. captchaType is an int and stays 0 if setCaptchaType is never called.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

/**
 *    desc   : 注册
 */
public final class RegisterApi implements IRequestApi ,IRequestType {

    @Override
    public String getApi() {
        return Url.REGISTER_URL;
    }

    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }

    /**
     * Sent as a JSON number; the other fields go out as strings.
     */
    private int captchaType;

    public RegisterApi setCaptchaType(int captchaType) {
        this.captchaType = captchaType;
        return this;
    }

    private String sex;
    public RegisterApi setSex(String sex) {
        this.sex = sex;
        return this;
    }
    private String checkKey;

    public RegisterApi setCheckKey(String checkKey) {
        this.checkKey = checkKey;
        return this;
    }

    private String userName;
    public RegisterApi setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    private String password;
    public RegisterApi setPassword(String password) {
        this.password = password;
        return this;
    }

    private String captcha;
    public RegisterApi setCaptcha(String captcha) {
        this.captcha = captcha;
        return this;
    }


    /** Api 返回结果 */
    public final static class Bean {


        /**
         * Filled from the token field of the response; it is null if the reply has no such field.
         */
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

    }
}
