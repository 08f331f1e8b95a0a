/*
 * Pages through the items of one radio home section: page, id and size are sent as parameters to a
 * fixed endpoint, and the reply is read into a list of ComicBean.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 *    电台首页更多（分页）
 */
public final class RadioHomeMoreApi implements IRequestApi {
    private int page;

    /**
     * All three parameters are ints that default to 0 until their setters run.
     */
    private int id;

    private int size;

    public RadioHomeMoreApi() {

    }


    @Override
    public String getApi() {
        return Url.RADIO_HOME_MORE_URL;
    }

    public RadioHomeMoreApi setPage(int page) {
        this.page = page;
        return this;
    }

    /**
     * setType fills the id field, so the value goes out under the parameter key id.
     */
    public RadioHomeMoreApi setType(int id) {
        this.id = id;
        return this;
    }

    public RadioHomeMoreApi setSize(int size) {
        this.size = size;
        return this;
    }

    public static class Bean {

        private List<ComicBean> datas;

        public List<ComicBean> getDatas() {
            return datas;
        }

        public void setDatas(List<ComicBean> datas) {
            this.datas = datas;
        }
    }


}
