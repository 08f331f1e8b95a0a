/*
 * Reports whether this app's package name appears in any of four vendor-specific settings keys
 * that hold comma-separated package lists. isAppInHighRefreshWhitelist checks the keys in order
 * and stops at the first match. checkList reads each key from Settings.System, falls back to
 * Settings.Global, and treats a missing value or any exception as not listed.
 */
package com.android.zhhr.utils.refreshscreen;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public class RefreshRateWhitelistHelper {

    private static RefreshRateWhitelistHelper instance;

    private RefreshRateWhitelistHelper() {
    }

    public static RefreshRateWhitelistHelper getInstance() {
        if (instance == null) {
            synchronized (RefreshRateWhitelistHelper.class) {
                if (instance == null) {
                    instance = new RefreshRateWhitelistHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 检查不同的高刷名单
     */
    private static final String MIUI_HIGH_REFRESH_LIST = "display_high_refresh_app_list";
    private static final String COLOROS_HIGH_REFRESH_LIST = "high_refresh_rate_app_list";
    private static final String VIVO_HIGH_REFRESH_WHITELIST = "origin_high_frame_whitelist";
    private static final String EMUI_HIGH_REFRESH_LIST = "hw_high_refresh_rate_white_list";

    public boolean isAppInHighRefreshWhitelist(Context context) {
        String pkg = context.getPackageName();
        return checkList(context, MIUI_HIGH_REFRESH_LIST, pkg)
                || checkList(context, COLOROS_HIGH_REFRESH_LIST, pkg)
                || checkList(context, VIVO_HIGH_REFRESH_WHITELIST, pkg)
                || checkList(context, EMUI_HIGH_REFRESH_LIST, pkg);
    }

    private boolean checkList(Context context, String key, String pkg) {
        try {
            ContentResolver resolver = context.getContentResolver();
            String value = Settings.System.getString(resolver, key);
            // An empty System value falls back to Global, so a key stored in either table is
            // found.
            if (TextUtils.isEmpty(value)) {
                value = Settings.Global.getString(resolver, key);
            }
            if (TextUtils.isEmpty(value)) {
                return false;
            }
            // Each entry must equal the package exactly; spaces are not trimmed, so "a, b" holds "
            // b" and misses package b.
            List<String> list = Arrays.asList(value.split(","));
            return list.contains(pkg);
        } catch (Exception ignored) {
            // A failed read counts as not listed instead of propagating out of the log call.
            return false;
        }
    }
}
