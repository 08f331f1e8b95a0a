/*
 * Carries the new seeType, the viewing permission for the circle.
 */
package com.android.zhhr.eventbus;

/**
 * Desc: 通知变更圈子可查看权限
 */

public class RefreshCirclePermissionMsg {
    public int seeType;

    public RefreshCirclePermissionMsg(int seeType){
        this.seeType=seeType;
    }
}
