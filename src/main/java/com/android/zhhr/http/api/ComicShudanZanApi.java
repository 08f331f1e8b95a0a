/*
 * Describes a request to Url.COMIC_SHUDAN_ZAN_URL that carries only id, which stays null until
 * setId is called. The reply maps onto an empty Bean.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

public final class ComicShudanZanApi implements IRequestApi {

    private String id;

    @Override
    public String getApi() {
        return Url.COMIC_SHUDAN_ZAN_URL;
    }

    public ComicShudanZanApi setId(String id) {
        this.id = id;
        return this;
    }

    public static final class Bean {

    }
}
