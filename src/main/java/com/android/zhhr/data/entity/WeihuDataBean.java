package com.android.zhhr.data.entity;

public class WeihuDataBean {
    /** 1 means success (CodeUtils.isSuccess). */
    private int code;
    /** Maintenance notice shown by WeihuActivity. */
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
