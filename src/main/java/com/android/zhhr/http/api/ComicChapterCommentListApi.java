/*
 * Requests one page of a chapter's comments from the path in Url.COMMENT_CHAPTER_LIST_URL. Bean
 * holds the total and the page's comments as ComicCommentListApi.CommentBean items. Message and
 * root-comment ids of "0" are turned into null.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

public final class ComicChapterCommentListApi implements IRequestApi {

    public static final class Bean {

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
     * The parameter key is sort, even though the setter is named setSortType.
     */
    private int sort;

    private String chapterId;

    private int page;

    private int size;

    /**
     * Calls equals on value, so value must be non-null: "0" becomes null and any other id, such as
     * "12", is kept.
     */
    public ComicChapterCommentListApi setMessageId(String value) {
        messageId = value.equals("0") ? null : value;
        return this;
    }

    /**
     * Same rule as setMessageId; a null argument throws NullPointerException before anything is
     * stored.
     */
    public ComicChapterCommentListApi setRootCommentId(String value) {
        rootCommentId = value.equals("0") ? null : value;
        return this;
    }

    public ComicChapterCommentListApi setSortType(int sortType) {
        this.sort = sortType;
        return this;
    }

    public ComicChapterCommentListApi setChapterId(String chapterId) {
        this.chapterId = chapterId;
        return this;
    }

    /**
     * page and size are sent as given, with no bounds check here.
     */
    public ComicChapterCommentListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public ComicChapterCommentListApi setSize(int size) {
        this.size = size;
        return this;
    }

    @Override
    public String getApi() {
        return Url.COMMENT_CHAPTER_LIST_URL;
    }
}
