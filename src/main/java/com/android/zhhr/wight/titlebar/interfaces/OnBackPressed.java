package com.android.zhhr.wight.titlebar.interfaces;

import android.view.View;

/** The back button of a TitleBar was tapped. */
public interface OnBackPressed {
    void onBackPressed(View view);
}
