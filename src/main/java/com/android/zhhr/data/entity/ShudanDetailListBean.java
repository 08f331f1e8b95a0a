/*
 * Wraps a reply whose list reuses ShudanListBean.ListBean rows, so those Serializable entries can
 * be passed on directly.
 */
package com.android.zhhr.data.entity;

import java.util.List;

public class ShudanDetailListBean {
    /** 1 means success (CodeUtils.isSuccess). */
    private int code;
    private String msg;
    private List<ShudanListBean.ListBean> list;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ShudanListBean.ListBean> getList() {
        return list;
    }
}
