/*
 * Describes a request to Url.AD_COMIC_UNLOCK_URL that carries six identifiers, each set through a
 * chained setter that returns this. Nothing is checked before sending, so any setter left uncalled
 * leaves its value null in the request. Bean is the empty response type.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

public final class ComicSeeAdApi implements IRequestApi, IRequestType {

    private String sjmadId;
    private String deviceId;
    private String tradeKey;
    private String sjmId;
    private String userId;
    private String transId;

    @Override
    public String getApi() {
        return Url.AD_COMIC_UNLOCK_URL;
    }

    public ComicSeeAdApi setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public ComicSeeAdApi setSjmadId(String sjmadId) {
        this.sjmadId = sjmadId;
        return this;
    }

    public ComicSeeAdApi setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public ComicSeeAdApi setSjmId(String sjmId) {
        this.sjmId = sjmId;
        return this;
    }

    public ComicSeeAdApi setTransId(String transId) {
        this.transId = transId;
        return this;
    }

    public ComicSeeAdApi setTradeKey(String tradeKey) {
        this.tradeKey = tradeKey;
        return this;
    }

    /**
     * Replaces the default body type, so all six fields go out together as one JSON object.
     */
    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }

    public final static class Bean {

    }

}
