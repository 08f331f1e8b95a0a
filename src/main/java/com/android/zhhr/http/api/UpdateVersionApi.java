/*
 * Asks for the newest app version for one platform and reads the answer into Bean.datas as a
 * VersionBean.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * 版本更新.
 */
public final class UpdateVersionApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.UPDATE_VERSION_URL;
    }

    /** "android" */
    private String platform;

    public UpdateVersionApi setPlatform(String platform) {
        this.platform = platform;
        return this;
    }

    public static final class Bean {
        private VersionBean datas;

        /**
         * Null until the response fills it.
         */
        public VersionBean getDatas() {
            return datas;
        }
    }

    public static final class VersionBean {
        /**
         * versionCode is the number and version the text form; this class keeps both as received
         * and relates them in no way.
         */
        private int versionCode;
        private String version;
        private String desc;
        private String downloadUrl;
        /** 1 forced */
        private int status;

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersion() {
            return version;
        }

        public String getDesc() {
            return desc;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public int getStatus() {
            return status;
        }
    }
}
