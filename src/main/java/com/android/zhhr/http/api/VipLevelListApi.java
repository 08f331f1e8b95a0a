/*
 * Describes the VIP level list request and the shape of its response. The path comes from Url, and
 * the response maps to Bean, which wraps a list of VipLevelBean entries. Each entry holds the
 * user's current level and experience alongside one level's id and experience value, plus tip text
 * and an update time.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/** vip等级信息*/
public final class VipLevelListApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.VIP_LEVEL_LIST_URL;
    }

    /**等级对应经验*/
    public static final class VipLevelBean {

        /**当前等级文本*/
        private String expTip;

        public String getExpTip() {
            return expTip;
        }

        public void setExpTip(String expTip) {
            this.expTip = expTip;
        }

        /**当前等级*/
        private int nowLevel;
        /**当前经验值*/
        private int nowExp;
        /**列表更新时间*/
        private String updateTime;
        /**等级Id*/
        private int level;
        /**经验值*/
        private int exp;

        /**
         * Getters and setters store values exactly as given, with no range checks, so zero or
         * negative levels pass through unchanged.
         */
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

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getExp() {
            return exp;
        }

        public void setExp(int exp) {
            this.exp = exp;
        }
    }

    public static final class Bean {

        private ArrayList<VipLevelBean> datas;

        /**
         * Returns the stored list itself rather than a copy, so caller changes affect this bean;
         * the result is null when nothing was set.
         */
        public ArrayList<VipLevelBean> getDatas() {
            return datas;
        }

        public void setDatas(ArrayList<VipLevelBean> datas) {
            this.datas = datas;
        }
    }
}
