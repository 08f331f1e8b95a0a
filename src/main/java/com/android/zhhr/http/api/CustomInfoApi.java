/*
 * Describes a request for customer-service details that overrides two hooks the shared
 * configuration would otherwise fill: getHost supplies MyApplication.BASE_CUSTOM_URL, and
 * getOkHttpClient supplies a client of its own. The reply is read into Bean, whose kefu_ fields
 * and group_id are Strings and whose online_status is an int.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.application.MyApplication;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestClient;
import com.hjq.http.config.IRequestHost;

import java.net.Proxy;

import okhttp3.OkHttpClient;

/**
 * 获取客服信息，请求直接发往 BASE_CUSTOM_URL，不走代理
 */
public final class CustomInfoApi implements IRequestApi, IRequestHost, IRequestClient {

    /**
     * Replaces the host the client would otherwise use, so this request goes to a different base
     * address from the Url-based requests in this package.
     */
    @Override
    public String getHost() {
        return MyApplication.BASE_CUSTOM_URL;
    }

    /**
     * A new OkHttpClient is built on every call. This request therefore shares none of the
     * connection pool, timeouts or interceptors of any other client; it runs with OkHttp's
     * defaults apart from the proxy setting.
     */
    @Override
    public OkHttpClient getOkHttpClient() {
        return new OkHttpClient.Builder().proxy(Proxy.NO_PROXY).build();
    }

    @Override
    public String getApi() {
        return "";
    }

    public final static class Bean {

        private String kefu_url;
        private String kefu_id;
        private String kefu_code;
        private String kefu_name;
        private String kefu_avatar;
        private String group_id;
        /**
         * This is an int, so a reply that lacks it leaves it at 0.
         */
        private int online_status;

        public String getKefu_url() {
            return kefu_url;
        }

        public void setKefu_url(String kefu_url) {
            this.kefu_url = kefu_url;
        }

        public String getKefu_id() {
            return kefu_id;
        }

        public void setKefu_id(String kefu_id) {
            this.kefu_id = kefu_id;
        }

        public String getKefu_code() {
            return kefu_code;
        }

        public void setKefu_code(String kefu_code) {
            this.kefu_code = kefu_code;
        }

        public String getKefu_name() {
            return kefu_name;
        }

        public void setKefu_name(String kefu_name) {
            this.kefu_name = kefu_name;
        }

        public String getKefu_avatar() {
            return kefu_avatar;
        }

        public void setKefu_avatar(String kefu_avatar) {
            this.kefu_avatar = kefu_avatar;
        }

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public int getOnline_status() {
            return online_status;
        }

        public void setOnline_status(int online_status) {
            this.online_status = online_status;
        }
    }

}
