/*
 * Describes a request to Url.CIRCLE_DYNAMIC_PERMISSION_URL that carries a postId and an int
 * isPublic, both set by chained setters. isPublic goes out as 0 if setIsPublic is never called.
 * The reply maps onto an empty Bean.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

public final class DynamicPermissionsOneApi implements IRequestApi {

    private String postId;
    private int isPublic;

    @Override
    public String getApi() {
        return Url.CIRCLE_DYNAMIC_PERMISSION_URL;
    }

    public DynamicPermissionsOneApi setPostId(String postId) {
        this.postId = postId;
        return this;
    }

    public DynamicPermissionsOneApi setIsPublic(int isPublic) {
        this.isPublic = isPublic;
        return this;
    }

    public static final class Bean {

    }
}
