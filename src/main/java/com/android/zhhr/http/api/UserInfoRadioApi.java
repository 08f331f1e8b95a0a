/*
 * Fetches the user's listening-side profile from Url.USER_INFO_RADIO_URL without parameters. Its
 * Bean repeats the comic profile's id, vip, pureRead and ad interval. In place of those ad counts
 * it has broadcastAdNum and broadcastAdLockNum, and it adds broadcastIsFree.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * Description: 用户信息(听书)
 */
public final class UserInfoRadioApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.USER_INFO_RADIO_URL;
    }
    public static final class Bean {

        private String id;
        private int vip;
        private int pureRead = 0;
        private int broadcastAdNum;
        private int broadcastAdLockNum;
        /**
         * broadcastIsFree is an int, like vip and pureRead, not a boolean, so callers compare it
         * against a number rather than testing it directly.
         */
        private int broadcastIsFree;
        private int intervalVal;

        /**
         * getAdInterval and setAdInterval go through intervalVal; the accessor and field names
         * differ.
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

        public int getBroadcastAdNum() {
            return broadcastAdNum;
        }

        public void setBroadcastAdNum(int broadcastAdNum) {
            this.broadcastAdNum = broadcastAdNum;
        }

        public int getBroadcastAdLockNum() {
            return broadcastAdLockNum;
        }

        public void setBroadcastAdLockNum(int broadcastAdLockNum) {
            this.broadcastAdLockNum = broadcastAdLockNum;
        }

        public int getBroadcastIsFree() {
            return broadcastIsFree;
        }

        public void setBroadcastIsFree(int broadcastIsFree) {
            this.broadcastIsFree = broadcastIsFree;
        }
    }
}
