/*
 * Pages through one user's favorite radios. page, size, userId and sortType are all sent as
 * parameters to a fixed endpoint, and the reply is read into a list of ComicBean.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 *    收藏电台列表
 */
public final class RadioCollectListApi implements IRequestApi {

    /**
     * page, size and sortType are ints with no unset state, so they go out as 0 unless their
     * setters run; set page and size explicitly.
     */
    private int page;

    private int size;

    /**
     * userId is the only String parameter and stays null until setUserId runs.
     */
    private String userId;
    private int sortType;


    @Override
    public String getApi() {
        return Url.COLLECT_RADIO_LIST_URL;
    }

    public RadioCollectListApi setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public RadioCollectListApi setSortType(int sortType) {
        this.sortType = sortType;
        return this;
    }

    public RadioCollectListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public RadioCollectListApi setSize(int size) {
        this.size = size;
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
