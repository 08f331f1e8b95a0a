/*
 * Checks whether a radio is a favorite: radioId is marked @HttpIgnore and only builds the path, so
 * no parameters are sent, and the empty Bean reads nothing back.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

/**
 *    查询电台是否已收藏
 */
public final class RadioQueryCollectApi implements IRequestApi {

    @HttpIgnore
    private String radioId;

    @Override
    public String getApi() {
        // For radioId 4 the path is the base URL followed by 4/favorite/check.
        return Url.RADIO_COLLECT_CHECK_URL + radioId+"/favorite/check";
    }

    public RadioQueryCollectApi setRadioId(String comicId) {
        this.radioId = comicId;
        return this;
    }

    public final static class Bean {


    }

}
