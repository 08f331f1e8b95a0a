/*
 * Describes a request to Url.CIRCLE_DYNAMIC_DELETE_URL that carries one postId, set through a
 * chained setter and null if skipped. The reply maps onto an empty Bean.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

public final class DynamicDeleteApi implements IRequestApi {

    private String postId;

    @Override
    public String getApi() {
        return Url.CIRCLE_DYNAMIC_DELETE_URL;
    }

    public DynamicDeleteApi setPostId(String postId) {
        this.postId = postId;
        return this;
    }

    public static final class Bean {

    }
}
