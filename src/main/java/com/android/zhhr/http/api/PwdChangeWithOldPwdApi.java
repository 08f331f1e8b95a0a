/*
 * Changes the password by giving the old one: only oldPassword and newPassword are posted as JSON,
 * without the captcha, email code or confirmation that PwdChangeApi carries, and the empty Bean
 * reads no response data.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

/**
 * des 使用旧密码修改密码
 */
public final class PwdChangeWithOldPwdApi implements IRequestApi, IRequestType {
    /**
     * Both values go out as given; nothing in this class hashes or checks them.
     */
    private String oldPassword;
    private String newPassword;

    @Override
    public String getApi() {
        return Url.CHANGE_PWD_WITH_OLD_PWD_URL;
    }

    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }

    public PwdChangeWithOldPwdApi setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
        return this;
    }

    public PwdChangeWithOldPwdApi setNewPassword(String newPassword) {
        this.newPassword = newPassword;
        return this;
    }

    /**
     * 服务器返回的Bean格式
     */
    public static final class Bean {

    }
}
