/*
 * Pages through the radio ranking list: the setters fill pageNum, pageSize and type, which are
 * sent as parameters, and the reply is read into a list of ComicBean.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 *    电台排行榜
 */
public final class RadioRankListApi implements IRequestApi {

    private int pageSize;

    private int pageNum;

    private int type;


    @Override
    public String getApi() {
        return Url.RADIO_RANK_LIST_URL;
    }


    /**
     * The setter names differ from the field names: setPage fills pageNum, setSize fills pageSize
     * and setSortType fills type, and the field names are what go out as parameter keys.
     */
    public RadioRankListApi setPage(int page) {
        this.pageNum = page;
        return this;
    }

    public RadioRankListApi setSize(int size) {
        this.pageSize = size;
        return this;
    }


    public RadioRankListApi setSortType(int type) {
        this.type = type;
        return this;
    }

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
