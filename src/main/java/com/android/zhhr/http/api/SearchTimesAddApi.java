/*
 * Sends a comic id, as a long, to the endpoint that adds a search count for that comic; the empty
 * Bean reads nothing back.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 增加漫画搜索次数
 */
public final class SearchTimesAddApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.COMIC_SEARCH_ADD_TIMES_URL;
    }

    private long comicId;

    public SearchTimesAddApi setComicId(long comicId) {
        this.comicId = comicId;
        return this;
    }

    /** Api 返回结果 */
    public final static class Bean {


    }
}
