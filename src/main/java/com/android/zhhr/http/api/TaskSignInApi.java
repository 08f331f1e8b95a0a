/*
 * Sign-in request with no values; getApi alone picks the endpoint from Url.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * 签到.
 */
public final class TaskSignInApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.TASK_SIGN_IN_URL;
    }
}
