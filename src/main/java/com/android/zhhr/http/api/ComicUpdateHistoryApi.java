/*
 * Describes a paged request to Url.COMIC_HISTORY_LIST_URL. page, sortType and size are ints set
 * through chained setters and left at 0 when not set. The reply is read into Bean, whose datas
 * list holds ComicBean items, the same item type used by the update list and category list
 * requests.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 * 有记录的
 */
public final class ComicUpdateHistoryApi implements IRequestApi {

    private int page;
    private int sortType;
    private int size;

    @Override
    public String getApi() {
        return Url.COMIC_HISTORY_LIST_URL;
    }

    public ComicUpdateHistoryApi setPage(int page) {
        this.page = page;
        return this;
    }

    public ComicUpdateHistoryApi setSortType(int sortType) {
        this.sortType = sortType;
        return this;
    }

    public ComicUpdateHistoryApi setSize(int size) {
        this.size = size;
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
