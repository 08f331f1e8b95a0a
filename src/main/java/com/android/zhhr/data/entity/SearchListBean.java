/*
 * Holds a paged search reply whose rows carry an id, name, author, add time, picture and text. All
 * values are kept as strings and read through getters only. No setters exist, so only reflective
 * parsing fills them.
 */
package com.android.zhhr.data.entity;

import java.util.List;

public class SearchListBean {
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
        private String id;
        private String name;
        private String author;
        /**
         * Kept as raw text; nothing here parses it into a date.
         */
        private String addtime;
        /**
         * Stored as given; nothing here checks or completes it.
         */
        private String pic;
        private String text;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAuthor() {
            return author;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getPic() {
            return pic;
        }

        public String getText() {
            return text;
        }
    }
}
