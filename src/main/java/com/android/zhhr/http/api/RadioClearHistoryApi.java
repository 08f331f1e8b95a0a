/*
 * Clears the radio browsing history with a request to a fixed endpoint that sends no parameters;
 * the empty Bean reads no fields from the reply.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 *    清除浏览历史
 */
public final class RadioClearHistoryApi implements IRequestApi {
    @Override
    public String getApi() {
        return Url.RADIO_HISTORY_CLEAR_URL;
    }

    public final static class Bean {


    }

}
