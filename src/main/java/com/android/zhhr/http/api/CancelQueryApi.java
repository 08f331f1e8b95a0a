/*
 * Describes a parameterless request whose response holds a single boolean, isCancel, which reads
 * false when it is never set.
 */
package com.android.zhhr.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * 查询注销申请
 */
public final class CancelQueryApi implements IRequestApi{

    @Override
    public String getApi() {
        return "Url.CANCEL_APP_QUERY_URL";
    }

    public static final class Bean{
        private boolean isCancel;

        public boolean isCancel() {
            return isCancel;
        }

        public void setCancel(boolean cancel) {
            isCancel = cancel;
        }
    }
}
