/*
 * Sends a like for a comment or reply to COMMENT_LIKE_URL. Because getBodyType returns JSON, the
 * four id fields travel together in a JSON body rather than as form pairs, and any id left unset
 * stays null in the request object. Bean reads back a single isLike flag.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

public final class ComicCommentLikeApi implements IRequestApi, IRequestType {
    private String commentId;
    private String comicId;
    private String replyId;
    private String chapterId;

    @Override
    public String getApi() {
        return Url.COMMENT_LIKE_URL;
    }

    public ComicCommentLikeApi setChapterId(String chapterId) {
        this.chapterId = chapterId;
        return this;
    }

    public ComicCommentLikeApi setComicId(String comicId) {
        this.comicId = comicId;
        return this;
    }

    public ComicCommentLikeApi setCommentId(String commentId) {
        this.commentId = commentId;
        return this;
    }

    public ComicCommentLikeApi setReplyId(String replyId) {
        this.replyId = replyId;
        return this;
    }


    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }

    public static final class Bean {

        /**
         * Defaults to false, so it reads as not liked unless the response or setLike sets it.
         */
        private boolean isLike;

        public boolean isLike() {
            return isLike;
        }

        public void setLike(boolean like) {
            isLike = like;
        }
    }

}
