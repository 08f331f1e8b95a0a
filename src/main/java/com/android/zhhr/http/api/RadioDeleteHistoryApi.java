/*
 * Deletes selected radio history entries: the ids string is the one parameter sent to a fixed
 * endpoint, and the empty Bean reads nothing from the reply.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 *    删除历史
 */
public final class RadioDeleteHistoryApi implements IRequestApi {
    /**
     * All the ids travel together in this single String.
     */
    private String ids;

    @Override
    public String getApi() {
        return Url.RADIO_HISTORY_CLEAR_SINGLE_URL;
    }

    public RadioDeleteHistoryApi setIds(String ids) {
        this.ids = ids;
        return this;
    }


    public final static class Bean {


    }
}
