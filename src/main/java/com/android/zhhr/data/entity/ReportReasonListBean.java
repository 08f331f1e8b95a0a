/*
 * Holds a reply listing report reasons as id and name pairs, next to the status code and message.
 * The fields have no setters, so only reflective parsing fills them.
 */
package com.android.zhhr.data.entity;

import java.util.List;

public class ReportReasonListBean {
    /** 1 means success (CodeUtils.isSuccess). */
    private int code;
    private String msg;
    /**
     * Null unless filled, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
