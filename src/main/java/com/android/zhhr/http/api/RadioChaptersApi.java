/*
 * Lists the chapters of one radio: the id goes into the path rather than the parameters, and the
 * reply is read into a list of ComicChaptersApi.ComicChaptersBean entries.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 *    电台章节列表
 */
public final class RadioChaptersApi implements IRequestApi {

    public RadioChaptersApi() {

    }

    @HttpIgnore
    private String id;

    @Override
    public String getApi() {
        // For id 7 the path is the base URL followed by 7/chapters; if id is never set, the path
        // becomes null/chapters.
        return Url.RADIO_CHAPTER_LIST_URL + id +"/chapters";
    }

    public  RadioChaptersApi setId(String id){
        this.id = id;
        return this;
    }


    public final static class Bean {

        private ArrayList<ComicChaptersApi.ComicChaptersBean> datas;

        public ArrayList<ComicChaptersApi.ComicChaptersBean> getDatas() {
            return datas;
        }

        public void setDatas(ArrayList<ComicChaptersApi.ComicChaptersBean> datas) {
            this.datas = datas;
        }
    }
}
