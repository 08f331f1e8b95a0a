/*
 * Sends one emailCode as a JSON body to the child-mode forgot-password verify path, and
 * setEmailCode returns this for chaining. The Bean is empty, so the caller learns only whether the
 * call succeeded.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

/**
 * 忘记密码
 */
public final class ChildEmailCodeForgetPwdVerifyApi implements IRequestApi, IRequestType{

    @Override
    public String getApi() {
        return Url.CHILD_MODE_FORGET_PWD_VERIFY_URL;
    }

    private String emailCode;




    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }

    public ChildEmailCodeForgetPwdVerifyApi setEmailCode(String emailCode) {
        this.emailCode = emailCode;
        return this;
    }

    public static final class Bean{}
}
