package com.android.zhhr.data.entity;

public class ProtocoBean {
    /** 1 means success (CodeUtils.isSuccess). */
    private int code;
    /** Protocol text (HTML). */
    private String txt;

    public int getCode() {
        return code;
    }

    public String getTxt() {
        return txt;
    }
}
