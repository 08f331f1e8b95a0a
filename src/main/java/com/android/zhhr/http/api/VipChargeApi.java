/*
 * Creates a VIP order: id and couponId go with the request, and Bean returns the orderNo used to
 * pay it.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * 开通会员下单 (the order is paid through VipChargePayApi).
 */
public final class VipChargeApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.VIP_CHARGE_URL;
    }

    /** package id */
    private String id;
    private String couponId;

    public VipChargeApi setId(String id) {
        this.id = id;
        return this;
    }

    public VipChargeApi setCouponId(String couponId) {
        this.couponId = couponId;
        return this;
    }

    public static final class Bean {
        /**
         * Stays null when the response carries none, so check it before paying.
         */
        private String orderNo;

        public String getOrderNo() {
            return orderNo;
        }
    }
}
