package com.android.zhhr.data.entity;

public class ChildModelStatusBean {
    /** 1 means success (CodeUtils.isSuccess). */
    private int code;
    private String msg;
    /** 1 while child mode is on. */
    private int status;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }
}
