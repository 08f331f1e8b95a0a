package com.android.zhhr.wight.titlebar.interfaces;

import android.view.View;

/** The right-hand button of a TitleBar was tapped. */
public interface OnRightButtonPressed {
    void onRightButtonPressed(View view);
}
