/*
 * Queries the purchase options for a radio chapter: chapterId and radioId are sent as parameters
 * to a fixed endpoint, and the reply's datas is read into a RadioPackageBean. That bean carries
 * the allowed payment modes, a tip, and a price with a discounted price for each of pulse, total
 * and gold. Every price is a String, so display code can show it as given but must parse it before
 * doing arithmetic.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 *    查询购买信息
 */
public final class RadioPackagedApi implements IRequestApi {
    private String chapterId;
    private String radioId;

    @Override
    public String getApi() {
        return Url.RADIO_BUY_INFO_URL;
    }

    public RadioPackagedApi setChapterId(String id) {
        this.chapterId = id;
        return this;
    }

    public RadioPackagedApi setRadioId(String radioId) {
        this.radioId = radioId;
        return this;
    }

    public final static class Bean {

        /**
         * datas stays null until it is assigned, so callers should check it before reading any
         * price.
         */
        private RadioPackageBean datas;


        public RadioPackageBean getDatas() {
            return datas;
        }

        public void setDatas(RadioPackageBean datas) {
            this.datas = datas;
        }
    }

    public static final class RadioPackageBean {


        /**
         * All the fields here are public and also have getters and setters, so callers can read
         * them either way.
         */
        public ArrayList<String> paymentModes;
        public String tip;
        /**
         * Prices come in pairs: pulsePrice with pulseDiscountPrice, totalPrice with
         * totalDiscountPrice, and goldPrice with goldDiscountPrice.
         */
        public String pulsePrice;
        public String pulseDiscountPrice;
        public String totalPrice;

        /**
         * paymentModes starts as null and stays null until it is set, so check it before
         * iterating.
         */
        public ArrayList<String> getPaymentModes() {
            return paymentModes;
        }

        public void setPaymentModes(ArrayList<String> paymentModes) {
            this.paymentModes = paymentModes;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getPulsePrice() {
            return pulsePrice;
        }

        public void setPulsePrice(String pulsePrice) {
            this.pulsePrice = pulsePrice;
        }

        public String getPulseDiscountPrice() {
            return pulseDiscountPrice;
        }

        public void setPulseDiscountPrice(String pulseDiscountPrice) {
            this.pulseDiscountPrice = pulseDiscountPrice;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getTotalDiscountPrice() {
            return totalDiscountPrice;
        }

        public void setTotalDiscountPrice(String totalDiscountPrice) {
            this.totalDiscountPrice = totalDiscountPrice;
        }

        public String getGoldPrice() {
            return goldPrice;
        }

        public void setGoldPrice(String goldPrice) {
            this.goldPrice = goldPrice;
        }

        public String getGoldDiscountPrice() {
            return goldDiscountPrice;
        }

        public void setGoldDiscountPrice(String goldDiscountPrice) {
            this.goldDiscountPrice = goldDiscountPrice;
        }

        /**
         * These three fields are declared after the accessors above, which Java allows; the
         * position does not change how they are read or written.
         */
        public String totalDiscountPrice;
        public String goldPrice;
        public String goldDiscountPrice;
    }
}
