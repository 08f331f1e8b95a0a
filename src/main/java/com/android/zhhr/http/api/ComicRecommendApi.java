/*
 * Fetches COMIC_HOME_TUIJIAN_URL with no parameters. The returned comics are read into Bean's
 * ArrayList of ComicBean, which stays null until parsing or setDatas fills it.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

public final class ComicRecommendApi implements IRequestApi {


    @Override
    public String getApi() {
        return Url.COMIC_HOME_TUIJIAN_URL;
    }

    public static final class Bean {

        private ArrayList<ComicBean> datas;

        public ArrayList<ComicBean> getDatas() {
            return datas;
        }

        public void setDatas(ArrayList<ComicBean> datas) {
            this.datas = datas;
        }
    }
}
