/*
 * Fetches the signed-in user's profile with no request values and reads it into Bean, which holds
 * profile text, VIP state, balances, ad counters, flags and follow counts. Only validTime and
 * select can be changed after parsing; every other field has a getter alone.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * 当前用户信息. Bean is also the item of the fans / following lists.
 */
public final class UserInfoApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.USER_INFO_URL;
    }

    /**
     * Some flags are ints and some are strings, so compare each by its own type: getVip() == 1,
     * but "1".equals(getExamineStatus()).
     */
    public static final class Bean {
        private String id;
        private String nickName;
        /**
         * avatar and avatarUrl are two separate fields; nothing here fills one from the other.
         */
        private String avatar;
        private String avatarUrl;
        private String avatarFrameUrl;
        private String pendantUrl;
        private String bgUrl;
        private String bio;
        private String email;
        private String mobile;
        /**
         * level, viplevel and isYearVip are separate ints that read 0 when missing; none is
         * derived from vip.
         */
        private int level;
        /** 1 VIP */
        private int vip;
        private int viplevel;
        private int isYearVip;
        /** VIP valid until */
        private String validTime;
        /** 漫豆 */
        private int pulse;
        /** 金币 */
        private int coinBalance;
        /** coupons held */
        private String coupon;
        /** 1 audio dramas free for this user */
        private int broadcastIsFree;
        /**
         * The four ad counters and adInterval are plain ints as sent; this class applies no limit
         * or unit to them.
         */
        private int broadcastAdNum;
        private int broadcastAdLockNum;
        private int adNum;
        private int adLockNum;
        private int adInterval;
        /**
         * A string flag: compare with equals, not ==, and expect null when absent.
         */
        private String isSignIn;
        /** "1" under review */
        private String examineStatus;
        private int taskPickUpMsg;
        private int couponPickUpMsg;
        private String goodNumber;
        /**
         * Follow and fan counts are strings, fine to show as sent but needing parsing for
         * arithmetic.
         */
        private String followCount;
        private String fansCount;
        /** 1 followed back */
        private int fansFollow;
        /**
         * Selection mark for list rows; it starts false unless the response carries a select key.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getAvatarFrameUrl() {
            return avatarFrameUrl;
        }

        public String getPendantUrl() {
            return pendantUrl;
        }

        public String getBgUrl() {
            return bgUrl;
        }

        public String getBio() {
            return bio;
        }

        public String getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }

        public int getLevel() {
            return level;
        }

        public int getVip() {
            return vip;
        }

        public int getViplevel() {
            return viplevel;
        }

        public int getIsYearVip() {
            return isYearVip;
        }

        public String getValidTime() {
            return validTime;
        }

        /**
         * Replaces the expiry text on this object without a new request.
         */
        public void setValidTime(String validTime) {
            this.validTime = validTime;
        }

        public int getPulse() {
            return pulse;
        }

        public int getCoinBalance() {
            return coinBalance;
        }

        public String getCoupon() {
            return coupon;
        }

        public int getBroadcastIsFree() {
            return broadcastIsFree;
        }

        public int getBroadcastAdNum() {
            return broadcastAdNum;
        }

        public int getBroadcastAdLockNum() {
            return broadcastAdLockNum;
        }

        public int getAdNum() {
            return adNum;
        }

        public int getAdLockNum() {
            return adLockNum;
        }

        public int getAdInterval() {
            return adInterval;
        }

        public String getIsSignIn() {
            return isSignIn;
        }

        public String getExamineStatus() {
            return examineStatus;
        }

        public int getTaskPickUpMsg() {
            return taskPickUpMsg;
        }

        public int getCouponPickUpMsg() {
            return couponPickUpMsg;
        }

        public String getGoodNumber() {
            return goodNumber;
        }

        public String getFollowCount() {
            return followCount;
        }

        public String getFansCount() {
            return fansCount;
        }

        public int getFansFollow() {
            return fansFollow;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
