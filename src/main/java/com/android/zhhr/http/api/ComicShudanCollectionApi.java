/*
 * Describes a request to Url.COMIC_SHUDAN_COLLECTION_URL that carries a single id, set through a
 * chained setter and null if that setter is skipped. Bean is empty.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

public final class ComicShudanCollectionApi implements IRequestApi {

    private String id;

    @Override
    public String getApi() {
        return Url.COMIC_SHUDAN_COLLECTION_URL;
    }

    public ComicShudanCollectionApi setId(String id) {
        this.id = id;
        return this;
    }

    public static final class Bean {

    }
}
