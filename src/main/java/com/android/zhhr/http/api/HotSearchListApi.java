/*
 * Requests the hot-search list with no parameters and parses the reply into Bean, whose datas
 * holds ComicBean entries.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 * des  热搜列表
 */
public final class HotSearchListApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.COMIC_HOT_SEARCH_URL;
    }


    /**
     * 服务器返回的Bean格式
     */
    public static final class Bean {

        /**
         * Stays null until the response parser fills it.
         */
        private ArrayList<ComicBean> datas;

        public ArrayList<ComicBean> getDatas() {
            return datas;
        }

        public void setDatas(ArrayList<ComicBean> datas) {
            this.datas = datas;
        }
    }
}
