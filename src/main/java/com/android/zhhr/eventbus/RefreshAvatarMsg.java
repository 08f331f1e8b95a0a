/*
 * Carries one string, msg, for the avatar refresh; toString prints "msg=" followed by the value.
 */
package com.android.zhhr.eventbus;

/**
 * Desc: 立即刷新头像缓存
 */

public class RefreshAvatarMsg {
    public String msg;

    public RefreshAvatarMsg(String msg){
        this.msg=msg;
    }

    @Override
    public String toString() {
        return "msg="+msg;
    }
}
