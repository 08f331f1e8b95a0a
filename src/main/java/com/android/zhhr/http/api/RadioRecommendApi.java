/*
 * Describes a recommendation request that declares no parameters; getApi returns an empty string,
 * and the reply is read into a list of ComicBean.
 */
package com.android.zhhr.http.api;

import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 *    推荐
 */
public final class RadioRecommendApi implements IRequestApi {

    @Override
    public String getApi() {
        return "";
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
