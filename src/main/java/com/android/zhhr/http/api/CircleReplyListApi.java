/*
 * Builds the request for one page of replies under a circle comment; its fields are the
 * parameters, and it defines no reply class of its own.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * 圈子动态评论的回复列表; the reply has the shape of ComicReplyListApi.Bean.
 */
public final class CircleReplyListApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.CIRCLE_REPLY_LIST_URL;
    }

    /**
     * Identifies the comment whose replies are listed; stays null until setCommentId is called.
     */
    private String commentId;
    /** "0" unless opened from a message */
    private String messageId;
    /** "0" unless opened from a message */
    private String rootCommentId;
    /**
     * Paging values stay 0 when unset; every setter returns this, so calls chain.
     */
    private int page;
    private int size;

    public CircleReplyListApi setCommentId(String commentId) {
        this.commentId = commentId;
        return this;
    }

    public CircleReplyListApi setMessageId(String messageId) {
        this.messageId = messageId;
        return this;
    }

    public CircleReplyListApi setRootCommentId(String rootCommentId) {
        this.rootCommentId = rootCommentId;
        return this;
    }

    public CircleReplyListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public CircleReplyListApi setSize(int size) {
        this.size = size;
        return this;
    }
}
