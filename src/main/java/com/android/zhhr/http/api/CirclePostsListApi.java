/*
 * Requests one page of posts from the path in Url.CIRCLE_POSTS_LIST_URL. The page can be narrowed
 * by userId and id and ordered by sortType. Bean holds the total and the page's posts, parsed as
 * ComicCommentListApi.CommentBean items.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

public final class CirclePostsListApi implements IRequestApi {

    public static final class Bean {

        /**
         * Total across all pages; for example, 45 with size 20 means three pages.
         */
        private int total;

        private ArrayList<ComicCommentListApi.CommentBean> datas;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public ArrayList<ComicCommentListApi.CommentBean> getDatas() {
            return datas;
        }

        public void setDatas(ArrayList<ComicCommentListApi.CommentBean> datas) {
            this.datas = datas;
        }
    }

    /**
     * userId and id are independent filters, and either can be left null.
     */
    private String userId;

    /**
     * A raw int whose values are defined by the server, not here.
     */
    private int sortType;

    private String id;

    private int page;

    private int size;

    public CirclePostsListApi setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public CirclePostsListApi setSortType(int sortType) {
        this.sortType = sortType;
        return this;
    }

    public CirclePostsListApi setId(String id) {
        this.id = id;
        return this;
    }

    public CirclePostsListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public CirclePostsListApi setSize(int size) {
        this.size = size;
        return this;
    }

    @Override
    public String getApi() {
        return Url.CIRCLE_POSTS_LIST_URL;
    }
}
