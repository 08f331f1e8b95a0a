/*
 * Fetches the listening section's category areas with no parameters and parses datas as
 * ComicAreaApi.ComicAreaBean, so these entries share the comic areas' shape and change with it.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 * des 听书-分区
 */
public final class RadioAreaApi implements IRequestApi {


    @Override
    public String getApi() {
        return Url.CATEGORY_RADIO_AREA_URL;
    }

    /**
     * 服务器返回的Bean格式
     */
    public static final class Bean {
        private ArrayList<ComicAreaApi.ComicAreaBean> datas;

        public ArrayList<ComicAreaApi.ComicAreaBean> getDatas() {
            return datas;
        }

        public void setDatas(ArrayList<ComicAreaApi.ComicAreaBean> datas) {
            this.datas = datas;
        }
    }
}
