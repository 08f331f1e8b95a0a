// Stand-in for com.shuyu.textutillib (rich-text library): told when the user types '@' or '#'.
package com.shuyu.textutillib.listener;

public interface OnEditTextUtilJumpListener {
    void notifyAt();

    void notifyTopic();
}
