/*
 * Describes a request to Url.MESSAGE_SYSTEM_CLEAR_ONE_URL that sends one idStr, left null if
 * setIdStr is never called. CommentClearAllSystemMsgApi, by contrast, carries no fields.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

public final class CommentClearOneSystemMsgApi implements IRequestApi {

    private String idStr;

    @Override
    public String getApi() {
        return Url.MESSAGE_SYSTEM_CLEAR_ONE_URL;
    }

    public CommentClearOneSystemMsgApi setIdStr(String idStr) {
        this.idStr = idStr;
        return this;
    }

    public static final class Bean {

    }
}
