/*
 * Fetches profile data for a user who is not logged in, sending deviceId as the only parameter to
 * Url.USER_INFO_NOLOGIN_URL. The reply Bean has the same fields as UserInfoComicApi.Bean but is a
 * separate class, so the two cannot be assigned to each other.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * Description: 用户未登录信息接口
 */
public final class UserInfoNologinApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.USER_INFO_NOLOGIN_URL;
    }
    /**
     * deviceId stays null until setDeviceId runs, and nothing here checks for that.
     */
    private String deviceId;
    public UserInfoNologinApi setDeviceId(String deviceId){
        this.deviceId = deviceId;
        return this;
    }

    public static final class Bean {

        private String id;
        private int vip;
        private int pureRead = 0;
        private int adNum;
        private int adLockNum;
        private int intervalVal;

        /**
         * These accessors map to intervalVal, whose name they do not share.
         */
        public int getAdInterval(){
            return intervalVal;
        }

        public void setAdInterval(int intervalVal){
            this.intervalVal = intervalVal;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public int getPureRead() {
            return pureRead;
        }

        public void setPureRead(int pureRead) {
            this.pureRead = pureRead;
        }

        public int getAdNum() {
            return adNum;
        }

        public void setAdNum(int adNum) {
            this.adNum = adNum;
        }

        public int getAdLockNum() {
            return adLockNum;
        }

        public void setAdLockNum(int adLockNum) {
            this.adLockNum = adLockNum;
        }
    }
}
