/*
 * Sends a booklistId and a comicId together to COMIC_SHUDAN_DELETE_ITEM_URL. Both setters return
 * this, so they can be chained in either order; a skipped one stays null. The empty Bean reads
 * nothing from the response.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

public final class ComicDeleteShudanItemApi implements IRequestApi {
    @Override
    public String getApi() {
        return Url.COMIC_SHUDAN_DELETE_ITEM_URL;
    }

    private String booklistId;
    private String comicId;

    public ComicDeleteShudanItemApi setBooklistId(String booklistId) {
        this.booklistId = booklistId;
        return this;
    }

    public ComicDeleteShudanItemApi setComicId(String comicId) {
        this.comicId = comicId;
        return this;
    }


    public static final class Bean {
    }
}
