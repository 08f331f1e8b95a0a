/*
 * Pages through the list at COMIC_RANK_LIST_URL, using page, size and sortType, and reads the
 * comics into Bean's ArrayList of ComicBean. Each setter returns this, so calls chain.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

public final class ComicRankListApi implements IRequestApi {
    private int page;
    private int size;
    /**
     * An int code passed through unchanged; if setSortType is never called it stays 0, as do page
     * and size.
     */
    private int sortType;


    @Override
    public String getApi() {
        return Url.COMIC_RANK_LIST_URL;
    }

    public ComicRankListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public ComicRankListApi setSize(int size) {
        this.size = size;
        return this;
    }

    public ComicRankListApi setSortType(int sortType) {
        this.sortType = sortType;
        return this;
    }
    public static final class Bean {

        private ArrayList<ComicBean> datas;

        public ArrayList<ComicBean> getDatas() {
            return datas;
        }

        public void setDatas(ArrayList<ComicBean> datas) {
            this.datas = datas;
        }
    }
}
