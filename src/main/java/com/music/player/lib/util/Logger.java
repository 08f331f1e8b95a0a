package com.music.player.lib.util;

import android.util.Log;

/**
 * Log wrapper of the player library; {@link #setDebug(boolean)} false silences d, e still logs.
 */
public class Logger {

    private static boolean debug = true;

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
