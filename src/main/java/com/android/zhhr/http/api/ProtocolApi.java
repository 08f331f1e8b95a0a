/*
 * Looks up an agreement document's address. type is appended to the base path rather than sent as
 * a parameter, and the reply's datas carries a ProtocolBean holding the url.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

/**
 * des 协议
 */
public final class ProtocolApi implements IRequestApi {
    @HttpIgnore
    private String type;

    @Override
    public String getApi() {
        // With type "2" the path is PROTOCO_URL followed by 2; if setType was never called, string
        // concatenation appends the text null.
        return Url.PROTOCO_URL + type;
    }

    public ProtocolApi setType(String type) {
        this.type = type;
        return this;
    }

    /**
     * 服务器返回的Bean格式
     */
    public final static class ProtocolBean{
        private String url; //url	string	协议url

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
    public final static class Bean{
        private ProtocolBean datas;

        public ProtocolBean getDatas() {
            return datas;
        }

        public void setDatas(ProtocolBean datas) {
            this.datas = datas;
        }
    }

}
