/*
 * Describes the recharge-package request for the EasyHttp client: getApi supplies the endpoint
 * path, the couponId field travels as the request parameter, and Bean and ViplistBean receive the
 * Gson-parsed reply. Bean wraps the list of packages. Each ViplistBean carries the server's prices
 * as strings plus one client-side flag, select, which a screen flips to mark the chosen package.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 * 金币充值套餐; couponId picks the coupon the prices are discounted with.
 */
public final class ChargeGridApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.CHARGE_GRID_URL;
    }

    /**
     * Left null until setCouponId is called; the setter returns this, so it chains onto the
     * constructor.
     */
    private String couponId;

    public ChargeGridApi setCouponId(String couponId) {
        this.couponId = couponId;
        return this;
    }

    public static final class Bean {
        private ArrayList<ViplistBean> datas;

        public ArrayList<ViplistBean> getDatas() {
            return datas;
        }
    }

    public static final class ViplistBean {
        private int packageId;
        private String packageName;
        /**
         * Prices stay strings exactly as the server formats them; nothing here parses or compares
         * them.
         */
        private String price;
        /** null when no coupon applies */
        private String discount;
        private String discountedPrice;
        private String couponId;
        /** first-charge bonus applies */
        private boolean first;
        /** percent */
        private String firstGiftRatio;
        /** the custom-amount package, not shown in the grid */
        private boolean custom;
        /**
         * The only field with a setter; when the JSON key is missing it stays false.
         */
        private boolean select;

        public int getPackageId() {
            return packageId;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getPrice() {
            return price;
        }

        public String getDiscount() {
            return discount;
        }

        public String getDiscountedPrice() {
            return discountedPrice;
        }

        public String getCouponId() {
            return couponId;
        }

        public boolean isFirst() {
            return first;
        }

        public String getFirstGiftRatio() {
            return firstGiftRatio;
        }

        public boolean isCustom() {
            return custom;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
