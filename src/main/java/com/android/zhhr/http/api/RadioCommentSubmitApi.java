/*
 * Posts a new comment or a reply on a radio. The setters fill radioId, commentId, replyId,
 * replyUserId, emojiImage and content. Because the class also implements IRequestType and
 * getBodyType returns JSON, the library sends these fields as a JSON body instead of form
 * parameters. The empty Bean reads nothing from the reply.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

/**
 *    评论提交
 */
public final class RadioCommentSubmitApi implements IRequestApi, IRequestType {

    /**
     * commentId, replyId and replyUserId stay null until set, so a top-level comment can leave
     * them unset.
     */
    private String commentId;
    private String replyId;
    private String radioId;
    private String replyUserId;

    private String emojiImage;

    private String content;

    @Override
    public String getApi() {
        return Url.RADIO_COMMENT_ADD_URL;
    }

    public RadioCommentSubmitApi setRadioId(String radioId) {
        this.radioId = radioId;
        return this;
    }

    public RadioCommentSubmitApi setCommentId(String commentId) {
        this.commentId = commentId;
        return this;
    }

    public RadioCommentSubmitApi setReplyId(String replyId) {
        this.replyId = replyId;
        return this;
    }

    public RadioCommentSubmitApi setEmojiImage(String emojiImage) {
        this.emojiImage = emojiImage;
        return this;
    }

    public RadioCommentSubmitApi setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
        return this;
    }

    public RadioCommentSubmitApi setContent(String content) {
        this.content = content;
        return this;
    }

    public final static class Bean {}

    /**
     * This is the only request in this package that implements IRequestType; returning JSON here
     * is what makes the fields go out as a JSON object.
     */
    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }
}
