package com.android.zhhr.data.entity;

import java.io.Serializable;
import java.util.List;

public class ShudanListBean {
    /** 1 means success (CodeUtils.isSuccess). */
    private int code;
    private String msg;
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Passed to the comic picker as a Serializable extra.
     */
    public static class ListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /** Id of the entry in the book list. */
        private String id;
        /** Id of the comic. */
        private String mid;

        public String getId() {
            return id;
        }

        public String getMid() {
            return mid;
        }
    }
}
