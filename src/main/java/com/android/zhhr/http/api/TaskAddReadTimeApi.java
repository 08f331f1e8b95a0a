/*
 * Sends one long time value to the add-read-time task endpoint. The value is passed through
 * unchanged, and the empty Bean keeps no reply data.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 添加阅读时间
 */
public final class TaskAddReadTimeApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.TASK_ADD_READ_TIME_URL;
    }

    private long time;

    public TaskAddReadTimeApi setTime(long time) {
        this.time = time;
        return this;
    }

    /** Api 返回结果 */
    public final static class Bean {


    }
}
