/*
 * Carries the index of the current item; it is set once at construction.
 */
package com.android.zhhr.eventbus;

/**
 * Desc: 开启编辑状态
 */

public class EditCollectionMsg {

    public int currentItem;

    public EditCollectionMsg(int currentItem){
        this.currentItem=currentItem;
    }
}
