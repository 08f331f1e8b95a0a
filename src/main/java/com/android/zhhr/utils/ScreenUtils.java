package com.android.zhhr.utils;

import android.content.Context;

/**
 * Height of the status bar, from the system dimension "status_bar_height" (0 if there is none).
 */
public class ScreenUtils {
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
