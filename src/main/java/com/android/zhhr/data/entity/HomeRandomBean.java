package com.android.zhhr.data.entity;

import java.util.List;

/**
 * Another batch of books for one home module ("换一批").
 */
public class HomeRandomBean {
    /** 1 means success (CodeUtils.isSuccess). */
    private int code;
    private String msg;
    private List<HomeDataBean.MobanDataBean.HomeBookBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<HomeDataBean.MobanDataBean.HomeBookBean> getData() {
        return data;
    }
}
