package com.android.zhhr.data.entity;

import java.util.List;

/**
 * Server addresses the app may switch to.
 */
public class HostsBean {
    /** Backup site shown when no server answers. */
    private String host;
    private String tg;
    /** Candidate server addresses, tried in order. */
    private List<UrlBean> url;

    public String getHost() {
        return host;
    }

    public String getTg() {
        return tg;
    }

    public List<UrlBean> getUrl() {
        return url;
    }

    public static class UrlBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
