/*
 * Fetches the annual sign-in reward tiers from Url.TASK_YEAR_SIGN_IN_LIST_URL. The reply fills
 * Bean, which holds currentAnnualDays and a datas list of YearSignInListBean tiers. Each tier
 * pairs a day threshold (requiredDays) and a reward (rewardVipDays, rewardText) with the user's
 * standing on it. That standing is given by currentDays, canClaim, claimed and two image URLs, one
 * for before and one for after claiming.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 * Description: 年签列表
 */
public final class TaskYearSignInListApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.TASK_YEAR_SIGN_IN_LIST_URL;
    }

    public static final class Bean {


        /**
         * currentAnnualDays sits on the outer Bean, while each tier also carries its own
         * currentDays. The two are parsed separately, and nothing here keeps them equal.
         */
        private int currentAnnualDays;
        private ArrayList<YearSignInListBean> datas;

        public int getCurrentAnnualDays() {
            return currentAnnualDays;
        }

        public void setCurrentAnnualDays(int currentAnnualDays) {
            this.currentAnnualDays = currentAnnualDays;
        }

        public ArrayList<YearSignInListBean> getDatas() {
            return datas;
        }

        public void setDatas(ArrayList<YearSignInListBean> datas) {
            this.datas = datas;
        }

    }
    public static class YearSignInListBean{

        private int configId;
        private int requiredDays;
        private int rewardVipDays;
        private String imageUrl;
        /**
         * claimedImageUrl is a second image next to imageUrl; choosing between them is left to
         * callers, for example by checking the claimed flag.
         */
        private String claimedImageUrl;
        private int currentDays;
        /**
         * canClaim and claimed are parsed as separate booleans and this class never reconciles
         * them, so any of the four combinations can reach callers.
         */
        private boolean canClaim;
        private boolean claimed;
        private String rewardText;

        public String getClaimedImageUrl() {
            return claimedImageUrl;
        }

        public void setClaimedImageUrl(String claimedImageUrl) {
            this.claimedImageUrl = claimedImageUrl;
        }

        public int getConfigId() {
            return configId;
        }

        public void setConfigId(int configId) {
            this.configId = configId;
        }

        public int getRequiredDays() {
            return requiredDays;
        }

        public void setRequiredDays(int requiredDays) {
            this.requiredDays = requiredDays;
        }

        public int getRewardVipDays() {
            return rewardVipDays;
        }

        public void setRewardVipDays(int rewardVipDays) {
            this.rewardVipDays = rewardVipDays;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getCurrentDays() {
            return currentDays;
        }

        public void setCurrentDays(int currentDays) {
            this.currentDays = currentDays;
        }

        public boolean isCanClaim() {
            return canClaim;
        }

        public void setCanClaim(boolean canClaim) {
            this.canClaim = canClaim;
        }

        public boolean isClaimed() {
            return claimed;
        }

        public void setClaimed(boolean claimed) {
            this.claimed = claimed;
        }

        public String getRewardText() {
            return rewardText;
        }

        public void setRewardText(String rewardText) {
            this.rewardText = rewardText;
        }
    }


}
