/*
 * Holds the detail of one item: a status code, a message and a DataBean with an id, title and
 * content, read through getters only.
 */
package com.android.zhhr.data.entity;

public class NoReadDetailBean {
    /** 1 means success (CodeUtils.isSuccess). */
    private int code;
    private String msg;
    /**
     * A single object, not a list; it stays null when unset.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String content;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
