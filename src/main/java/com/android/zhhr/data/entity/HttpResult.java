package com.android.zhhr.data.entity;

/**
 * Envelope of a legacy response whose payload type varies.
 */
public class HttpResult<T> {
    /** 1 means success (CodeUtils.isSuccess). */
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
