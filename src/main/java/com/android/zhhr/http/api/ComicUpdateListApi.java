/*
 * Describes a paged request to Url.COMIC_UPDATE_LIST_URL that takes only page and size. Both are
 * ints and stay 0 unless set through the chained setters. The reply's datas list holds ComicBean
 * items and starts null.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

public final class ComicUpdateListApi implements IRequestApi {

    private int page;
    private int size;

    @Override
    public String getApi() {
        return Url.COMIC_UPDATE_LIST_URL;
    }

    public ComicUpdateListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public ComicUpdateListApi setSize(int size) {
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
