/*
 * Requests COMIC_DETAIL_URL with a deviceId and a comicId. Unlike most requests here, it declares
 * no nested Bean, so the caller must supply its own response type.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

public final class ComicDetailApi implements IRequestApi {
    private String deviceId;
    private String comicId;

    @Override
    public String getApi() {
        return Url.COMIC_DETAIL_URL;
    }

    public ComicDetailApi setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public ComicDetailApi setComicId(String comicId) {
        this.comicId = comicId;
        return this;
    }


}
