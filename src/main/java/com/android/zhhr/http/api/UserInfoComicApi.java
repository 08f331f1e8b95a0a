/*
 * Fetches the user's comic-side profile from Url.USER_INFO_COMIC_URL without parameters. The reply
 * fills Bean with the user id, vip and pureRead as ints, two ad counts and an ad interval.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * Description: 用户信息接口(漫画)
 */
public final class UserInfoComicApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.USER_INFO_COMIC_URL;
    }

    public static final class Bean {

        private String id;
        private int vip;
        /**
         * The explicit 0 is the same value Java already gives an int field by default.
         */
        private int pureRead = 0;
        private int adNum;
        private int adLockNum;
        private int intervalVal;

        /**
         * getAdInterval and setAdInterval read and write intervalVal. The accessor name differs
         * from the field name, which matters to anything that maps by field name.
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
