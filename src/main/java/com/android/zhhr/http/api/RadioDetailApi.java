/*
 * Fetches the details of one radio by appending its id to the base path. Because id is marked
 * @HttpIgnore, no parameters are sent. The reply's datas field is read as a ComicBean.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

/**
 *    电台详情
 */
public final class RadioDetailApi implements IRequestApi {
    public RadioDetailApi() {

    }

    @HttpIgnore
    private String id;

    @Override
    public String getApi() {
        return Url.RADIO_DETAIL_URL +id;
    }

    public  RadioDetailApi setId(String id){
        this.id = id;
        return this;
    }




    public final static class Bean {

        private ComicBean datas;

        /**
         * These accessors are named data, while the field they use is datas.
         */
        public ComicBean getData() {
            return datas;
        }

        public void setData(ComicBean data) {
            this.datas = data;
        }
    }
}
