/*
 * Carries one string, msg, for the image address update; toString prints "msg=" followed by the
 * value.
 */
package com.android.zhhr.eventbus;

/**
 * Desc: 通知原图地址更新
 */

public class UpLoadUrlMsg {
    public String msg;

    public UpLoadUrlMsg(String msg){
        this.msg=msg;
    }

    @Override
    public String toString() {
        return "msg="+msg;
    }
}
