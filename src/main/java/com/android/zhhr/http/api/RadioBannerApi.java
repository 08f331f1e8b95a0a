/*
 * Fetches the audio drama banner items without sending any request parameters; each
 * RadioBannerBean carries an id, the target it points to together with resType, a title, and a
 * horizontal and a vertical cover.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 * 广播剧轮播图.
 */
public final class RadioBannerApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.RADIO_BANNER_URL;
    }

    public static final class Bean {
        private ArrayList<RadioBannerBean> datas;

        public ArrayList<RadioBannerBean> getDatas() {
            return datas;
        }
    }

    public static final class RadioBannerBean {
        private long id;
        /**
         * targetId is a String, unlike the banner's own long id, and stays null when absent.
         */
        private String targetId;
        private int resType;
        private String title;
        private String horizontalCover;
        private String verticalCover;

        public long getId() {
            return id;
        }

        public String getTargetId() {
            return targetId;
        }

        public int getResType() {
            return resType;
        }

        public String getTitle() {
            return title;
        }

        public String getHorizontalCover() {
            return horizontalCover;
        }

        public String getVerticalCover() {
            return verticalCover;
        }
    }
}
