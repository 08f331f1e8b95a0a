/*
 * Marks a radio as a favorite: radioId is marked @HttpIgnore and only forms the path, so type is
 * the one field sent as a parameter.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

/**
 *    收藏电台
 */
public final class RadioCollectApi implements IRequestApi {
    @HttpIgnore
    private String radioId;

    private int type;


    @Override
    public String getApi() {
        // For radioId 3 the path is the base URL followed by 3/favorite.
        return Url.RADIO_COLLECT_URL+radioId+"/favorite";
    }

    public RadioCollectApi setRadioId(String comicId) {
        this.radioId = comicId;
        return this;
    }

    public RadioCollectApi setType(int type) {
        this.type = type;
        return this;
    }

    public final static class Bean {


    }

}
