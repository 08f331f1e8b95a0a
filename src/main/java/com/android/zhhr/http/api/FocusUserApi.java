/*
 * Follows a user: setFollowingId fills the only field, the HTTP client posts it as JSON to the
 * follow path, and the empty Bean reads no response data.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

/**
 * des 关注用户
 */
public final class FocusUserApi implements IRequestApi, IRequestType {

    private String followingId;
    @Override
    public String getApi() {
        return Url.FOCUS_USER_URL;
    }

    public FocusUserApi setFollowingId(String followingId){
        this.followingId = followingId;
        return this;
    }

    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }

    /**
     * 服务器返回的Bean格式
     */
    public static final class Bean {

    }
}
