/*
 * Requests one page of topics from the path in Url.CIRCLE_HOT_TOPIC_URL, optionally filtered by
 * name. The reply's list is parsed into CircleTopicBean items inside Bean.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.android.zhhr.http.bean.CircleTopicBean;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

public final class CircleHotTopicListApi implements IRequestApi {

    /**
     * Holds only the list; there is no total count in the reply model.
     */
    public static final class Bean {

        private ArrayList<CircleTopicBean> datas;

        public ArrayList<CircleTopicBean> getDatas() {
            return datas;
        }

        public void setDatas(ArrayList<CircleTopicBean> datas) {
            this.datas = datas;
        }
    }

    /**
     * Stays null when the caller skips setName.
     */
    private String name;

    private int page;

    private int size;

    public CircleHotTopicListApi setName(String name) {
        this.name = name;
        return this;
    }

    public CircleHotTopicListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public CircleHotTopicListApi setSize(int size) {
        this.size = size;
        return this;
    }

    @Override
    public String getApi() {
        return Url.CIRCLE_HOT_TOPIC_URL;
    }
}
