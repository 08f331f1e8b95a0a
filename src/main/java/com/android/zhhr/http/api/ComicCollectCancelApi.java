/*
 * Sends one comicId to COLLECT_CANCEL_URL, the counterpart of ComicCollectApi's COLLECT_URL; its
 * empty Bean reads nothing from the response.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

public final class ComicCollectCancelApi implements IRequestApi {

    private String comicId;

    @Override
    public String getApi() {
        return Url.COLLECT_CANCEL_URL;
    }

    public ComicCollectCancelApi setComicId(String comicId) {
        this.comicId = comicId;
        return this;
    }

    public static final class Bean {
    }
}
