/*
 * Carries an int type code so receivers know which circle view to refresh.
 */
package com.android.zhhr.eventbus;

public class RefreshCircleMsg {
    public int type;

    public RefreshCircleMsg(int type){
        this.type=type;
    }
}
