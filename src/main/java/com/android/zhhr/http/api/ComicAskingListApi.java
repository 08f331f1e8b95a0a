/*
 * Requests a page of the user's book requests; unlike the other list calls here, Bean is a single
 * row with no wrapper list.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * 我的求书记录; data is a bare array, read as HttpListData<Bean>.
 */
public final class ComicAskingListApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.COMIC_ASKING_LIST_URL;
    }

    /**
     * Paging parameters, 0 until set.
     */
    private int page;
    private int size;

    public ComicAskingListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public ComicAskingListApi setSize(int size) {
        this.size = size;
        return this;
    }

    public static final class Bean {
        private String comicName;
        private String createTime;
        /**
         * Status is raw text from the server; no values are mapped here.
         */
        private String status;

        public String getComicName() {
            return comicName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getStatus() {
            return status;
        }
    }
}
