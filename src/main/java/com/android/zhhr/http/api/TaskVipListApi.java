/*
 * Requests the VIP task list from Url.TASK_VIP_LIST_URL without parameters; the reply maps into an
 * empty Bean.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * Description: 获取vip相关任务列表
 */
public final class TaskVipListApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.TASK_VIP_LIST_URL;
    }

    public static final class Bean {


    }
}
