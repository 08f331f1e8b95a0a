/*
 * Sends the current child-mode password, oldPass, as a JSON body to the change-password verify
 * path. setOldPass returns this for chaining, and an unset value stays null. The Bean is empty.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

/**
 * desc   : 修改密码第一步
 */

public final class ChildModeChangePwdVerifyApi implements IRequestApi, IRequestType {

    @Override
    public String getApi() {
        return Url.CHILD_MODE_CHANGE_PWD_VERIFY_URL;
    }

    private String oldPass;


    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }

    public ChildModeChangePwdVerifyApi setOldPass(String oldPass) {
        this.oldPass = oldPass;
        return this;
    }

    public static final class Bean{}

}
