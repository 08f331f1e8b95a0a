package com.android.zhhr.data.entity;

import java.util.List;

public class ReadDetailBean {
    /** 1 means success (CodeUtils.isSuccess). */
    private int code;
    private String msg;
    /** Page image addresses of the chapter. */
    private List<String> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }
}
