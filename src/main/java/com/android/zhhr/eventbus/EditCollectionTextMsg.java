/*
 * Carries the text to show in edit mode together with an int bookType that tells receivers which
 * list it belongs to.
 */
package com.android.zhhr.eventbus;

/**
 * Desc:  开启编辑状态  (是否全选显示文案)
 */

public class EditCollectionTextMsg {

    public String text;
    public int bookType;

    public EditCollectionTextMsg(String text,int bookType){
        this.text=text;
        this.bookType=bookType;
    }
}
