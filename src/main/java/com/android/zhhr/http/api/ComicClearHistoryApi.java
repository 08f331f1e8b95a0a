/*
 * Sends a request with no parameters to COMIC_HISTORY_CLEAR_URL; the empty Bean maps nothing from
 * the response.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

public final class ComicClearHistoryApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.COMIC_HISTORY_CLEAR_URL;
    }

    public static final class Bean {
    }
}
