/*
 * Asks COMIC_HOME_RANDOM_URL for size comics for one section, without paging, and reads them into
 * Bean's list of ComicBean.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class ComicHomeRandomApi implements IRequestApi {
    private int id;
    private int size;

    @Override
    public String getApi() {
        return Url.COMIC_HOME_RANDOM_URL;
    }

    /**
     * As in ComicHomeMoreApi, setType writes the id field, so the value goes out as id.
     */
    public ComicHomeRandomApi setType(int type) {
        this.id = type;
        return this;
    }

    public ComicHomeRandomApi setSize(int size) {
        this.size = size;
        return this;
    }

    public static class Bean {
        private List<ComicBean> datas;

        public List<ComicBean> getDatas() {
            return datas;
        }

        public void setDatas(List<ComicBean> datas) {
            this.datas = datas;
        }
    }
}
