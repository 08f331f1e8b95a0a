/*
 * Describes a request to Url.TASK_COUPON_FINISHED_URL that carries one taskId, set through a
 * chained setter and null if skipped. The reply maps onto an empty Bean.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

public final class CouponTaskFinishedApi implements IRequestApi {

    private String taskId;

    @Override
    public String getApi() {
        return Url.TASK_COUPON_FINISHED_URL;
    }

    public CouponTaskFinishedApi setTaskId(String taskId) {
        this.taskId = taskId;
        return this;
    }

    public static final class Bean {

    }
}
