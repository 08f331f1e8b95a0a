/*
 * Sends one comicId, set through the chainable setComicId, to COLLECT_URL; the empty Bean reads
 * nothing back from the response.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

public final class ComicCollectApi implements IRequestApi {
    private String comicId;

    @Override
    public String getApi() {
        return Url.COLLECT_URL;
    }

    public ComicCollectApi setComicId(String comicId) {
        this.comicId = comicId;
        return this;
    }

    public static final class Bean {

    }
}
