/*
 * Sends a topic name to the path in Url.CIRCLE_CREATE_TOPIC_URL through one chained setter, and
 * reads no fields from the reply.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

public final class CircleHotTopicCreateApi implements IRequestApi {

    public static final class Bean {

    }

    private String name;

    public CircleHotTopicCreateApi setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public String getApi() {
        return Url.CIRCLE_CREATE_TOPIC_URL;
    }
}
