package com.android.zhhr.data.entity;

/**
 * Legacy result of the ad-reward, sign-in, report, danmu and message calls: only code and msg.
 */
public class AdRewardsBean {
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
