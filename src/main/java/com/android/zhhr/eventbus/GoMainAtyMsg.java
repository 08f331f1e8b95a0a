/*
 * Carries a homeIndex for the main activity; toString prints "homeIndex=" followed by the value.
 */
package com.android.zhhr.eventbus;

/**
 * Desc: 跳转MainAty
 */

public class GoMainAtyMsg {
    public int homeIndex;

    public GoMainAtyMsg(int homeIndex){
        this.homeIndex=homeIndex;
    }

    @Override
    public String toString() {
        return "homeIndex="+homeIndex;
    }
}
