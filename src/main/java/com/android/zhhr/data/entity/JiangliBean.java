package com.android.zhhr.data.entity;

/**
 * Reward-video settings of the user.
 */
public class JiangliBean {
    /** 1 means success (CodeUtils.isSuccess). */
    private int code;
    private String msg;
    private UserBean user;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        /** Length of one reward video in seconds. */
        private int shichang;
        /** Seconds to wait between two videos. */
        private int jiange;
        /** Most videos a day. */
        private int guankan;

        public int getShichang() {
            return shichang;
        }

        public int getJiange() {
            return jiange;
        }

        public int getGuankan() {
            return guankan;
        }
    }
}
