/*
 * Builds a request for a page of posts under a topic. It defines no Bean of its own and carries
 * both id and topicId, each set by its own chaining setter.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * 话题下的动态; the reply has the shape of CirclePostsListApi.Bean.
 */
public final class SearchTopicListApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.SEARCH_TOPIC_LIST_URL;
    }

    private String id;
    private String topicId;
    /**
     * page and size stay 0 unless they are set.
     */
    private int page;
    private int size;

    public SearchTopicListApi setId(String id) {
        this.id = id;
        return this;
    }

    public SearchTopicListApi setTopicId(String topicId) {
        this.topicId = topicId;
        return this;
    }

    public SearchTopicListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public SearchTopicListApi setSize(int size) {
        this.size = size;
        return this;
    }
}
