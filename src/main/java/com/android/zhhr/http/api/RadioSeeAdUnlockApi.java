/*
 * Asks the server to unlock a radio chapter after an advertisement. It sends the same seven ids
 * and keys as RadioSeeAdApi, as a JSON body, to a different endpoint. Setters return this, so a
 * caller can fill every field in one chain before issuing the request. The reply is parsed into
 * Bean, whose datas holds a RadioSeeAdUnlock describing the record, the ad type and duration, how
 * and when the unlock applies, and a message.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

/**
 *    desc   : 看广告解锁广播
 */
public final class RadioSeeAdUnlockApi implements IRequestApi, IRequestType {

    @Override
    public String getApi() {
        return Url.RADIO_UNLOCK_AD_COUNT_URL;
    }

    /**
     * Every field is a plain string passed through unchanged; no setter checks for null or empty
     * values.
     */
    private String sjmadId;

    private String userId;

    private String sjmId;

    private String transId;

    private String tradeKey;

    private String chapterId;

    private String radioId;

    public RadioSeeAdUnlockApi setSjmadId(String sjmadId) {
        this.sjmadId = sjmadId;
        return this;
    }

    public RadioSeeAdUnlockApi setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public RadioSeeAdUnlockApi setSjmId(String sjmId) {
        this.sjmId = sjmId;
        return this;
    }

    public RadioSeeAdUnlockApi setTransId(String transId) {
        this.transId = transId;
        return this;
    }

    public RadioSeeAdUnlockApi setTradeKey(String tradeKey) {
        this.tradeKey = tradeKey;
        return this;
    }

    public RadioSeeAdUnlockApi setChapterId(String chapterId) {
        this.chapterId = chapterId;
        return this;
    }

    public RadioSeeAdUnlockApi setRadioId(String radioId) {
        this.radioId = radioId;
        return this;
    }

    /**
     * Makes the library write the seven fields as one JSON object in the body.
     */
    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }

    /** Api 返回结果 */
    public final static class Bean {
        /**
         * Null until the response JSON is parsed into it.
         */
        private RadioSeeAdUnlock datas;

        public RadioSeeAdUnlock getDatas() {
            return datas;
        }

        public void setDatas(RadioSeeAdUnlock datas) {
            this.datas = datas;
        }

    }

    /**
     * Unlock result. unlockTime and unlockType stay strings exactly as received, and recordId and
     * adDuration default to 0 when absent from the JSON.
     */
    public final static class RadioSeeAdUnlock {
        private int recordId;

        private String adType;

        private String unlockTime;

        private String unlockType;

        private int adDuration;

        private String message;

        public int getRecordId() {
            return recordId;
        }

        public void setRecordId(int recordId) {
            this.recordId = recordId;
        }

        public String getAdType() {
            return adType;
        }

        public void setAdType(String adType) {
            this.adType = adType;
        }

        public String getUnlockTime() {
            return unlockTime;
        }

        public void setUnlockTime(String unlockTime) {
            this.unlockTime = unlockTime;
        }

        public String getUnlockType() {
            return unlockType;
        }

        public void setUnlockType(String unlockType) {
            this.unlockType = unlockType;
        }

        public int getAdDuration() {
            return adDuration;
        }

        public void setAdDuration(int adDuration) {
            this.adDuration = adDuration;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
