/*
 * Pages through the comics listed at COLLECT_COMIC_LIST_URL for one user. The four chained setters
 * fill userId, sortType, page and size, which EasyHttp sends as parameters named after the fields.
 * Any int that is never set keeps Java's default of 0, and userId stays null. Bean holds the
 * returned ArrayList of ComicBean.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

public final class ComicCollectListApi implements IRequestApi {

    private String userId;
    private int sortType;
    private int page;
    private int size;

    @Override
    public String getApi() {
        return Url.COLLECT_COMIC_LIST_URL;
    }

    public ComicCollectListApi setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public ComicCollectListApi setSortType(int sortType) {
        this.sortType = sortType;
        return this;
    }

    public ComicCollectListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public ComicCollectListApi setSize(int size) {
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
