/*
 * Checks for an app update against the first backup host: getHost returns
 * MyApplication.BACKUP_UPDATE_HOSTS[0], which needs at least one entry or it throws
 * ArrayIndexOutOfBoundsException. platform is the request parameter, and the reply's datas is an
 * UpdateVersionApi.VersionBean.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestClient;
import com.hjq.http.config.IRequestHost;

import java.net.Proxy;

import okhttp3.OkHttpClient;

public final class UpdateFirstVersionApi implements IRequestApi, IRequestHost, IRequestClient {

    @Override
    public String getApi() {
        return Url.BACKUP_UPDATE_URL;
    }

    private String platform;

    public UpdateFirstVersionApi setPlatform(String platform) {
        this.platform = platform;
        return this;
    }


    /**
     * A new OkHttpClient is built on each call with Proxy.NO_PROXY, so this request ignores any
     * system proxy and the shared client's settings.
     */
    @Override
    public OkHttpClient getOkHttpClient() {
        return new OkHttpClient.Builder().proxy(Proxy.NO_PROXY).build();
    }

    @Override
    public String getHost() {
        return com.android.zhhr.application.MyApplication.BACKUP_UPDATE_HOSTS[0];
    }


    public static final class Bean {

        private UpdateVersionApi.VersionBean datas;

        public UpdateVersionApi.VersionBean getDatas() {
            return datas;
        }

        public void setDatas(UpdateVersionApi.VersionBean datas) {
            this.datas = datas;
        }

    }
}
