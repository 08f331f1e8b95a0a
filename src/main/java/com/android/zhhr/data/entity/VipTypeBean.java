/*
 * Holds a reply listing VIP plans. Each plan has an id, a name, a second name and a price, and all
 * of them are strings. The fields are read-only and filled reflectively.
 */
package com.android.zhhr.data.entity;

import java.util.List;

public class VipTypeBean {
    /** 1 means success (CodeUtils.isSuccess). */
    private int code;
    private String msg;
    /**
     * Null unless filled; check it before iterating.
     */
    private List<ViplistBean> viplist;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ViplistBean> getViplist() {
        return viplist;
    }

    public static class ViplistBean {
        private String id;
        private String name;
        private String fname;
        /**
         * The price is kept as text, so arithmetic needs parsing first. Parsing fails if the text
         * is not numeric.
         */
        private String rmb;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getFname() {
            return fname;
        }

        public String getRmb() {
            return rmb;
        }
    }
}
