/*
 * Asks the server which coupons apply to one radio chapter, sending chapterId and radioId as
 * parameters to a fixed endpoint. The reply is read into Bean, whose datas carries a total count
 * and a list of CouponsDTO entries, each holding one user coupon id.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 *    查询可用优惠券
 */
public final class RadioCdCouponListApi implements IRequestApi {
    private String chapterId;
    private String radioId;

    @Override
    public String getApi() {
        return Url.RADIO_BUY_COOL_LIST_URL;
    }

    public RadioCdCouponListApi setChapterId(String id) {
        this.chapterId = id;
        return this;
    }

    public RadioCdCouponListApi setRadioId(String id) {
        this.radioId = id;
        return this;
    }

    public final static class Bean {

        private RadioCdCouponListBean datas;


        public RadioCdCouponListBean getDatas() {
            return datas;
        }

        public void setDatas(RadioCdCouponListBean datas) {
            this.datas = datas;
        }
    }

    public final static class RadioCdCouponListBean {
        private int total;
        /**
         * coupons is public and also has accessors; it starts as null and stays null until
         * something assigns it, so check it before iterating.
         */
        public List<CouponsDTO> coupons;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<CouponsDTO> getCoupons() {
            return coupons;
        }

        public void setCoupons(List<CouponsDTO> coupons) {
            this.coupons = coupons;
        }
    }

    public static final class CouponsDTO {
        private String userCouponId;

        /**
         * These accessors are named id, but they read and write the userCouponId field.
         */
        public String getId() {
            return userCouponId;
        }

        public void setId(String id) {
            this.userCouponId = id;
        }
    }
}
