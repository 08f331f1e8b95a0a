/*
 * Data nests in levels: the response holds MobanDataBean modules, and each module holds
 * HomeBookBean books. HomeRandomBean reuses HomeBookBean for a fresh batch of one module. Every
 * level offers only getters.
 */
package com.android.zhhr.data.entity;

import java.util.List;

/**
 * Legacy home layout: one MobanDataBean per module, each with its books.
 */
public class HomeDataBean {
    /** 1 means success (CodeUtils.isSuccess). */
    private int code;
    private String msg;
    private List<MobanDataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<MobanDataBean> getData() {
        return data;
    }

    public static class MobanDataBean {
        private String id;
        private String title;
        /**
         * An int template number that reads 0 when unset; id and title are strings and stay null
         * instead.
         */
        private int mobanId;
        /**
         * Stays null when unset, so a module without books must be checked before iterating.
         */
        private List<HomeBookBean> list;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getMobanId() {
            return mobanId;
        }

        public List<HomeBookBean> getList() {
            return list;
        }

        /**
         * Shared with HomeRandomBean, so any change to it changes both responses.
         */
        public static class HomeBookBean {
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
}
