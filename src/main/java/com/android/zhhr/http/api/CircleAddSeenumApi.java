/*
 * Builds one request to the path in Url.CIRCLE_POSTS_VIEW_URL with a single id set by a chained
 * setter, and reads no reply data.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

public final class CircleAddSeenumApi implements IRequestApi {

    public static final class Bean {

    }

    private String id;

    public CircleAddSeenumApi setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return Url.CIRCLE_POSTS_VIEW_URL;
    }
}
