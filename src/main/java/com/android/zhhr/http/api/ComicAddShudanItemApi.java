/*
 * Adds comics to a book list at the path in Url.COMIC_SHUDAN_ADD_MORE_URL, using a list id and a
 * single string of comic ids.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

public final class ComicAddShudanItemApi implements IRequestApi {

    public static final class Bean {

    }

    private String booklistId;

    private String comicIdsStr;

    public ComicAddShudanItemApi setBooklistId(String booklistId) {
        this.booklistId = booklistId;
        return this;
    }

    /**
     * Stores its argument in comicIdsStr. Several ids travel in this one string, in whatever
     * format the caller builds.
     */
    public ComicAddShudanItemApi setComicId(String comicIdsStr) {
        this.comicIdsStr = comicIdsStr;
        return this;
    }

    @Override
    public String getApi() {
        return Url.COMIC_SHUDAN_ADD_MORE_URL;
    }
}
