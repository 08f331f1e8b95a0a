/*
 * Carries an int inType; receivers use it to pick which view leaves edit mode.
 */
package com.android.zhhr.eventbus;

/**
 * Desc: 取消编辑状态
 */

public class EditCollectionClearStatusMsg {

    public int inType;

    public EditCollectionClearStatusMsg(int inType){
        this.inType=inType;
    }
}
