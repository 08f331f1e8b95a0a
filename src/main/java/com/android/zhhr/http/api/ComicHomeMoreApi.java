/*
 * Pages through more comics for one home section at COMIC_HOME_MORE_URL, using page, id and size.
 * Bean collects the results in a list of ComicBean.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class ComicHomeMoreApi implements IRequestApi {
    private int page;
    private int id;
    private int size;

    @Override
    public String getApi() {
        return Url.COMIC_HOME_MORE_URL;
    }

    public ComicHomeMoreApi setPage(int page) {
        this.page = page;
        return this;
    }

    /**
     * setType stores its argument in the field id, so the value goes out under the name id; for
     * example, setType(3) sends id 3.
     */
    public ComicHomeMoreApi setType(int type) {
        this.id = type;
        return this;
    }

    public ComicHomeMoreApi setSize(int size) {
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
