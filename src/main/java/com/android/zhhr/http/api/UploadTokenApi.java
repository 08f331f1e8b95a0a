/*
 * Requests upload credentials from Url.UPLOAD_TOKEN_URL, sending type, ts and md5 as parameters.
 * The reply Bean returns limit, ts and token, which match the header fields UploadFileApi sends.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.EasyConfig;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHost;

public final class UploadTokenApi implements IRequestApi, IRequestHost {

    /**
     * Uses hostUrl when it is set and otherwise falls back to the host of the globally configured
     * EasyConfig server, so the request still has a host without setHostUrl.
     */
    @Override
    public String getHost() {
        return hostUrl != null ? hostUrl : EasyConfig.getInstance().getServer().getHost();
    }

    @Override
    public String getApi() {
        return Url.UPLOAD_TOKEN_URL;
    }

    @HttpIgnore
    private String hostUrl;
    public UploadTokenApi setHostUrl(String hostUrl){
        this.hostUrl = hostUrl;
        return this;
    }

    private int type;
    public UploadTokenApi setType(int type){
        this.type = type;
        return this;
    }

    private String ts;
    public UploadTokenApi setTs(String ts){
        this.ts = ts;
        return this;
    }
    private String md5;
    public UploadTokenApi setMd5(String md5){
        this.md5 = md5;
        return this;
    }

    public static final class Bean {


        private int limit;
        private String ts;
        private String token;

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public String getTs() {
            return ts;
        }

        public void setTs(String ts) {
            this.ts = ts;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
