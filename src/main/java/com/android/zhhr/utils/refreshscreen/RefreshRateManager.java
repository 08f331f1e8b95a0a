/*
 * Logs whether the app's package sits in any vendor high-refresh list, then asks RefreshRateHelper
 * for the highest refresh rate for the activity. The whitelist result is only logged, and the
 * request is made either way.
 */
package com.android.zhhr.utils.refreshscreen;

import android.app.Activity;
import android.util.Log;

/**
 * 刷新率管理器
 *
 */
public class RefreshRateManager {
    private static final String TAG = "RefreshRateManager";
    private static RefreshRateManager instance;

    private RefreshRateManager() {}

    public static RefreshRateManager getInstance() {
        if (instance == null) {
            synchronized (RefreshRateManager.class) {
                if (instance == null) {
                    instance = new RefreshRateManager();
                }
            }
        }
        return instance;
    }

    public void apply(Activity activity) {
        if (activity == null) {
            return;
        }

        // 打印当前应用包名及是否在高刷白名单中
        Log.i(TAG, "Package = " + activity.getPackageName()
                + " | High-refresh whitelist = "
                + RefreshRateWhitelistHelper.getInstance().isAppInHighRefreshWhitelist(activity));

        // 申请最高刷新率
        RefreshRateHelper.getInstance().applyMaxRefreshRate(activity);
        // This logs even when applyMaxRefreshRate returned early without a display or mode.
        Log.i(TAG, "Highest refresh rate applied. (Request only, system may limit)");

    }
}
