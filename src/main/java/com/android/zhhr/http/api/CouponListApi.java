/*
 * Fetches a page of coupons filtered by status and type. The four setters store the filters and
 * paging values and return the instance for chaining; the response's datas list holds CouponBean
 * items with their amounts, condition and expiry.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 优惠券列表.
 */
public final class CouponListApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.COUPON_LIST_URL;
    }

    /**
     * The status filter is an int and the type filter a String, while CouponBean.type comes back
     * as an int, so the filter and the returned value need different comparisons.
     */
    private int status;
    private String type;
    private int page;
    private int size;

    public CouponListApi setStatus(int status) {
        this.status = status;
        return this;
    }

    public CouponListApi setType(String type) {
        this.type = type;
        return this;
    }

    public CouponListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public CouponListApi setSize(int size) {
        this.size = size;
        return this;
    }

    public static final class Bean {
        private ArrayList<CouponBean> datas;

        public ArrayList<CouponBean> getDatas() {
            return datas;
        }
    }

    /**
     * Serializable, so a coupon can be passed on with Java serialization. amount and fullAmount
     * are Strings as received and must be parsed before any arithmetic.
     */
    public static final class CouponBean implements Serializable {
        private String id;
        private int type;
        private String title;
        private String description;
        private String amount;
        private String fullAmount;
        private String condition;
        private String expireTime;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getAmount() {
            return amount;
        }

        public String getFullAmount() {
            return fullAmount;
        }

        public String getCondition() {
            return condition;
        }

        public String getExpireTime() {
            return expireTime;
        }
    }
}
