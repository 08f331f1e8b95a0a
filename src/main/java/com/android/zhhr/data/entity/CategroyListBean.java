/*
 * Holds a category listing response: a status code, a message and ListBean comics, each with an
 * id, name, author, text and picture. All are kept as strings and read through getters only.
 */
package com.android.zhhr.data.entity;

import java.util.List;

public class CategroyListBean {
    /** 1 means success (CodeUtils.isSuccess). */
    private int code;
    private String msg;
    /**
     * A reference that stays null until set, so check it before looping.
     */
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
        private String id;
        private String name;
        private String author;
        private String text;
        private String pic;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAuthor() {
            return author;
        }

        public String getText() {
            return text;
        }

        public String getPic() {
            return pic;
        }
    }
}
