/*
 * Fetches a list of code and name pairs into Bean.datas, without sending any request parameters.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 * 求书平台列表.
 */
public final class QiushuPlatformApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.QIUSHU_PLATFORM_URL;
    }

    public static final class Bean {
        private ArrayList<QiushuPlatformBean> datas;

        public ArrayList<QiushuPlatformBean> getDatas() {
            return datas;
        }
    }

    public static final class QiushuPlatformBean {
        /**
         * Both fields stay null if absent; there are no setters, so only parsing fills them.
         */
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
