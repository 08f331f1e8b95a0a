/*
 * Describes the request that saves parameters for one enterprise membership: its id, whether it is
 * open, the price and the commission. Unlike the other requests here, these fields are public, so
 * they can be set directly or through the chained setters.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * 代理设置中参数设置 API
 */
public final class AgentProxySetApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.AGENT_PROXY_SET_LIST_URL;
    }

    /** 企业会员 id */
    public String id;

    /** 是否开通 */
    public boolean isOpen;

    /** 会员收费 */
    public String price;

    /** 提成设置 */
    public String commission;


    public AgentProxySetApi setId(String id) {
        this.id = id;
        return this;
    }

    /**
     * setOpen writes the field isOpen and returns this.
     */
    public AgentProxySetApi setOpen(boolean open) {
        isOpen = open;
        return this;
    }

    public AgentProxySetApi setPrice(String price) {
        this.price = price;
        return this;
    }

    public AgentProxySetApi setCommission(String commission) {
        this.commission = commission;
        return this;
    }

    public static final class Bean {

    }
}
