/*
 * Describes the request that sets the agent withdrawal password. The request has one field, pwd,
 * and setPwd returns this for chaining.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * 代理提现密码设置 API
 */
public final class AgentChangePwdApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.AGENT_WITHDRAWAL_PWD_URL;
    }

    /** 提现密码 */
    private String pwd;

    public AgentChangePwdApi setPwd(String pwd) {
        this.pwd = pwd;
        return this;
    }

    public static final class Bean {

    }
}
