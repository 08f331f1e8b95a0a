/*
 * Sends userName and password as a JSON body to the account-migration path. The setters return
 * this for chaining, and either field stays null if its setter is skipped. The empty Bean means
 * the response carries no fields this code reads.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

/**
 *    desc   : 三方绑定老账号
 */
public final class BindOldAccountApi implements IRequestApi, IRequestType {
    private String userName;
    private String password;
    @Override
    public String getApi() {
        return Url.MIGRATE_ACCOUNT_URL;
    }

    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }
    public BindOldAccountApi setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public BindOldAccountApi setPassword(String password) {
        this.password = password;
        return this;
    }

    public static final class Bean{}
}
