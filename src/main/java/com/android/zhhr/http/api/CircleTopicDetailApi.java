/*
 * Requests the statistics of one topic by topicId; the reply Bean holds only the participant and
 * post counts as ints, each 0 when its key is missing.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * 话题详情.
 */
public final class CircleTopicDetailApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.CIRCLE_TOPIC_DETAIL_URL;
    }

    /**
     * Null until setTopicId is called, which returns this.
     */
    private String topicId;

    public CircleTopicDetailApi setTopicId(String topicId) {
        this.topicId = topicId;
        return this;
    }

    public static final class Bean {
        private int userCount;
        private int postCount;

        public int getUserCount() {
            return userCount;
        }

        public int getPostCount() {
            return postCount;
        }
    }
}
