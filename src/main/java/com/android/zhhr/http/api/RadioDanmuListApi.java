/*
 * Loads the bullet comments for a radio. radioId is marked @HttpIgnore and only forms the path,
 * while chapterId is sent as a parameter. The reply is read into a list of
 * ComicChapterDetailApi.DanmuBean.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 *    电台弹幕列表
 */

public final class RadioDanmuListApi implements IRequestApi {
    private String chapterId;

    @HttpIgnore
    private String radioId;

    @Override
    public String getApi() {
        // For radioId 9 the path is the base URL followed by 9/bullets; if radioId is never set,
        // "null" appears in the path.
        return Url.RADIO_DANMU_LIST_URL + radioId + "/bullets";
    }

    public RadioDanmuListApi setRadioId(String value) {
        this.radioId = value;
        return this;
    }

    public RadioDanmuListApi setChapterId(String value) {
        this.chapterId = value;
        return this;
    }

    public final static class Bean {

        private ArrayList<ComicChapterDetailApi.DanmuBean> datas;

        public ArrayList<ComicChapterDetailApi.DanmuBean> getDatas() {
            return datas;
        }

        public void setDatas(ArrayList<ComicChapterDetailApi.DanmuBean> datas) {
            this.datas = datas;
        }
    }

}
