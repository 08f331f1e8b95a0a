/*
 * Sends one comicId to COMIC_COLLECT_CHECK_URL; the Bean has no fields, so nothing in the response
 * body is mapped here.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

public final class ComicQueryCollectApi implements IRequestApi {
    private String comicId;


    @Override
    public String getApi() {
        return Url.COMIC_COLLECT_CHECK_URL;
    }

    public ComicQueryCollectApi setComicId(String comicId) {
        this.comicId = comicId;
        return this;
    }
    public static final class Bean {

    }
}
