/*
 * Queries the purchase state of a radio chapter by sending chapterId and radioId as parameters to
 * a fixed endpoint; the empty Bean reads nothing from the reply.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 *    查询购买信息
 */
public final class RadioQueryBuyApi implements IRequestApi {
    private String chapterId;

    private String radioId;

    @Override
    public String getApi() {
        return Url.RADIO_QUERY_BUY_URL;
    }

    public RadioQueryBuyApi setChapterId(String id) {
        this.chapterId = id;
        return this;
    }

    public RadioQueryBuyApi setRadioId(String id) {
        this.radioId = id;
        return this;
    }

    public final static class Bean {
    }
}
