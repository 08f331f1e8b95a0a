package com.android.zhhr.data.entity;

/**
 * Legacy ad-key response: the app key and ad slot ids in data.
 */
public class AdKeyBean {
    /** 1 means success (CodeUtils.isSuccess). */
    private int code;
    private String msg;
    private AdKeyDeatailBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public AdKeyDeatailBean getData() {
        return data;
    }
}
