/*
 * Holds a page of comment messages: a status code, a message and CommentMsgApi.CommentMsgBean
 * items under list, all read through getters.
 */
package com.android.zhhr.data.entity;

import com.android.zhhr.http.api.CommentMsgApi;

import java.util.List;

public class CommentMsgListBean {
    /** 1 means success (CodeUtils.isSuccess). */
    private int code;
    private String msg;
    private List<CommentMsgApi.CommentMsgBean> list;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<CommentMsgApi.CommentMsgBean> getList() {
        return list;
    }
}
