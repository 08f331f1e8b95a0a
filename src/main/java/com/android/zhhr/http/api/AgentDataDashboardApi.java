/*
 * Describes the request for the agent data dashboard. It is filtered by registration channels and
 * a start time, and its Bean carries the dashboard figures: total users, new users today, average
 * retention, users online, and recharge for today and overall.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * 代理数据统计 API
 */
public final class AgentDataDashboardApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.AGENT_DATA_STATISTICS_URL;
    }

    /** 注册渠道（多个用逗号分隔） */
    private String registerChannel;

    /** 开始时间 */
    private int startTime;

    public AgentDataDashboardApi setRegisterChannel(String registerChannel) {
        this.registerChannel = registerChannel;
        return this;
    }

    public AgentDataDashboardApi setStartTime(int startTime) {
        this.startTime = startTime;
        return this;
    }

    /**
     * All six figures are strings, including the retention rate and the recharge amounts, so the
     * caller must parse them before comparing or adding. Any figure that is never set stays null.
     */
    public static final class Bean {

        /** 总用户数 */
        private String totalUsers;

        /** 今日新增用户数 */
        private String todayUsers;

        /** 平均留存率（今日） */
        private String avgRetentionRate;

        /** 实时在线人数 */
        private String onlineUsers;

        /** 今日充值（金额） */
        private String todayRecharge;

        /** 累计充值 */
        private String totalRecharge;

        public String getTotalUsers() {
            return totalUsers;
        }

        public void setTotalUsers(String totalUsers) {
            this.totalUsers = totalUsers;
        }

        public String getTodayUsers() {
            return todayUsers;
        }

        public void setTodayUsers(String todayUsers) {
            this.todayUsers = todayUsers;
        }

        public String getAvgRetentionRate() {
            return avgRetentionRate;
        }

        public void setAvgRetentionRate(String avgRetentionRate) {
            this.avgRetentionRate = avgRetentionRate;
        }

        public String getOnlineUsers() {
            return onlineUsers;
        }

        public void setOnlineUsers(String onlineUsers) {
            this.onlineUsers = onlineUsers;
        }

        public String getTodayRecharge() {
            return todayRecharge;
        }

        public void setTodayRecharge(String todayRecharge) {
            this.todayRecharge = todayRecharge;
        }

        public String getTotalRecharge() {
            return totalRecharge;
        }

        public void setTotalRecharge(String totalRecharge) {
            this.totalRecharge = totalRecharge;
        }
    }
}
