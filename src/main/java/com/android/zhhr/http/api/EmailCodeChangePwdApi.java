/*
 * Parameterless request that sends an email code for a password change; only the path from Url is
 * supplied, and the empty Bean reads no response data.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * des   更改密码--发送邮箱验证码
 */
public final class EmailCodeChangePwdApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.CHANGE_PWD_SEND_EMAIL_CODE_URL;
    }


    /**
     * 服务器返回的Bean格式
     */
    public static final class Bean {

    }
}
