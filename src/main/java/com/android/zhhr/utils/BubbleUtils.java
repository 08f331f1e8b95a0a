package com.android.zhhr.utils;

import android.content.res.Resources;

/**
 * Size conversion with the system display metrics (no context needed).
 */
public class BubbleUtils {
    public static int dp2px(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
