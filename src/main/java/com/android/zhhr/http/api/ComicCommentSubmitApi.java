/*
 * Posts a comment at COMIC_COMMENT_URL as a JSON body built from its seven fields: comic, comment,
 * reply and chapter ids, the id of the user replied to, the text content and an emoji image. Each
 * setter returns this, so a caller chains only the fields it has, in any order. Any field it skips
 * stays null in the request object. The empty Bean takes nothing from the response.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

public final class ComicCommentSubmitApi implements IRequestApi, IRequestType {
    private String comicId;
    private String commentId;
    private String replyId;
    private String content;
    private String emojiImage;
    private String replyUserId;
    private String chapterId;

    @Override
    public String getApi() {
        return Url.COMIC_COMMENT_URL;
    }
    public ComicCommentSubmitApi setChapterId(String chapterId){
        this.chapterId=chapterId;
        return this;
    }
    public ComicCommentSubmitApi setReplyUserId(String replyUserId){
        this.replyUserId=replyUserId;
        return this;
    }
    public ComicCommentSubmitApi setComicId(String comicId) {
        this.comicId = comicId;
        return this;
    }

    public ComicCommentSubmitApi setCommentId(String commentId) {
        this.commentId = commentId;
        return this;
    }

    public ComicCommentSubmitApi setReplyId(String replyId) {
        this.replyId = replyId;
        return this;
    }

    public ComicCommentSubmitApi setContent(String content) {
        this.content = content;
        return this;
    }

    public ComicCommentSubmitApi setEmojiImage(String emojiImage) {
        this.emojiImage = emojiImage;
        return this;
    }

    /**
     * JSON body type makes the library serialize all the fields together as one object instead of
     * separate form pairs.
     */
    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }

    public static final class Bean {
    }
}
