/*
 * Sends a code to the email-confirm path and reads back a changeBindToken. It does not implement
 * IRequestType, so, unlike ChangeEmailNewApi, it uses the library's default body strategy.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * desc   : 修改邮件旧邮箱验证
 */

public final class ChangeEmailOldApi implements IRequestApi  {
    @Override
    public String getApi() {
        return Url.BIND_EMAIL_CONFIRM_URL;
    }

    public ChangeEmailOldApi setCode(String code) {
        this.code = code;
        return this;
    }

    private String code;


    public static final class Bean {
        /**
         * Has a getter but no setter, so it stays null unless filled by reflective parsing.
         */
        private String changeBindToken;

        public String getChangeBindToken() {
            return changeBindToken;
        }
    }
}
