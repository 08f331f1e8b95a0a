/*
 * Describes the request for the user's membership level and experience: getApi supplies the path
 * Url.EXP_DETAIL_URL, and the nested Bean is the shape the reply is read into. The request has no
 * fields of its own, so only the path and the library's shared settings go out. Bean exposes its
 * profile, sign-in and level data both as public fields and through accessors, so callers can use
 * either.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Description: 获取用户会员等级经验接口
 */
public final class TaskExpProgressApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.EXP_DETAIL_URL;
    }

    /**
     * Bean implements Serializable so a parsed reply can be passed on whole. That works only
     * because its String and ArrayList<String> fields are themselves serializable.
     */
    public static final class Bean implements Serializable{

        public String nickName;
        public String avatar;
        public boolean isVip;
        public boolean isSign;
        public int vipLevel;
        public int nowLevel;
        public int nowExp;
        public int nextLevelExp;
        /**
         * maxLevelExp is a String, unlike the int nowExp and nextLevelExp, so any arithmetic
         * against it needs a parse first, and that parse can fail on non-numeric text.
         */
        public String maxLevelExp;
        public ArrayList<String> levelList;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public boolean isVip() {
            return isVip;
        }

        public void setVip(boolean vip) {
            isVip = vip;
        }

        public boolean isSign() {
            return isSign;
        }

        public void setSign(boolean sign) {
            isSign = sign;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public void setVipLevel(int vipLevel) {
            this.vipLevel = vipLevel;
        }

        public int getNowLevel() {
            return nowLevel;
        }

        public void setNowLevel(int nowLevel) {
            this.nowLevel = nowLevel;
        }

        public int getNowExp() {
            return nowExp;
        }

        public void setNowExp(int nowExp) {
            this.nowExp = nowExp;
        }

        public int getNextLevelExp() {
            return nextLevelExp;
        }

        public void setNextLevelExp(int nextLevelExp) {
            this.nextLevelExp = nextLevelExp;
        }

        public ArrayList<String> getLevelList() {
            return levelList;
        }

        public void setLevelList(ArrayList<String> levelList) {
            this.levelList = levelList;
        }

        public String getMaxLevelExp() {
            return maxLevelExp;
        }

        public void setMaxLevelExp(String maxLevelExp) {
            this.maxLevelExp = maxLevelExp;
        }
    }
}
