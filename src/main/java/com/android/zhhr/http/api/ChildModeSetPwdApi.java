/*
 * Sends oldPassword and pass as a JSON body to the single path used for both setting and changing
 * the child-mode password. The setters return this for chaining. Nothing here requires
 * oldPassword, so it may be left null, and the Bean is empty.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

/**
 * 设置/ 修改密码
 */
public final class ChildModeSetPwdApi implements IRequestApi, IRequestType{

    @Override
    public String getApi() {
        return Url.CHILD_MODE_SET_OR_CHANGE_PWD_URL;
    }
    private String oldPassword;
    private String pass;

    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }

    public ChildModeSetPwdApi setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
        return this;
    }

    public ChildModeSetPwdApi setPass(String pass) {
        this.pass = pass;
        return this;
    }

    public static final class Bean{}
}
