package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * 上传配置 (where files go, see UploadFileApi).
 */
public final class UploadInfoApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.UPLOAD_INFO_URL;
    }

    public static final class Bean {
        /** host of UploadFileApi; MyApplication.BASE_UPLOAD_URL when not http */
        private String uploadUrl;
        private String bucket;
        /** prefix of the stored path for showing it */
        private String displayUrl;

        public String getUploadUrl() {
            return uploadUrl;
        }

        public String getBucket() {
            return bucket;
        }

        public String getDisplayUrl() {
            return displayUrl;
        }
    }
}
