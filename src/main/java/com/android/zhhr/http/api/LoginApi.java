/*
 * Sends the login credentials together with the device id and login IP, set through chaining
 * setters, and reads the token from the response into Bean.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * 登录.
 */
public final class LoginApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.LOGIN_URL;
    }

    private String userName;
    private String password;
    private String deviceId;
    private String loginIp;

    public LoginApi setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public LoginApi setPassword(String password) {
        this.password = password;
        return this;
    }

    public LoginApi setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public LoginApi setLoginIp(String loginIp) {
        this.loginIp = loginIp;
        return this;
    }

    public static final class Bean {
        /**
         * Stays null if the response has no token field; check it before storing.
         */
        private String token;

        public String getToken() {
            return token;
        }
    }
}
