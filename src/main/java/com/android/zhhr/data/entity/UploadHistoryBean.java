/*
 * Carries only a status code and message; the reply has no payload to read.
 */
package com.android.zhhr.data.entity;

public class UploadHistoryBean {
    /** 1 means success (CodeUtils.isSuccess). */
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
