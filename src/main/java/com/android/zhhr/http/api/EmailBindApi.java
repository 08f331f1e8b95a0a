/*
 * Describes a request to Url.BIND_EMAIL_URL that sends an email and its code in a JSON body. The
 * two chained setters can be called in either order, and either value stays null if its setter is
 * skipped. The reply maps onto an empty Bean.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

public final class EmailBindApi implements IRequestApi, IRequestType {

    private String email;
    private String emailCode;

    @Override
    public String getApi() {
        return Url.BIND_EMAIL_URL;
    }

    public EmailBindApi setEmailCode(String emailCode) {
        this.emailCode = emailCode;
        return this;
    }

    public EmailBindApi setEmail(String email) {
        this.email = email;
        return this;
    }

    /**
     * Without this override the client's default body type would carry the two fields instead of
     * JSON.
     */
    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }

    public static final class Bean {

    }
}
