/*
 * Carries the current item index that picks the book-list column being edited.
 */
package com.android.zhhr.eventbus;

/**
 * Desc: 书单编辑区分栏位
 */

public class EditShudanMsg {

    public int currentItem;

    public EditShudanMsg(int currentItem){
        this.currentItem=currentItem;
    }
}
