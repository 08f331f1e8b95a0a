/*
 * Names the endpoint for interstitial ad settings. Its reply wraps a ConfigBean whose only value
 * is the interval between ads.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * 插屏广告配置.
 */
public final class ChaPingConfigApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.CHAPING_CONFIG_URL;
    }

    public static final class Bean {
        private ConfigBean datas;

        public ConfigBean getDatas() {
            return datas;
        }
    }

    public static final class ConfigBean {
        /** hours between two interstitial ads */
        private int interval;

        /**
         * An int that defaults to 0 when unset. Because it counts hours, an interval of 2 is
         * 7,200,000 ms when compared with millisecond timestamps.
         */
        public int getInterval() {
            return interval;
        }
    }
}
