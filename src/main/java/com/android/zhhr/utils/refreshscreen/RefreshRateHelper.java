/*
 * Asks an activity's window to prefer the display mode with the highest refresh rate that the
 * display reports. applyMaxRefreshRate gets the Display (from the activity on API 31 and above,
 * from the WindowManager below), passes its supported modes to findBestMode, and writes the
 * winning mode id into the window's layout params. preferredDisplayModeId is only a preference,
 * and the system may still choose another mode. A missing activity, window, display or mode leaves
 * the window unchanged.
 */
package com.android.zhhr.utils.refreshscreen;

import android.app.Activity;
import android.os.Build;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

/**
 * 刷新率帮助类
 *
 */
public class RefreshRateHelper {

    private static RefreshRateHelper instance;

    private RefreshRateHelper() {}

    /**
     * Creates the shared instance on first call; the helper keeps no per-activity state, so every
     * caller can use the same object.
     */
    public static RefreshRateHelper getInstance() {
        if (instance == null) {
            synchronized (RefreshRateHelper.class) {
                if (instance == null) {
                    instance = new RefreshRateHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 尝试为当前 Activity 应用最大刷新率
     * Android 12 (API 31) 及以上使用 Activity.getDisplay()，
     * 低版本使用 WindowManager.getDefaultDisplay()
     *
     * @param activity 要应用刷新率的 Activity 实例
     */
    public void applyMaxRefreshRate(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12+ 使用 Activity.getDisplay()
            Display display = activity.getDisplay(); // 直接使用 Activity 的方法
            if (display == null) {
                return;
            }
            Display.Mode[] modes = display.getSupportedModes();
            Display.Mode bestMode = findBestMode(modes);

            if (bestMode != null) {
                // The params are read, changed and passed back, because the window only applies a
                // new mode id once setAttributes is called.
                WindowManager.LayoutParams params = window.getAttributes();
                params.preferredDisplayModeId = bestMode.getModeId();
                window.setAttributes(params);
            }
        } else {
            // Android 12 以下使用 WindowManager.getDefaultDisplay()
            Display display = activity.getWindowManager().getDefaultDisplay(); // 注意：getDefaultDisplay() 已弃用
            if (display == null) {
                return;
            }
            Display.Mode[] modes = display.getSupportedModes();
            Display.Mode bestMode = findBestMode(modes);

            if (bestMode != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.preferredDisplayModeId = bestMode.getModeId();
                window.setAttributes(params);
            }
        }
    }

    /**
     * 从可用的显示模式中找出刷新率最高的模式
     *
     * @param modes 可用的显示模式数组
     * @return 刷新率最高的 Mode，如果 modes 为 null 或为空则返回 null
     */
    private Display.Mode findBestMode(Display.Mode[] modes) {
        if (modes == null) {
            return null;
        }
        Display.Mode bestMode = null;
        for (Display.Mode mode : modes) {
            // Strict greater-than keeps the first of equal-rate modes, so rates 60, 120, 120 yield
            // the first 120 Hz mode; an empty array yields null.
            if (bestMode == null || mode.getRefreshRate() > bestMode.getRefreshRate()) {
                bestMode = mode;
            }
        }
        return bestMode;
    }
}
