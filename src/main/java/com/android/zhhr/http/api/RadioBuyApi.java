/*
 * Builds a request to buy radio content. The four chained setters fill fields that the request
 * library sends as parameters to a fixed purchase endpoint. The reply is read into Bean, whose
 * datas holds a RadioBuy with a success flag and a message.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 *    购买电台
 */
public final class RadioBuyApi implements IRequestApi {
    /**
     * paymentType and payType are separate int parameters, and both are sent; an int has no unset
     * state, so one that is never set goes out as 0.
     */
    private int paymentType;

    private int payType;

    private String chapterId;

    private String radioId;

    @Override
    public String getApi() {
        return Url.RADIO_BUY_URL;
    }

    public RadioBuyApi setPaymentType(int paymentType) {
        this.paymentType = paymentType;
        return this;
    }

    public RadioBuyApi setPayType(int payType) {
        this.payType = payType;
        return this;
    }

    public RadioBuyApi setChapterId(String chapterId) {
        this.chapterId = chapterId;
        return this;
    }

    /**
     * The parameter is named comicId, but its value is stored in radioId and sent under that name.
     */
    public RadioBuyApi setRadioId(String comicId) {
        this.radioId = comicId;
        return this;
    }

    public final static class Bean {

        private RadioBuyApi.RadioBuy datas;


        public RadioBuyApi.RadioBuy getDatas() {
            return datas;
        }

        public void setDatas(RadioBuy datas) {
            this.datas = datas;
        }
    }

    /**
     * success and message are read back together, so a caller can show message when success is
     * false.
     */
    public static final class RadioBuy {
        private boolean success;
        private String message;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
