/*
 * Holds payment records: a status code, a message and ListBean entries with text, rmb and addtime,
 * all strings read through getters only.
 */
package com.android.zhhr.data.entity;

import java.util.List;

public class PayRecordBean {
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

    public static class ListBean {
        private String text;
        /**
         * A string, so parse it before any arithmetic and handle empty or bad text there.
         */
        private String rmb;
        private String addtime;

        public String getText() {
            return text;
        }

        public String getRmb() {
            return rmb;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
