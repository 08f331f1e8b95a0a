/*
 * Carries a tab index and a registration channel string. toString prints only the index and leaves
 * out the channel.
 */
package com.android.zhhr.eventbus;

public class YongjinChangeChannelMsg {
    public int index;
    public String registerChannel;

    public YongjinChangeChannelMsg(int index,String registerChannel) {
        this.index = index;
        this.registerChannel = registerChannel;
    }

    @Override
    public String toString() {
        return "index=" + index;
    }
}
