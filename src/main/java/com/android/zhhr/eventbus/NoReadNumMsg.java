/*
 * Pairs a type code with an unread count. toString prints type under the label id and noReadNum
 * under the label msg.
 */
package com.android.zhhr.eventbus;

/**
 * Desc: 未读消息数
 */

public class NoReadNumMsg {
    public int type,noReadNum;

    public NoReadNumMsg(int type,int noReadNum){
        this.type=type;
        this.noReadNum=noReadNum;
    }

    @Override
    public String toString() {
        return "id="+type+", msg=\'"+noReadNum;
    }
}
