/*
 * Pages through the comments on a radio. radioId, messageId, rootCommentId, page, size and
 * sortType are all sent as parameters to one fixed endpoint. The two id setters turn the string
 * "0" into null, and the empty Bean reads no fields.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 *    评论列表
 */
public final class RadioCommentListApi implements IRequestApi {

    private String radioId;
    private String messageId;

    private int page;

    private int size;

    private String rootCommentId;

    private int sortType;



    @Override
    public String getApi() {
        return Url.RADIO_COMMENT_LIST_URL;
    }

    // "0" means no message, sent as null
    public RadioCommentListApi setMessageId(String commentId) {
        // commentId must not be null, because equals is called on it; only the exact string "0" is
        // mapped, so "00" or " 0" are kept as given.
        this.messageId = commentId.equals("0") ? null : commentId;
        return this;
    }

    // "0" means no root comment, sent as null
    public RadioCommentListApi setRootCommentId(String commentId) {
        // The same rule applies here: passing null throws, and only "0" becomes null.
        this.rootCommentId = commentId.equals("0") ? null : commentId;
        return this;
    }

    public RadioCommentListApi setSortType(int sortType) {
        this.sortType = sortType;
        return this;
    }

    /**
     * The parameter is named chapter_id, but it fills radioId.
     */
    public RadioCommentListApi setRadioId(String chapter_id) {
        this.radioId = chapter_id;
        return this;
    }

    public RadioCommentListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public RadioCommentListApi setSize(int size) {
        this.size = size;
        return this;
    }

    public final static class Bean {}

}
