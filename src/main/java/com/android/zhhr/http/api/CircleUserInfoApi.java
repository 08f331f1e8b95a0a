/*
 * Loads one user's circle profile: setUserId fills the only request parameter, and the reply
 * parses into Bean. Bean has getters only, so its values stay as parsed.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * 圈子用户主页信息.
 */
public final class CircleUserInfoApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.CIRCLE_USER_INFO_URL;
    }

    /**
     * Request field; the Bean's userId is a separate field filled from the reply.
     */
    private String userId;

    public CircleUserInfoApi setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public static final class Bean {
        private String userId;
        private String nickname;
        private String avatar;
        /**
         * Decoration image URLs; each is null when its key is absent, and the getters pass that
         * null on.
         */
        private String avatarFrameUrl;
        private String pendantUrl;
        private String bgUrl;
        private String bio;
        private int level;
        /**
         * vip, vipLevel and isYearVip are raw ints; a missing key reads as 0, and no flag is
         * derived from them here.
         */
        private int vip;
        private int vipLevel;
        private int isYearVip;
        private int likeCount;
        private int followingCount;
        /**
         * Counts as sent by the server; none is recomputed when following changes.
         */
        private int followerCount;
        /** the current user follows this one */
        private boolean following;
        /** posts published */
        private int totalNum;

        public String getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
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

        public int getLevel() {
            return level;
        }

        public int getVip() {
            return vip;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public int getIsYearVip() {
            return isYearVip;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public int getFollowingCount() {
            return followingCount;
        }

        public int getFollowerCount() {
            return followerCount;
        }

        public boolean isFollowing() {
            return following;
        }

        public int getTotalNum() {
            return totalNum;
        }
    }
}
