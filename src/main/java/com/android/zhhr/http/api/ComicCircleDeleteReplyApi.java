/*
 * Describes the request that deletes one reply by replyId at COMIC_REPLY_DELETE_URL; setReplyId
 * returns this for chaining, and the empty Bean maps no response fields.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

public final class ComicCircleDeleteReplyApi implements IRequestApi {
    private String replyId;

    @Override
    public String getApi() {
        return Url.COMIC_REPLY_DELETE_URL;
    }


    public ComicCircleDeleteReplyApi setReplyId(String replyId) {
        this.replyId = replyId;
        return this;
    }

    public static final class Bean {
    }
}
