/*
 * Loads the VIP packages, priced with the coupon named by couponId, into Bean.datas as VipBean
 * rows. Only select has a setter, so it is the one value a screen can change on a row.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * 会员套餐列表; couponId picks the coupon the prices are discounted with.
 */
public final class VipChargeListApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.VIP_CHARGE_LIST_URL;
    }

    /**
     * Sent as given; set it again and reload to get the prices for another coupon.
     */
    private String couponId;

    public VipChargeListApi setCouponId(String couponId) {
        this.couponId = couponId;
        return this;
    }

    public static final class Bean {
        private List<VipBean> datas;

        public List<VipBean> getDatas() {
            return datas;
        }
    }

    public static final class VipBean {
        /** "0" means no package */
        private String id;
        private String title;
        private String description;
        /**
         * price and discountedPrice are text as sent; this class computes neither from the other
         * or from discount.
         */
        private String price;
        /** null when no coupon applies */
        private String discount;
        private String discountedPrice;
        private String couponId;
        private String autoRenewText;
        /**
         * exp and firstChargeOnly are ints, so an absent value reads 0.
         */
        private int exp;
        private int firstChargeOnly;
        /**
         * Starts false; a screen sets it to mark the chosen row, and nothing here keeps only one
         * row selected.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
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

        public String getAutoRenewText() {
            return autoRenewText;
        }

        public int getExp() {
            return exp;
        }

        public int getFirstChargeOnly() {
            return firstChargeOnly;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
