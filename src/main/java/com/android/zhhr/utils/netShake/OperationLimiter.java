/*
 * Throttles an action so the callback runs on the main thread at most about once per three-second
 * window. Passing calls post one shared Runnable to a main-looper Handler, which runs the callback
 * and stamps the time again; calls inside the window are dropped, not queued.
 */
package com.android.zhhr.utils.netShake;

import android.os.Handler;
import android.os.Looper;

import com.android.zhhr.utils.netShake.callback.OperationCallback;

public class OperationLimiter {
    private static final long TRIGGER_INTERVAL_MILLIS = 3000; // 3秒

    private OperationCallback callback; // 回调接口

    private long lastTriggerTime; // 上次触发的时间
    private Handler handler = new Handler(Looper.getMainLooper()); // 主线程Handler，用于在主线程上执行任务
    private Runnable operationRunnable = new Runnable() {
        @Override
        public void run() {
            // 触发操作
            if (callback != null) {
                callback.onOperationTriggered();
            }
            lastTriggerTime = System.currentTimeMillis(); // 记录触发时间
        }
    };

    /**
     * 设置回调接口
     *
     * @param callback 回调接口实例
     */
    public void setOperationCallback(OperationCallback callback) {
        this.callback = callback;
    }

    public void triggerOperationIfNeeded() {
        long currentTime = System.currentTimeMillis();
        // Zero means never triggered. Example: calls at 10000 ms (passes), 12000 (dropped, 2000 <
        // 3000) and 13000 (passes, 3000 >= 3000).
        if (lastTriggerTime == 0 || currentTime - lastTriggerTime >= TRIGGER_INTERVAL_MILLIS) {
            handler.post(operationRunnable);
            lastTriggerTime = currentTime;
        }
    }
}
