/*
 * A message with no fields; receiving it is the whole signal.
 */
package com.android.zhhr.eventbus;

/**
 * Desc: 刷新圈子轮播图
 */

public class RefreshCircleAdMsg {
    public RefreshCircleAdMsg(){

    }
}
