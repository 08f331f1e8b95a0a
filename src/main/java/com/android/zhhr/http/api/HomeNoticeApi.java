/*
 * Fetches the home page notice without sending any parameters; the response holds a single
 * NoticeBean under homeNotice, which stays null when that key is absent.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * 首页公告.
 */
public final class HomeNoticeApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.HOME_NOTICE_URL;
    }

    public static final class Bean {
        private NoticeBean homeNotice;

        /**
         * May return null, so check the result before reading title or content.
         */
        public NoticeBean getHomeNotice() {
            return homeNotice;
        }
    }

    public static final class NoticeBean {
        private String title;
        /** HTML */
        private String content;
        private String hostUrl;
        /** 1 shown as a dialog */
        private int isPop;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getHostUrl() {
            return hostUrl;
        }

        public int getIsPop() {
            return isPop;
        }
    }
}
