/*
 * Holds a child-mode book list: a status code, a message and DataBean entries with an id, name,
 * text and picture. Unlike most list beans here, the list sits under data rather than list.
 */
package com.android.zhhr.data.entity;

import java.util.List;

public class ChildModeListBean {
    /** 1 means success (CodeUtils.isSuccess). */
    private int code;
    private String msg;
    /**
     * Stays null when unset, so check it before use.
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
        private String text;
        private String pic;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getText() {
            return text;
        }

        public String getPic() {
            return pic;
        }
    }
}
