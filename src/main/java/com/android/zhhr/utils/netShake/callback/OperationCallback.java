package com.android.zhhr.utils.netShake.callback;

/**
 * 自定义回调接口，用于传递操作触发事件
 */
public interface OperationCallback {
    /**
     * 操作触发时调用此方法
     */
    void onOperationTriggered();
}
