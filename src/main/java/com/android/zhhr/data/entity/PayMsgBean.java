package com.android.zhhr.data.entity;

public class PayMsgBean {
    /** 1 means success (CodeUtils.isSuccess). */
    private int code;
    private String msg;
    /** Pay address or order text. */
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
