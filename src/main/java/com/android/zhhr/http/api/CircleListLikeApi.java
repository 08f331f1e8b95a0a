/*
 * Sends one post id to the path in Url.CIRCLE_LIST_ZAN_URL through a chained setter, and maps no
 * data from the reply.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

public final class CircleListLikeApi implements IRequestApi {

    public static final class Bean {

    }

    private String postId;

    public CircleListLikeApi setPostId(String postId) {
        this.postId = postId;
        return this;
    }

    @Override
    public String getApi() {
        return Url.CIRCLE_LIST_ZAN_URL;
    }
}
