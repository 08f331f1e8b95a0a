/*
 * Describes the request for the agent modes that an enterprise membership can be upgraded to. It
 * takes one int membership id through a setter that returns this.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * 代理查询当前企业会员可升级的代理模式 API
 */
public final class AgentLevelUpApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.AGENT_LEVEL_LIST_URL;
    }
    
    /** 企业会员 id */
    private int id;

    public AgentLevelUpApi setId(int id) {
        this.id = id;
        return this;
    }

    public static final class Bean {

    }
}
