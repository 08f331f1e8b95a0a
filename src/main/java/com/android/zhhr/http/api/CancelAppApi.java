/*
 * Sends a free-text reason as a JSON body to the cancellation path. setReason returns this for
 * chaining, and an unset reason stays null. The Bean is empty, so callers act only on whether the
 * call succeeds.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

/**
 *    desc   : 申请注销
 */
public final class CancelAppApi implements IRequestApi, IRequestType {
    private String reason;
    @Override
    public String getApi() {
        return Url.CANCEL_APP_URL;
    }

    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }

    public CancelAppApi setReason(String reason) {
        this.reason = reason;
        return this;
    }

    public static final class Bean{}
}
