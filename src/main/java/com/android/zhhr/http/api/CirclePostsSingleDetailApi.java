/*
 * Requests one post by id from the path in Url.CIRCLE_POSTS_SINGLE_URL, and maps no fields from
 * the reply.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

public final class CirclePostsSingleDetailApi implements IRequestApi {

    public static final class Bean {

    }

    private String id;

    public CirclePostsSingleDetailApi setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return Url.CIRCLE_POSTS_SINGLE_URL;
    }
}
