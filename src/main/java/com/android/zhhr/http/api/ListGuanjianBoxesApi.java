/*
 * Fetches the pendant list without parameters. The reply's datas reuses
 * ListAvatarBoxesApi.HeaderBean, so pendant items are parsed with the same fields as those
 * entries, and a change to that class affects both lists.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 * des 挂件列表
 */
public final class ListGuanjianBoxesApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.CIRCLE_PENDANT_LIST_URL;
    }


    /**
     * 服务器返回的Bean格式
     */
    public static final class Bean {

        private ArrayList<ListAvatarBoxesApi.HeaderBean> datas;

        public ArrayList<ListAvatarBoxesApi.HeaderBean> getDatas() {
            return datas;
        }

        public void setDatas(ArrayList<ListAvatarBoxesApi.HeaderBean> datas) {
            this.datas = datas;
        }
    }
}
