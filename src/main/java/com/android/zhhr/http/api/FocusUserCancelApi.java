/*
 * Unfollows a user, the counterpart of FocusUserApi: the same followingId field is sent as a JSON
 * body, only the path from Url differs, and the empty Bean reads no response data.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

/**
 * des  取消关注用户
 */
public final class FocusUserCancelApi implements IRequestApi, IRequestType {
    private String followingId;

    @Override
    public String getApi() {
        return Url.CANCEL_FOCUS_USER_URL;
    }

    public FocusUserCancelApi setFollowingId(String followingId){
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
