/*
 * Claims one yearly reward: configId, set through the chained setter, is sent with the request to
 * name it.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * 领取年度签到奖励.
 */
public final class TaskYearRewardApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.TASK_YEAR_REWARD_URL;
    }

    private int configId;

    public TaskYearRewardApi setConfigId(int configId) {
        this.configId = configId;
        return this;
    }
}
