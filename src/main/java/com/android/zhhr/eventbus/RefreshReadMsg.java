/*
 * Carries a type code and its new unread count, which is set once in the constructor.
 */
package com.android.zhhr.eventbus;

/**
 * Desc: 刷新未读消息数
 */

public class RefreshReadMsg {
    public int type,noReadNum;

    public RefreshReadMsg (int type,int noReadNum ) {
        this.noReadNum = noReadNum;
        this.type = type;
    }
}
