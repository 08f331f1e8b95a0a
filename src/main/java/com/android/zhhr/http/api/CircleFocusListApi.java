/*
 * Requests one page of entries for an id from the path in Url.CIRCLE_FOCUS_LIST_URL. The reply's
 * list is parsed into Bean as ComicCommentListApi.CommentBean items.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

public final class CircleFocusListApi implements IRequestApi {

    /**
     * Has only datas and no total, so callers must judge the end of paging by page size.
     */
    public static final class Bean {

        private ArrayList<ComicCommentListApi.CommentBean> datas;

        public ArrayList<ComicCommentListApi.CommentBean> getDatas() {
            return datas;
        }

        public void setDatas(ArrayList<ComicCommentListApi.CommentBean> datas) {
            this.datas = datas;
        }
    }

    private String id;

    /**
     * page and size are ints, so unset values are sent as 0.
     */
    private int page;

    private int size;

    public CircleFocusListApi setId(String id) {
        this.id = id;
        return this;
    }

    public CircleFocusListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public CircleFocusListApi setSize(int size) {
        this.size = size;
        return this;
    }

    @Override
    public String getApi() {
        return Url.CIRCLE_FOCUS_LIST_URL;
    }
}
