package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 * 首页轮播图.
 */
public final class BannerApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.BANNER_URL;
    }

    public static final class Bean {
        private ArrayList<BannerBean> datas;

        public ArrayList<BannerBean> getDatas() {
            return datas;
        }
    }

    public static final class BannerBean {
        private String cover;
        /** an ad slot, filled by the ad SDK instead of the cover */
        private boolean ad;
        /** 0 comic detail, 1 audio drama detail, 2 none, 3 web page, else an Activity class name in jumpUrl */
        private int type;
        private String jumpId;
        private String jumpUrl;

        public String getCover() {
            return cover;
        }

        public boolean isAd() {
            return ad;
        }

        public int getType() {
            return type;
        }

        public String getJumpId() {
            return jumpId;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }
    }
}
