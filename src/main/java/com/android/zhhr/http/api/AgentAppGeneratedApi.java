/*
 * Describes the request that generates an agent app. getApi returns the endpoint constant from
 * Url, and the three private fields hold the app name, address and logo sent with the request.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * 代理APP生成 API
 */
public final class AgentAppGeneratedApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.AGENT_APP_GENERATED_URL;
    }
    
    /** 应用名称 */
    private String appName;

    /** 应用地址 */
    private String appUrl;

    /** 应用 Logo */
    private String appLogo;

    /**
     * Each setter returns this, so a request can be built in one chain, for example new
     * AgentAppGeneratedApi().setAppName(n).setAppUrl(u).setAppLogo(l).
     */
    public AgentAppGeneratedApi setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public AgentAppGeneratedApi setAppUrl(String appUrl) {
        this.appUrl = appUrl;
        return this;
    }

    public AgentAppGeneratedApi setAppLogo(String appLogo) {
        this.appLogo = appLogo;
        return this;
    }

    public static final class Bean {
    }
}
