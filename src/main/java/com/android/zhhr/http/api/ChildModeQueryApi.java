/*
 * Parameterless request whose Bean holds one boolean, isSetPass. A missing key reads as false, the
 * same as an explicit false.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * desc   : 是否设置密码
 */

public final class ChildModeQueryApi implements IRequestApi {
    @Override
    public String getApi() {
        return Url.CHILD_MODE_QUERY_PWD_URL;
    }
    public static final class Bean{
        private boolean isSetPass;

        public boolean isSetPass() {
            return isSetPass;
        }

        public void setSetPass(boolean setPass) {
            isSetPass = setPass;
        }
    }

}
