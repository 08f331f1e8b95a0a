/*
 * Describes a request, with no parameters, for whether the agent's withdrawal password has been
 * set. Its Bean has no fields.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * 代理提现密码设置状态 API
 */
public final class AgentPwdSetStatusApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.AGENT_WITHDRAWAL_PWD_SET_URL;
    }

    public static final class Bean {
    }
}
