/*
 * Loads the radio home page sections from a fixed endpoint without sending parameters. The reply
 * is read into a list of ComicHomeListApi.ComicHomeData.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 *    电台首页列表
 */
public final class RadioHomeListApi implements IRequestApi {
    public RadioHomeListApi() {

    }


    @Override
    public String getApi() {
        return Url.RADIO_HOME_LIST_URL;
    }


    public final static class Bean {

        /**
         * datas starts as null and stays null until it is assigned.
         */
        private ArrayList<ComicHomeListApi.ComicHomeData> datas;

        public ArrayList<ComicHomeListApi.ComicHomeData> getDatas() {
            return datas;
        }

        public void setDatas(ArrayList<ComicHomeListApi.ComicHomeData> datas) {
            this.datas = datas;
        }

    }

}
