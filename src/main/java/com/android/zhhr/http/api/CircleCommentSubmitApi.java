/*
 * Builds a comment or reply submission for a post at the path in Url.CIRCLE_POSTS_COMMENT_URL. The
 * fields are filled through chained setters and sent as a JSON body. Whether the request is a
 * reply depends only on which ids the caller sets; nothing here enforces a combination.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

public final class CircleCommentSubmitApi implements IRequestApi, IRequestType {
    public static final class Bean {

    }

    private String chapterId;

    /**
     * Optional; stays null when the caller never sets it.
     */
    private String replyUserId;

    private String postId;
    // 评论id
    private String commentId;
    // 被评论的id
    private String replyId;

    private String content;

    /**
     * Sent alongside content; either may be null, as no check requires one of them.
     */
    private String emojiImage;

    public CircleCommentSubmitApi setChapterId(String chapterId) {
        this.chapterId = chapterId;
        return this;
    }

    public CircleCommentSubmitApi setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
        return this;
    }

    /**
     * Stores its argument in postId, whatever the method name says.
     */
    public CircleCommentSubmitApi setComicId(String postId) {
        this.postId = postId;
        return this;
    }

    public CircleCommentSubmitApi setCommentId(String commentId) {
        this.commentId = commentId;
        return this;
    }

    public CircleCommentSubmitApi setReplyId(String replyId) {
        this.replyId = replyId;
        return this;
    }

    public CircleCommentSubmitApi setContent(String content) {
        this.content = content;
        return this;
    }

    public CircleCommentSubmitApi setEmojiImage(String emojiImage) {
        this.emojiImage = emojiImage;
        return this;
    }

    @Override
    public String getApi() {
        return Url.CIRCLE_POSTS_COMMENT_URL;
    }

    /**
     * JSON body encoding for the submitted fields.
     */
    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }
}
