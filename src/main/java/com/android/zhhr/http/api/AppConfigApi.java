/*
 * Describes the request for app-wide configuration. It sends no fields, and its Bean carries the
 * image base URL, a set of advertising IDs, service and site links, and on/off flags for ad
 * placements. The Bean only stores values; callers decide which screen reads which flag or ID.
 * Accessor names for most ID fields use an upper-case underscore style that does not match the
 * camel-case fields they read, so tracing a value needs both spellings.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 配置接口
 */
public final class AppConfigApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.APP_CONFIG_URL;
    }

    public static final class Bean{
        /**
         * Stored as received; nothing here joins it with image paths or checks for a trailing
         * slash.
         */
        private String baseImgUrl;
        /**
         * Ad IDs are plain Strings with no validation. An absent key leaves the field null rather
         * than empty.
         */
        private String adAppKey;
        private String adJiliId;
        private String adChaPingId;
        private String adSplashId;
        private String adHengFuId;//横幅
        private String adXinXiLiuId;//信息流
        private String adSingleXinXiLiuId;
        private String adXinXiLiuCustomId;
        private String customerUrl;// 客服地址
        private String officialUrl;// 官网地址

        /**
         * Read through getAdJiliCustomId, one of the few getters in this class whose name matches
         * its field.
         */
        private String adJiliCustomId;
        private String adRadioJiliCustomId;

        //是否启用广告开关
        private boolean splashAdEnabled;//启动页开屏广告
        /**
         * Every switch in this group, from splashAdEnabled down, is a primitive boolean. A flag
         * missing from the response therefore reads as false, the same as an explicit off.
         */
        private boolean circleInfoAdEnabled;//漫圈信息流
        private boolean circleBannerAdEnabled;//漫圈顶部横幅
        private boolean comicInfoAdEnabled;//漫画详情信息流
        private boolean comicReadInfoAdEnabled;//漫画阅读页信息流
        private boolean comicReadBannerAdEnabled;//漫画阅读页横幅

        public boolean isSplashAdEnabled() {
            return splashAdEnabled;
        }

        public void setSplashAdEnabled(boolean splashAdEnabled) {
            this.splashAdEnabled = splashAdEnabled;
        }

        public boolean isCircleInfoAdEnabled() {
            return circleInfoAdEnabled;
        }

        public void setCircleInfoAdEnabled(boolean circleInfoAdEnabled) {
            this.circleInfoAdEnabled = circleInfoAdEnabled;
        }

        public boolean isCircleBannerAdEnabled() {
            return circleBannerAdEnabled;
        }

        public void setCircleBannerAdEnabled(boolean circleBannerAdEnabled) {
            this.circleBannerAdEnabled = circleBannerAdEnabled;
        }

        public boolean isComicInfoAdEnabled() {
            return comicInfoAdEnabled;
        }

        public void setComicInfoAdEnabled(boolean comicInfoAdEnabled) {
            this.comicInfoAdEnabled = comicInfoAdEnabled;
        }

        public boolean isComicReadInfoAdEnabled() {
            return comicReadInfoAdEnabled;
        }

        public void setComicReadInfoAdEnabled(boolean comicReadInfoAdEnabled) {
            this.comicReadInfoAdEnabled = comicReadInfoAdEnabled;
        }

        public boolean isComicReadBannerAdEnabled() {
            return comicReadBannerAdEnabled;
        }

        public void setComicReadBannerAdEnabled(boolean comicReadBannerAdEnabled) {
            this.comicReadBannerAdEnabled = comicReadBannerAdEnabled;
        }

        public String getAdRadioJiliCustomId() {
            return adRadioJiliCustomId;
        }

        public void setAdRadioJiliCustomId(String adRadioJiliCustomId) {
            this.adRadioJiliCustomId = adRadioJiliCustomId;
        }

        public String getAdJiliCustomId() {
            return adJiliCustomId;
        }

        public void setAdJiliCustomId(String adJiliCustomId) {
            this.adJiliCustomId = adJiliCustomId;
        }

        public String getOfficialUrl() {
            return officialUrl;
        }

        public void setOfficialUrl(String officialUrl) {
            this.officialUrl = officialUrl;
        }

        public String getCustomerUrl() {
            return customerUrl;
        }

        public void setCustomerUrl(String customerUrl) {
            this.customerUrl = customerUrl;
        }

        /**
         * Upper-case accessor for the camel-case field adAppKey. The same naming pattern holds for
         * every getter and setter from here to the end of the class.
         */
        public String getAD_APP_KEY() {
            return adAppKey;
        }

        public void setAD_APP_KEY(String adAppKey) {
            this.adAppKey = adAppKey;
        }

        public String getAD_JILI_ID() {
            return adJiliId;
        }

        public void setAD_JILI_ID(String adJiliId) {
            this.adJiliId = adJiliId;
        }

        public String getAD_SPLASH_ID() {
            return adSplashId;
        }

        public void setAD_SPLASH_ID(String adSplashId) {
            this.adSplashId = adSplashId;
        }

        public String getAD_XIN_XI_LIU_ID() {
            return adXinXiLiuId;
        }

        public void setAD_XIN_XI_LIU_ID(String adXinXiLiuId) {
            this.adXinXiLiuId = adXinXiLiuId;
        }

        public String getAD_SINGLE_XIN_XI_LIU_ID() {
            return adSingleXinXiLiuId;
        }

        public void setAD_SINGLE_XIN_XI_LIU_ID(String adSingleXinXiLiuId) {
            this.adSingleXinXiLiuId = adSingleXinXiLiuId;
        }

        public String getAD_XIN_XI_LIU_CUSTOM_ID() {
            return adXinXiLiuCustomId;
        }

        public void setAD_XIN_XI_LIU_CUSTOM_ID(String adXinXiLiuCustomId) {
            this.adXinXiLiuCustomId = adXinXiLiuCustomId;
        }

        public String getAD_HENG_FU_ID() {
            return adHengFuId;
        }

        public void setAD_HENG_FU_ID(String adHengFuId) {
            this.adHengFuId = adHengFuId;
        }

        public String getAD_CHA_PING_ID() {
            return adChaPingId;
        }

        public void setAD_CHA_PING_ID(String adChaPingId) {
            this.adChaPingId = adChaPingId;
        }

        /**
         * Returns baseImgUrl unchanged, including null when it was never set.
         */
        public String getBASE_IMG_URL() {
            return baseImgUrl;
        }

        public void setBASE_IMG_URL(String baseImgUrl) {
            this.baseImgUrl = baseImgUrl;
        }
    }


}
