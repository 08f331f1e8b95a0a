/*
 * Holds a grade table: a status code, a message and DataBean entries with an id, name and exp,
 * read through getters only.
 */
package com.android.zhhr.data.entity;

import java.util.List;

public class GradeBean {
    /** 1 means success (CodeUtils.isSuccess). */
    private int code;
    private String msg;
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
        /**
         * Stays 0 when unset, unlike the string fields, which stay null.
         */
        private int exp;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getExp() {
            return exp;
        }
    }
}
