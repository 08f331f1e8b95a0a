/*
 * Creates a recharge order by sending couponId, id and amount as parameters to the coin charge
 * endpoint, each set through a chained setter. The reply maps straight onto Bean, which has no
 * datas wrapper and holds the order id, order number, amount, bean amount and gift beans.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 *    充值下单
 */
public final class RadioChargeCreateApi implements IRequestApi {
    private String couponId;

    private String id;

    private String amount;

    @Override
    public String getApi() {
        return Url.RADIO_COIN_CHARGE_URL;
    }

    public RadioChargeCreateApi setCouponId(String couponId) {
        this.couponId = couponId;
        return this;
    }

    public RadioChargeCreateApi setId(String id) {
        this.id = id;
        return this;
    }

    /**
     * amount is set here as a String, while the reply's Bean.amount is read as an int, so the two
     * are not the same type.
     */
    public RadioChargeCreateApi setAmount(String amount) {
        this.amount = amount;
        return this;
    }


    public static final class Bean {
        /**
         * orderId is an int while orderNo is a String, so the two identify the order in different
         * forms.
         */
        private int orderId;
        private String orderNo;
        private int amount;
        /**
         * beanAmount and giftBeans are kept as Strings, so they must be parsed before any
         * arithmetic.
         */
        private String beanAmount;
        private String giftBeans;

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getBeanAmount() {
            return beanAmount;
        }

        public void setBeanAmount(String beanAmount) {
            this.beanAmount = beanAmount;
        }

        public String getGiftBeans() {
            return giftBeans;
        }

        public void setGiftBeans(String giftBeans) {
            this.giftBeans = giftBeans;
        }
    }
}
