/*
 * Requests one page of the radio update list using page and size, with no filter, and parses the
 * result into ComicBean items. Both ints default to 0 if their setters are never called.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 *    desc   : 广播更新列表
 */
public final class RadioUpdateListApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.RADIO_UPDATE_LIST_URL;
    }



    private int page;
    public RadioUpdateListApi setPage(int page) {
        this.page = page;
        return this;
    }

    private int size;
    public RadioUpdateListApi setSize(int size) {
        this.size = size;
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
