/*
 * Fetches the comic genre categories without sending any parameters; the response's datas list
 * holds id and title pairs as SortTitleBean.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * 漫画题材分类.
 */
public final class ComicSortTitleApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.COMIC_SORT_TITLE_URL;
    }

    public static final class Bean {
        private List<SortTitleBean> datas;

        public List<SortTitleBean> getDatas() {
            return datas;
        }
    }

    /**
     * Unlike most beans here it has setters, so entries can be created or changed outside JSON
     * parsing; ShudanCategoryApi reuses it for its items.
     */
    public static final class SortTitleBean {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
