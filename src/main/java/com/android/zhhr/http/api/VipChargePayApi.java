/*
 * Request description for the VIP charge payment call. getApi supplies the path from Url, and the
 * chained setters fill in the pay way and order number before the request is sent.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

public final class VipChargePayApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.VIP_CHARGE_PAY_URL;
    }

    private String payWay;
    private String orderNo;

    public VipChargePayApi setPayWay(String payWay) {
        this.payWay = payWay;
        return this;
    }

    public VipChargePayApi setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public static final class Bean {
    }
}
