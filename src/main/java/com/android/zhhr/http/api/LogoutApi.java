/*
 * Logs the user out by calling the logout path with no parameters; the empty Bean reads no
 * response data.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * des  退出登录
 */
public final class LogoutApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.LOGOUT_URL;
    }

    /**
     * 服务器返回的Bean格式
     */
    public static final class Bean {

    }
}
