/*
 * Describes a paged list request to Url.COMIC_SHUDAN_COLLECT_LIST_URL. type, page and size are
 * ints, so any of them not set through the chained setters goes out as 0. The reply's datas list
 * reuses ComicShudanListApi.ShudanBean, so changing that class changes how these items are read.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

public final class ComicShudanCollectListApi implements IRequestApi {

    private int type;
    private int page;
    private int size;

    @Override
    public String getApi() {
        return Url.COMIC_SHUDAN_COLLECT_LIST_URL;
    }

    public ComicShudanCollectListApi setType(int type) {
        this.type = type;
        return this;
    }

    public ComicShudanCollectListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public ComicShudanCollectListApi setSize(int size) {
        this.size = size;
        return this;
    }

    public static final class Bean {
        private ArrayList<ComicShudanListApi.ShudanBean> datas;

        public ArrayList<ComicShudanListApi.ShudanBean> getDatas() {
            return datas;
        }

        public void setDatas(ArrayList<ComicShudanListApi.ShudanBean> datas) {
            this.datas = datas;
        }
    }
}
