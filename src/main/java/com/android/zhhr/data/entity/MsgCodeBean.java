package com.android.zhhr.data.entity;

public class MsgCodeBean {
    /** 1 means success (CodeUtils.isSuccess). */
    private int code;
    private String msg;
    /** Text of the answer (sent code, notice text). */
    private String data;
    /** Official site given with a notice. */
    private String host;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }

    public String getHost() {
        return host;
    }
}
