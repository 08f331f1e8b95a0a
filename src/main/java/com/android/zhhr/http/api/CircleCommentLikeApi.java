/*
 * Builds a like request for a comment at the path in Url.CIRCLE_ZAN_URL and sends its four ids as
 * a JSON body. Bean receives the like state from the reply.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

public final class CircleCommentLikeApi implements IRequestApi, IRequestType {

    /**
     * The reply's like flag is read through isLike(); callers check it after the request
     * completes.
     */
    public static final class Bean {

        /** 是否置为点赞 */
        private boolean isLike;

        public boolean isLike() {
            return isLike;
        }

        public void setLike(boolean like) {
            isLike = like;
        }
    }

    /**
     * All four ids are optional at this level, because any setter may be skipped. A skipped id
     * stays null, and nothing here checks which combination is set.
     */
    private String chapterId;

    private String comicId;

    private String commentId;

    private String replyId;

    public CircleCommentLikeApi setChapterId(String chapterId) {
        this.chapterId = chapterId;
        return this;
    }

    public CircleCommentLikeApi setComicId(String comicId) {
        this.comicId = comicId;
        return this;
    }

    public CircleCommentLikeApi setCommentId(String commentId) {
        this.commentId = commentId;
        return this;
    }

    public CircleCommentLikeApi setReplyId(String replyId) {
        this.replyId = replyId;
        return this;
    }

    @Override
    public String getApi() {
        return Url.CIRCLE_ZAN_URL;
    }

    /**
     * JSON body rather than the library's default encoding, so the string ids keep their JSON
     * types.
     */
    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }
}
