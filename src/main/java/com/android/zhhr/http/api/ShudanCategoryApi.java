/*
 * Fetches the book list category tags for one type, reusing ComicSortTitleApi.SortTitleBean for
 * each id and title item.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 * 书单分类标签.
 */
public final class ShudanCategoryApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.SHUDAN_CATEGORY_URL;
    }

    /** 1 comic, 2 audio drama */
    private int type;

    /**
     * If never called, type stays 0, which matches neither value listed in the field comment.
     */
    public ShudanCategoryApi setType(int type) {
        this.type = type;
        return this;
    }

    public static final class Bean {
        private ArrayList<ComicSortTitleApi.SortTitleBean> datas;

        public ArrayList<ComicSortTitleApi.SortTitleBean> getDatas() {
            return datas;
        }
    }
}
