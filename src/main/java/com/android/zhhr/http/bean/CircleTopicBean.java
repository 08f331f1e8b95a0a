package com.android.zhhr.http.bean;

import com.android.zhhr.http.api.ComicCommentListApi;

/**
 *    desc   : 圈子话题. It is a feed row too (adsType 4): that row carries the hot topics as JSON
 *    in topic. id comes from CommentBean.
 */
public class CircleTopicBean extends ComicCommentListApi.CommentBean {

    private String name;
    /** 1: a new topic typed by the user, not yet on the server */
    private int topicType;
    /** 参与人数 */
    private int postCount;
    /** JSON of the hot topic list (feed row only) */
    private String topic;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTopicType() {
        return topicType;
    }

    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }

    public int getPostCount() {
        return postCount;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }
}
