/*
 * Describes the agent withdrawal request. It carries an int account type, the amount as a string
 * and the withdrawal password, and each is set through a setter that returns this.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * 代理申请提现 API
 */
public final class AgentPayoutsApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.AGENT_WITHDRAWAL_URL;
    }

    /** 账户类型 */
    private int type;

    /** 提现数额 */
    private String amount;

    /** 提现密码 */
    private String pwd;

    public AgentPayoutsApi setType(int type) {
        this.type = type;
        return this;
    }

    public AgentPayoutsApi setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public AgentPayoutsApi setPwd(String pwd) {
        this.pwd = pwd;
        return this;
    }

    public static final class Bean {

    }
}
