package com.android.zhhr.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * A short toast, skipped when the same text was shown less than two seconds ago or is empty.
 */
public class ToastUtil {
    private static String sLastText;
    private static long sLastTime;

    public static void showToastIfNecessary(Context context, String text) {
        if (context == null || text == null || text.isEmpty()) {
            return;
        }
        long now = System.currentTimeMillis();
        if (text.equals(sLastText) && now - sLastTime < 2000) {
            return;
        }
        sLastText = text;
        sLastTime = now;
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
