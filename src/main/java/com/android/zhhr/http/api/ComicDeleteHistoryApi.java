/*
 * Sends one ids string to COMIC_HISTORY_CLEAR_SINGLE_URL, passed exactly as the caller built it;
 * the empty Bean reads nothing back.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

public final class ComicDeleteHistoryApi implements IRequestApi {
    private String ids;

    @Override
    public String getApi() {
        return Url.COMIC_HISTORY_CLEAR_SINGLE_URL;
    }

    public ComicDeleteHistoryApi setIds(String ids) {
        this.ids = ids;
        return this;
    }




    public static final class Bean {
    }
}
