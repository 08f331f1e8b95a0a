/*
 * Carries one string, msg; toString prints it as "msg=" followed by the value.
 */
package com.android.zhhr.eventbus;

/**
 * Desc: 发布——是否登录标识
 */

public class FabuMsg {
    public String msg;

    public FabuMsg(String msg){
        this.msg=msg;
    }

    @Override
    public String toString() {
        return "msg="+msg;
    }
}
