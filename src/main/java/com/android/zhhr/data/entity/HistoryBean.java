/*
 * Holds a reading history: a status code, a message and ListBean entries, one per comic, with ids,
 * a name, a picture, a time, the newest and last-read chapter names and a chapter count.
 */
package com.android.zhhr.data.entity;

import java.util.List;

public class HistoryBean {
    /** 1 means success (CodeUtils.isSuccess). */
    private int code;
    private String msg;
    /**
     * Stays null when unset, so check it before iterating.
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

    /**
     * Every field except nums is a string and stays null when unset.
     */
    public static class ListBean {
        private String id;
        private String mid;
        private String name;
        private String pic;
        /**
         * Raw text; it is not parsed into a date here.
         */
        private String addtime;
        /** Name of the newest chapter. */
        private String newsName;
        /** Name of the chapter last read. */
        private String readName;
        /** Number of chapters. */
        private int nums;

        public String getId() {
            return id;
        }

        public String getMid() {
            return mid;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getNewsName() {
            return newsName;
        }

        public String getReadName() {
            return readName;
        }

        /**
         * An int, so it reads 0 both when there are no chapters and when the value is unset.
         */
        public int getNums() {
            return nums;
        }
    }
}
