/*
 * Names the endpoint that reports whether avatar uploads are paused. Bean wraps a StatusBean
 * holding a maintenance flag and a message.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * 查询头像是否可以上传 (avatar uploads can be paused for maintenance).
 */
public final class AvatarUploadStatusApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.AVATAR_UPLOAD_STATUS_URL;
    }

    public static final class Bean {
        private StatusBean datas;

        public StatusBean getDatas() {
            return datas;
        }
    }

    public static final class StatusBean {
        /**
         * Boxed, so it stays null when the reply omits it. Unboxing null throws
         * NullPointerException, so test it with Boolean.TRUE.equals.
         */
        private Boolean maintenance;
        /** shown while uploads are paused */
        private String message;

        /**
         * Returns the boxed value, which may be null.
         */
        public Boolean isMaintenance() {
            return maintenance;
        }

        public String getMessage() {
            return message;
        }
    }
}
