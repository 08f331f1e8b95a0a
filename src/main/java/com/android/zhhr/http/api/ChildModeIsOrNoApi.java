/*
 * Parameterless request whose Bean holds one boolean, isChildMode. A response without that key
 * reads as false, the same as child mode being off.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

public final class ChildModeIsOrNoApi implements IRequestApi {
    @Override
    public String getApi() {
        return Url.CHILD_MODE_IS_OR_NO_URL;
    }
    public static final class Bean{
        private boolean isChildMode;

        public boolean isChildMode() {
            return isChildMode;
        }

        public void setChildMode(boolean childMode) {
            isChildMode = childMode;
        }
    }
}
