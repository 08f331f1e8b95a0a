/*
 * Reports installed-app information: setApps hands over a list of strings that the HTTP client
 * serializes as a JSON array under the key apps, and the empty Bean reads no response data.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

import java.util.List;

/**
 * des 安装APP信息
 */
public final class InstallAppApi implements IRequestApi, IRequestType {

    private List<String> apps;

    @Override
    public String getApi() {
        return Url.APP_INSTALL_URL;
    }

    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }

    public InstallAppApi setApps(List<String> apps) {
        this.apps = apps;
        return this;
    }

    /**
     * 服务器返回的Bean格式
     */
    public static final class Bean {

    }
}
