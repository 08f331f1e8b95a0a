/*
 * Carries the index of the current item for history editing.
 */
package com.android.zhhr.eventbus;

/**
 * Desc: 开启编辑状态
 */

public class EditHistoryMsg {

    public int currentItem;

    public EditHistoryMsg(int currentItem){
        this.currentItem=currentItem;
    }
}
