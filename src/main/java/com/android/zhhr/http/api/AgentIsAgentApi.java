/*
 * Describes a request, with no parameters, that asks whether the current user is an agent. Its
 * Bean has no fields.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * 代理查询是否是代理 API
 */
public final class AgentIsAgentApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.AGENT_IS_AGENT_URL;
    }

    public static final class Bean {
    }
}
