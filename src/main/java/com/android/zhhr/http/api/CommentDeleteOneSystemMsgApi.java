/*
 * Describes a request to Url.MESSAGE_SYSTEM_DELETE_ONE_URL that sends a single messageId, null if
 * its chained setter is skipped. Its parameter key is messageId, whereas
 * CommentClearOneSystemMsgApi uses idStr.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

public final class CommentDeleteOneSystemMsgApi implements IRequestApi {

    private String messageId;

    @Override
    public String getApi() {
        return Url.MESSAGE_SYSTEM_DELETE_ONE_URL;
    }

    public CommentDeleteOneSystemMsgApi setMessageId(String messageId) {
        this.messageId = messageId;
        return this;
    }

    public static final class Bean {

    }
}
