/*
 * Requests one page of radio update records, ordered by an int sortType and paged by pageNum and
 * pageSize. The list is parsed into Bean.datas as ComicBean items. setPage and setSize fill
 * pageNum and pageSize, so the parameter names sent follow the field names, not the setter names.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 *    desc   : 广播更新记录
 */
public final class RadioUpdateHistoryApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.RADIO_HISTORY_LIST_URL;
    }

    private int sortType;
    public RadioUpdateHistoryApi setSortType(int sortType) {
        this.sortType = sortType;
        return this;
    }


    private int pageNum;
    public RadioUpdateHistoryApi setPage(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    private int pageSize;
    public RadioUpdateHistoryApi setSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    /** Api 返回结果 */
    public final static class Bean {


        private ArrayList<ComicBean> datas;

        public ArrayList<ComicBean> getDatas() {
            return datas;
        }

        public void setDatas(ArrayList<ComicBean> datas) {
            this.datas = datas;
        }
    }
}
