package com.android.zhhr.utils;

import android.util.Log;

/**
 * Logging under one tag; a null message is logged as "null".
 */
public class LogUtil {
    private static final String TAG = "zhhr";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
