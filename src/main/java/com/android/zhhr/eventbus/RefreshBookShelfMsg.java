/*
 * Carries an int inType that tells receivers which shelf to refresh.
 */
package com.android.zhhr.eventbus;

/**
 * Desc: 刷新
 */

public class RefreshBookShelfMsg {

    public int inType;

    public RefreshBookShelfMsg(int inType){
        this.inType=inType;
    }
}
