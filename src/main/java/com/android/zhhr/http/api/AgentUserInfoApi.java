/*
 * Describes the request for the agent's profile and earnings summary. getApi gives the library a
 * fixed path constant, and the nested Bean is the shape the response is read into. The class has
 * no request fields and does not implement IRequestType, so it sends no parameters of its own and
 * uses the library's default body strategy. Bean only holds strings and booleans with getters and
 * setters; nothing here parses, checks or converts any value.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 代理个人中心
 */
public final class AgentUserInfoApi implements IRequestApi {
    @Override
    public String getApi() {
        // The path lives in the shared Url constants, not here, so changing the endpoint means
        // editing that constant.
        return Url.USER_INFO_AGENT_CENTER_URL;
    }

    /**
     * Any key missing from a response leaves its String field null and its boolean field false, so
     * readers of these getters must allow for null.
     */
    public static final class Bean{
        private String id;
        private String avatar;
        private String nickName;
        private String mobile;
        /**
         * All commission values are kept as String, so no arithmetic or rounding happens in this
         * class. Callers that compare or add them must parse them first and handle text that does
         * not parse.
         */
        private String totalCommission;
        /**
         * The subordinate count is a String too, not an int, so an empty or non-numeric value
         * passes through untouched.
         */
        private String subordinateNum;
        private String inviteCode;
        private String qrCode;
        private String inviteUrl;
        private String todayCommission;
        private String withdrawCommission;
        private String withdrawingCommission;
        private String withdrawedCommission;
        /**
         * The field carries the is prefix, so its accessors are isSetPayPwd and setSetPayPwd. A
         * missing value reads as false.
         */
        private boolean isSetPayPwd;
        private String promotionLevel;
        private String promotionLevelName;
        private String agentLevel;
        /**
         * These three flags default to false when never set, so an absent value reads the same as
         * an explicit false.
         */
        private boolean isApplyBusiness;
        private boolean isApplyAgent;
        private boolean isCreateApp;
        /**
         * Nothing here ties the app fields to isCreateApp, so they can be null even when that flag
         * is true.
         */
        private String appName;
        private String appIcon;
        private String appDomain;
        private String appDownloadUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getTotalCommission() {
            return totalCommission;
        }

        public void setTotalCommission(String totalCommission) {
            this.totalCommission = totalCommission;
        }

        public String getSubordinateNum() {
            return subordinateNum;
        }

        public void setSubordinateNum(String subordinateNum) {
            this.subordinateNum = subordinateNum;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public String getInviteUrl() {
            return inviteUrl;
        }

        public void setInviteUrl(String inviteUrl) {
            this.inviteUrl = inviteUrl;
        }

        public String getTodayCommission() {
            return todayCommission;
        }

        public void setTodayCommission(String todayCommission) {
            this.todayCommission = todayCommission;
        }

        public String getWithdrawCommission() {
            return withdrawCommission;
        }

        public void setWithdrawCommission(String withdrawCommission) {
            this.withdrawCommission = withdrawCommission;
        }

        public String getWithdrawingCommission() {
            return withdrawingCommission;
        }

        public void setWithdrawingCommission(String withdrawingCommission) {
            this.withdrawingCommission = withdrawingCommission;
        }

        public String getWithdrawedCommission() {
            return withdrawedCommission;
        }

        public void setWithdrawedCommission(String withdrawedCommission) {
            this.withdrawedCommission = withdrawedCommission;
        }

        public boolean isSetPayPwd() {
            return isSetPayPwd;
        }

        public void setSetPayPwd(boolean setPayPwd) {
            isSetPayPwd = setPayPwd;
        }

        public String getPromotionLevel() {
            return promotionLevel;
        }

        public void setPromotionLevel(String promotionLevel) {
            this.promotionLevel = promotionLevel;
        }

        public String getPromotionLevelName() {
            return promotionLevelName;
        }

        public void setPromotionLevelName(String promotionLevelName) {
            this.promotionLevelName = promotionLevelName;
        }

        public String getAgentLevel() {
            return agentLevel;
        }

        public void setAgentLevel(String agentLevel) {
            this.agentLevel = agentLevel;
        }

        public boolean isApplyBusiness() {
            return isApplyBusiness;
        }

        public void setApplyBusiness(boolean applyBusiness) {
            isApplyBusiness = applyBusiness;
        }

        public boolean isApplyAgent() {
            return isApplyAgent;
        }

        public void setApplyAgent(boolean applyAgent) {
            isApplyAgent = applyAgent;
        }

        public boolean isCreateApp() {
            return isCreateApp;
        }

        public void setCreateApp(boolean createApp) {
            isCreateApp = createApp;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public String getAppIcon() {
            return appIcon;
        }

        public void setAppIcon(String appIcon) {
            this.appIcon = appIcon;
        }

        public String getAppDomain() {
            return appDomain;
        }

        public void setAppDomain(String appDomain) {
            this.appDomain = appDomain;
        }

        public String getAppDownloadUrl() {
            return appDownloadUrl;
        }

        public void setAppDownloadUrl(String appDownloadUrl) {
            this.appDownloadUrl = appDownloadUrl;
        }
    }


}
