/*
 * Fetches a page of circle category titles, with Bean wrapping the list. CircleTitleBean has
 * setters on every field, so entries can be built locally as well as parsed.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 * 圈子分类标题. CircleTitleBean also serves the screens' own tab lists.
 */
public final class CircleTitleApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.CIRCLE_TITLE_URL;
    }

    /**
     * Sent as paging parameters; 0 when not set.
     */
    private int page;
    private int size;

    public CircleTitleApi setPage(int page) {
        this.page = page;
        return this;
    }

    public CircleTitleApi setSize(int size) {
        this.size = size;
        return this;
    }

    public static final class Bean {
        private ArrayList<CircleTitleBean> datas;

        public ArrayList<CircleTitleBean> getDatas() {
            return datas;
        }
    }

    public static final class CircleTitleBean {
        private String id;
        private String name;
        /**
         * Ordering key from the server; nothing here sorts the list by it.
         */
        private int sort;
        /**
         * Selection state, false after parsing when the key is absent and changed through
         * setSelect.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
