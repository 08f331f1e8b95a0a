/*
 * Wraps one comic's details: a status code, a message and a ComicBean under data, read through
 * getters only.
 */
package com.android.zhhr.data.entity;

import com.android.zhhr.http.api.ComicBean;

public class ComicDetailBean {
    /** 1 means success (CodeUtils.isSuccess). */
    private int code;
    private String msg;
    /**
     * Stays null until set.
     */
    private ComicBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ComicBean getData() {
        return data;
    }
}
