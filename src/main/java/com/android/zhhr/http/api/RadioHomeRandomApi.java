/*
 * Requests recommended radios from the home random endpoint, sending id and size as parameters;
 * the reply is read into a list of ComicBean.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 *    推荐
 */
public final class RadioHomeRandomApi implements IRequestApi {
    /**
     * id and size are ints that default to 0 until their setters run.
     */
    private int id;

    private int size;

    public RadioHomeRandomApi() {

    }


    @Override
    public String getApi() {
        return Url.RADIO_HOME_RANDOM_URL;
    }

    public RadioHomeRandomApi setId(int id) {
        this.id = id;
        return this;
    }

    public RadioHomeRandomApi setSize(int size) {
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
