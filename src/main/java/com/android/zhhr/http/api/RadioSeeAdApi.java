/*
 * Reports a watched advertisement for a radio chapter and reads back the resulting record. The
 * seven id and key fields are set through chained setters and sent as a JSON body. The response is
 * parsed into Bean, whose datas holds a RadioSeeAd with the record id, the waiting days, the
 * unlock time and a server message. The request fields match those of RadioSeeAdUnlockApi; only
 * the endpoint and the response shape differ.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

/**
 *    desc   : 广播看广告
 */
public final class RadioSeeAdApi implements IRequestApi, IRequestType {

    @Override
    public String getApi() {
        return Url.RADIO_BUY_AD_COUNT_URL;
    }

    private String sjmadId;

    private String userId;

    private String sjmId;

    private String transId;

    private String tradeKey;

    private String chapterId;

    private String radioId;

    /**
     * Returning JSON makes all seven fields go out together as one JSON object.
     */
    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }

    public RadioSeeAdApi setSjmadId(String sjmadId) {
        this.sjmadId = sjmadId;
        return this;
    }

    public RadioSeeAdApi setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public RadioSeeAdApi setSjmId(String sjmId) {
        this.sjmId = sjmId;
        return this;
    }

    public RadioSeeAdApi setTransId(String transId) {
        this.transId = transId;
        return this;
    }

    public RadioSeeAdApi setTradeKey(String tradeKey) {
        this.tradeKey = tradeKey;
        return this;
    }

    public RadioSeeAdApi setChapterId(String chapterId) {
        this.chapterId = chapterId;
        return this;
    }

    public RadioSeeAdApi setRadioId(String radioId) {
        this.radioId = radioId;
        return this;
    }

    /** Api 返回结果 */
    public final static class Bean {
        /**
         * Null until the response JSON is parsed into it.
         */
        private RadioSeeAd datas;

        public RadioSeeAd getDatas() {
            return datas;
        }

        public void setDatas(RadioSeeAd datas) {
            this.datas = datas;
        }

    }

    /**
     * Result of the ad report. recordId and waitDays read 0 when the response omits them, so a
     * real 0 cannot be told apart from a missing value.
     */
    public final static class RadioSeeAd {
        private int recordId;

        private int waitDays;

        /**
         * Kept as the string the server sent; no date parsing happens here.
         */
        private String unlockTime;

        private String message;

        public int getRecordId() {
            return recordId;
        }

        public void setRecordId(int recordId) {
            this.recordId = recordId;
        }

        public int getWaitDays() {
            return waitDays;
        }

        public void setWaitDays(int waitDays) {
            this.waitDays = waitDays;
        }

        public String getUnlockTime() {
            return unlockTime;
        }

        public void setUnlockTime(String unlockTime) {
            this.unlockTime = unlockTime;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
