/*
 * Sends six chained values, deviceId, sjmadId, userId, sjmId, transId and tradeKey, to
 * AD_COMIC_PURE_READ_UNLOCK_URL as one JSON body. The empty Bean reads nothing from the response.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

public final class ComicPureReadSeeAdApi implements IRequestApi, IRequestType {
    /**
     * Every field starts null, and each setter stores its argument unchanged, so whatever the
     * caller skips stays null in the request object.
     */
    private String deviceId;
    private String sjmadId;
    private String userId;
    private String sjmId;
    private String transId;
    private String tradeKey;

    @Override
    public String getApi() {
        return Url.AD_COMIC_PURE_READ_UNLOCK_URL;
    }

    public ComicPureReadSeeAdApi setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public ComicPureReadSeeAdApi setSjmadId(String sjmadId) {
        this.sjmadId = sjmadId;
        return this;
    }

    public ComicPureReadSeeAdApi setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public ComicPureReadSeeAdApi setSjmId(String sjmId) {
        this.sjmId = sjmId;
        return this;
    }

    public ComicPureReadSeeAdApi setTransId(String transId) {
        this.transId = transId;
        return this;
    }

    public ComicPureReadSeeAdApi setTradeKey(String tradeKey) {
        this.tradeKey = tradeKey;
        return this;
    }

    /**
     * JSON body type makes the library serialize all six fields together as one object instead of
     * separate form pairs.
     */
    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }
    public static final class Bean {
    }


}
