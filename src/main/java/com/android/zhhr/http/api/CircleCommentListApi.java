/*
 * Requests one page of comments under a post from the path in Url.CIRCLE_POSTS_COMMENT_LIST_URL.
 * Bean holds the total count and the page's comments, reusing ComicCommentListApi.CommentBean. The
 * message and root-comment setters normalize a "0" id to null, so callers can pass the id straight
 * from a model where "0" means none.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

public final class CircleCommentListApi implements IRequestApi {

    public static final class Bean {

        /**
         * Count reported by the server, which can exceed datas.size() when more pages remain.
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

    private String messageId;

    private String rootCommentId;

    /**
     * Passed as a raw int; its meaning is set by the server, not by this class.
     */
    private int sortType;

    private String postId;

    private int page;

    private int size;

    /**
     * Both null and "0" become null, so setMessageId("0") and setMessageId(null) leave the same
     * state; "15" is stored as "15".
     */
    public CircleCommentListApi setMessageId(String value) {
        if (value == null || value.equals("0")) {
            messageId = null;
        } else {
            messageId = value;
        }
        return this;
    }

    /**
     * Same normalization as setMessageId: for example, "0" for a top-level list clears the root id
     * instead of sending it.
     */
    public CircleCommentListApi setRootCommentId(String value) {
        if (value == null || value.equals("0")) {
            rootCommentId = null;
        } else {
            rootCommentId = value;
        }
        return this;
    }

    public CircleCommentListApi setSortType(int sortType) {
        this.sortType = sortType;
        return this;
    }

    /**
     * Despite its name, this setter stores its argument in postId.
     */
    public CircleCommentListApi setComicId(String postId) {
        this.postId = postId;
        return this;
    }

    public CircleCommentListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public CircleCommentListApi setSize(int size) {
        this.size = size;
        return this;
    }

    @Override
    public String getApi() {
        return Url.CIRCLE_POSTS_COMMENT_LIST_URL;
    }
}
