/*
 * Sends a bare request with no parameters to Url.TASK_SUPPORT_URL and reads the reply into an
 * empty Bean.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

public final class TaskSupportFinishedApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.TASK_SUPPORT_URL;
    }

    public static final class Bean {


    }

}
