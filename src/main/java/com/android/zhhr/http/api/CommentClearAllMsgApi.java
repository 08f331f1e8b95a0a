/*
 * Describes a request to Url.MESSAGE_COMMENT_CLEAR_URL that sends no fields. The reply is read
 * into an empty Bean.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

public final class CommentClearAllMsgApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.MESSAGE_COMMENT_CLEAR_URL;
    }

    public static final class Bean {

    }
}
