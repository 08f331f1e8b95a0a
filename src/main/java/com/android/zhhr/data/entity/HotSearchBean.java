/*
 * Holds hot search terms: a status code, a message and SearchHot entries under data, each holding
 * mid and mname strings read through getters only.
 */
package com.android.zhhr.data.entity;

import java.util.List;

public class HotSearchBean {
    /** 1 means success (CodeUtils.isSuccess). */
    private int code;
    private String msg;
    /**
     * Stays null when unset.
     */
    private List<SearchHot> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<SearchHot> getData() {
        return data;
    }

    public static class SearchHot {
        private String mid;
        private String mname;

        public String getMid() {
            return mid;
        }

        public String getMname() {
            return mname;
        }
    }
}
