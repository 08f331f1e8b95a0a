/*
 * Describes a paged comic list request to Url.COMIC_CATEGORY_LIST_URL, filtered by the category id
 * and the other values set through the chained setters. page and size are ints and default to 0.
 * The five String filters default to null when their setters are skipped. The reply's datas list
 * holds ComicBean items.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

public final class ComicSortListApi implements IRequestApi {

    /**
     * This is a String rather than a boolean, so whatever text the caller passes is sent
     * unchanged, and an unset value is null rather than false.
     */
    private String isManMode;
    private int page;
    private int size;
    private String id;//分类的ID
    private String status;
    private String sortType;
    private String country;

    @Override
    public String getApi() {
        return Url.COMIC_CATEGORY_LIST_URL;
    }

    public ComicSortListApi setCountry(String country) {
        this.country = country;
        return this;
    }

    public ComicSortListApi setIsManMode(String isManMode) {
        this.isManMode = isManMode;
        return this;
    }

    public ComicSortListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public ComicSortListApi setSize(int size) {
        this.size = size;
        return this;
    }

    public ComicSortListApi setId(String id) {
        this.id = id;
        return this;
    }

    public ComicSortListApi setStatus(String status) {
        this.status = status;
        return this;
    }

    public ComicSortListApi setSortType(String sortType) {
        this.sortType = sortType;
        return this;
    }

    /**
     * The response wrapper. datas starts null and holds only what the reply supplies.
     */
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
