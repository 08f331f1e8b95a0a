/*
 * Carries one boolean flag, isClear, which is fixed when the message is built.
 */
package com.android.zhhr.eventbus;

/**
 * Desc:  绘本，漫画传递，清除activity
 */

public class ClearReadMsg {
    public boolean isClear;
    public ClearReadMsg(boolean isClear){
        this.isClear=isClear;
    }
}
