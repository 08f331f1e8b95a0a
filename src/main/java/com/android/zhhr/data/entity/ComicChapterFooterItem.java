/*
 * Extends the chapter bean with three footer values: a last-item flag, a comment total and a list
 * of comment beans. Each has a plain getter and setter, and no constructor sets them.
 */
package com.android.zhhr.data.entity;

import com.android.zhhr.http.api.ComicCommentListApi;

import java.util.ArrayList;

/**
 * 章节的footer item
 */
public class ComicChapterFooterItem extends ComicChaptersBean {
    /*
    是否是最后一项
     */
    private boolean isLastItem;

    /*
    总共评论数
     */
    private int totalComment;

    /*
    评论列表
     */
    private ArrayList<ComicCommentListApi.CommentBean> commentList;


    public boolean isLastItem() {
        return isLastItem;
    }

    public void setLastItem(boolean lastItem) {
        isLastItem = lastItem;
    }

    /**
     * Defaults to 0 and is set separately from the list, so it need not match the size of
     * commentList.
     */
    public int getTotalComment() {
        return totalComment;
    }

    public void setTotalComment(int totalComment) {
        this.totalComment = totalComment;
    }

    /**
     * Returns the stored list itself, or null if setCommentList was never called, so callers
     * should check for null before iterating.
     */
    public ArrayList<ComicCommentListApi.CommentBean> getCommentList() {
        return commentList;
    }

    public void setCommentList(ArrayList<ComicCommentListApi.CommentBean> commentList) {
        this.commentList = commentList;
    }
}
