/*
 * Fetches home screen sections page by page from COMIC_HOME_LIST_URL, using page and size, both 0
 * unless set. The response Bean holds a list of ComicHomeData. Each ComicHomeData groups an
 * ArrayList of ComicBean with a type code, a recommendId, a modelId and a modelTitle. All of these
 * are copied in and out through plain accessors, with no checks.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;
import java.util.List;

public final class ComicHomeListApi implements IRequestApi {

    private int page;
    private int size;

    @Override
    public String getApi() {
        return Url.COMIC_HOME_LIST_URL;
    }

    public ComicHomeListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public ComicHomeListApi setSize(int size) {
        this.size = size;
        return this;
    }

    public static class Bean {
        /**
         * Declared as List while each section's comic field is an ArrayList, so setDatas accepts
         * any List implementation.
         */
        private List<ComicHomeData> datas;

        public List<ComicHomeData> getDatas() {
            return datas;
        }

        public void setDatas(List<ComicHomeData> datas) {
            this.datas = datas;
        }
    }

    public static class ComicHomeData {
        /**
         * Plain int code kept exactly as received; nothing in this class interprets it.
         */
        private int type;
        /**
         * Stays null unless parsing or setComic fills it, so check it before iterating.
         */
        private ArrayList<ComicBean> comic;

        private int recommendId;
        private int modelId;
        private String modelTitle;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public ArrayList<ComicBean> getComic() {
            return comic;
        }

        public void setComic(ArrayList<ComicBean> comic) {
            this.comic = comic;
        }

        public int getRecommendId() {
            return recommendId;
        }

        public void setRecommendId(int recommendId) {
            this.recommendId = recommendId;
        }

        public int getModelId() {
            return modelId;
        }

        public void setModelId(int modelId) {
            this.modelId = modelId;
        }

        public String getModelTitle() {
            return modelTitle;
        }

        public void setModelTitle(String modelTitle) {
            this.modelTitle = modelTitle;
        }
    }
}
