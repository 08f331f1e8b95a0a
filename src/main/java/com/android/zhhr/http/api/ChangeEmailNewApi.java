/*
 * Sends the new address, the code for it and a changeBindToken as a JSON body to the new-email
 * confirm path. The token field shares its name with the value ChangeEmailOldApi's Bean exposes.
 * All three setters return this so the values can be set in one chain, and the Bean is empty.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

/**
 *    desc   : 修改邮件重新邮箱绑定
 */
public final class ChangeEmailNewApi implements IRequestApi, IRequestType {

    private String newEmail;
    private String newEmailCode;
    /**
     * Left null unless setChangeBindToken is called.
     */
    private String changeBindToken;

    @Override
    public String getApi() {
        return Url.BIND_EMAIL_CONFIRM_NEW_EMAIL_URL;
    }

    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }

    public ChangeEmailNewApi setChangeBindToken(String changeBindToken) {
        this.changeBindToken = changeBindToken;
        return this;
    }

    public ChangeEmailNewApi setNewEmail(String newEmail) {
        this.newEmail = newEmail;
        return this;
    }

    public ChangeEmailNewApi setNewEmailCode(String newEmailCode) {
        this.newEmailCode = newEmailCode;
        return this;
    }

    public static final class Bean{}
}
