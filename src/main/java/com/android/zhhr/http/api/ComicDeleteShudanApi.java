/*
 * Sends one booklistId to COMIC_SHUDAN_DELETE_URL. The field is declared after getApi, but
 * declaration order has no effect on what is sent. The empty Bean reads nothing back.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

public final class ComicDeleteShudanApi implements IRequestApi {
    @Override
    public String getApi() {
        return Url.COMIC_SHUDAN_DELETE_URL;
    }

    private String booklistId;

    public ComicDeleteShudanApi setBooklistId(String booklistId) {
        this.booklistId = booklistId;
        return this;
    }



    public static final class Bean {
    }
}
