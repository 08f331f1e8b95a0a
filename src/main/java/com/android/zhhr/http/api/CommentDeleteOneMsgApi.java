/*
 * Describes a request to Url.MESSAGE_COMMENT_DELETE_URL that carries one messageId, left null
 * unless setMessageId is called. Its parameter key is messageId, whereas CommentClearOneMsgApi
 * sends idStr.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

public final class CommentDeleteOneMsgApi implements IRequestApi {

    private String messageId;

    @Override
    public String getApi() {
        return Url.MESSAGE_COMMENT_DELETE_URL;
    }

    public CommentDeleteOneMsgApi setMessageId(String messageId) {
        this.messageId = messageId;
        return this;
    }

    public static final class Bean {

    }
}
