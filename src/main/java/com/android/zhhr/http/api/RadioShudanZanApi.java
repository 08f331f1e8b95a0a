/*
 * Sends one id to the radio Shudan zan endpoint; the fieldless Bean keeps nothing from the reply.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

public final class RadioShudanZanApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.RADIO_SHUDAN_ZAN_URL;
    }

    private String id;
    public RadioShudanZanApi setId(String id) {
        this.id = id;
        return this;
    }

    /** Api 返回结果 */
    public final static class Bean {


    }
}
