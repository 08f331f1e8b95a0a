package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * 代理提现账户设置 API
 */
public final class AgentChangeAccountApi implements IRequestApi {

    /**
     * Describes the request that sets the agent withdrawal account. The request carries an
     * address, a USDT QR-code address and an int account type.
     */
    @Override
    public String getApi() {
        return Url.AGENT_WITHDRAWAL_ACCOUNT_URL;
    }
    
    /** 地址 */
    private String adr;

    /** usdt 二维码地址 */
    private String usdtUrl;

    /** 账户类型 */
    private int type;

    /**
     * setAddress writes the field named adr. All three setters return this so they can be chained.
     */
    public AgentChangeAccountApi setAddress(String adr) {
        this.adr = adr;
        return this;
    }

    public AgentChangeAccountApi setUsdtUrl(String usdtUrl) {
        this.usdtUrl = usdtUrl;
        return this;
    }

    public AgentChangeAccountApi setType(int type) {
        this.type = type;
        return this;
    }

    public static final class Bean {
    }
}
