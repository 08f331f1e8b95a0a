/*
 * Pages through radios similar to a given one: comicId, page and size are sent as parameters to a
 * fixed endpoint, and the reply is read into a list of ComicBean.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 *    类似推荐
 */
public final class RadioRecommendByIdApi implements IRequestApi {


    /**
     * The radio's id travels under the key comicId, because parameter keys come from field names.
     */
    private String comicId;

    /**
     * page and size are ints that default to 0 until their setters run.
     */
    private int page;

    private int size;


    @Override
    public String getApi() {
        return Url.RADIO_SIMILAR_URL;
    }

    public RadioRecommendByIdApi setComicId(String id) {
        this.comicId = id;
        return this;
    }


    public RadioRecommendByIdApi setPage(int page) {
        this.page = page;
        return this;
    }

    public RadioRecommendByIdApi setSize(int size) {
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
