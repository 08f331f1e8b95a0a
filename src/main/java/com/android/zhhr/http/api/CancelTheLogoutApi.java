/*
 * Sends userName and password as a JSON body to the CANCEL_THE_LOGOUT_URL path. Both setters
 * return this for chaining, and either field stays null if not set. The Bean is empty, so only the
 * outcome of the call is used.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

/**
 * 取消注销申请
 */
public final class CancelTheLogoutApi implements IRequestApi, IRequestType  {
    private String userName;
    private String password;
    @Override
    public String getApi() {
        return Url.CANCEL_THE_LOGOUT_URL;
    }

    public CancelTheLogoutApi setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public CancelTheLogoutApi setPassword(String password) {
        this.password = password;
        return this;
    }

    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }

    public static final class Bean{}


}
