/*
 * Spends a user coupon to unlock a chapter of a radio. The coupon, chapter and radio ids are sent
 * as request parameters. The reply is parsed into Bean, whose DatasDTO carries a success flag and
 * a message.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 使用冷却券解锁广播
 */
public final class RadioUseCdCouponApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.RADIO_BUY_COOL_URL;
    }

    private String userCouponId;
    /**
     * The parameter is named cdCouponId but is stored as userCouponId, and the request sends it
     * under the field name.
     */
    public RadioUseCdCouponApi setUserCouponId(String cdCouponId) {
        this.userCouponId = cdCouponId;
        return this;
    }

    private String chapterId;
    public RadioUseCdCouponApi setChapterId(String chapterId) {
        this.chapterId = chapterId;
        return this;
    }

    private String radioId;
    public RadioUseCdCouponApi setRadioId(String radioId) {
        this.radioId = radioId;
        return this;
    }

    /** Api 返回结果 */
    public final static class Bean {


        private DatasDTO datas;

        public DatasDTO getDatas() {
            return datas;
        }

        public void setDatas(DatasDTO datas) {
            this.datas = datas;
        }

        /**
         * success defaults to false when the response omits it, so a missing flag reads the same
         * as failure.
         */
        public static class DatasDTO {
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

            private boolean success;
            private String message;
        }
    }

}
