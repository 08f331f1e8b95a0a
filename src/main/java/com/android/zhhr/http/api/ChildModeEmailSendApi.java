/*
 * Calls the child-mode forgot-password email-code path. With no instance fields it carries no
 * parameters of its own, and with a JSON body type and an empty Bean there is nothing to read
 * back.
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
public final class ChildModeEmailSendApi implements IRequestApi, IRequestType{

    @Override
    public String getApi() {
        return Url.CHILD_MODE_FORGET_PWD_SEND_EMAIL_CODE_URL;
    }



    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }



    public static final class Bean{}
}
