/*
 * Loads the VIP centre view of the user into Bean with no request values; every field is
 * read-only.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * 会员中心信息.
 */
public final class VipInfoApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.VIP_INFO_URL;
    }

    public static final class Bean {
        private String nickName;
        private String avatar;
        /**
         * A boolean here, while UserInfoApi.Bean carries vip as an int, so the two are checked
         * differently: isVip() against getVip() == 1.
         */
        private boolean vip;
        private int vipLevel;
        /**
         * vipLevel and nowLevel are two separate ints; neither is derived from the other or from
         * vipExp.
         */
        private int nowLevel;
        private int isYearVip;
        private int vipExp;
        private String expireTime;
        private String updateTime;

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public boolean isVip() {
            return vip;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public int getNowLevel() {
            return nowLevel;
        }

        public int getIsYearVip() {
            return isYearVip;
        }

        public int getVipExp() {
            return vipExp;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }
}
