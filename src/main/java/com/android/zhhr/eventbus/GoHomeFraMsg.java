/*
 * Carries a homeIndex for the home fragment to switch to; toString prints "homeIndex=" followed by
 * the value.
 */
package com.android.zhhr.eventbus;

/**
 * Desc: 跳转首页Fragment
 */

public class GoHomeFraMsg {
    public int homeIndex;

    public GoHomeFraMsg(int homeIndex){
        this.homeIndex=homeIndex;
    }

    @Override
    public String toString() {
        return "homeIndex="+homeIndex;
    }
}
