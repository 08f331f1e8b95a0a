/*
 * Pages through comics related to one comic at COMIC_SIMILAR_URL, sending comicId, page and size,
 * and reads the results into Bean's ArrayList of ComicBean.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

public final class ComicRecommendByIdApi implements IRequestApi {
    private String comicId;
    private int page;
    private int size;


    @Override
    public String getApi() {
        return Url.COMIC_SIMILAR_URL;
    }

    /**
     * The three setters return this and can be chained in any order. If a setter is skipped, page
     * and size default to 0 and comicId stays null.
     */
    public ComicRecommendByIdApi setSize(int size) {
        this.size = size;
        return this;
    }

    public ComicRecommendByIdApi setPage(int page) {
        this.page = page;
        return this;
    }

    public ComicRecommendByIdApi setComicId(String comicId) {
        this.comicId = comicId;
        return this;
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
