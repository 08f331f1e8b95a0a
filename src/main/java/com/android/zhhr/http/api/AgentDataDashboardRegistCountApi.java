/*
 * Describes the request for the count of new registrations shown on the dashboard. It filters by
 * channels and by a start and end time sent as strings, and its Bean returns only todayUsers.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * 代理数据面板新增数统计 API
 */
public final class AgentDataDashboardRegistCountApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.AGENT_DATA_DASHBOARD_REGIST_COUNT_URL;
    }
    
    /** 注册渠道（多个用，分割） */
    private String registerChannel;

    /** 开始时间 */
    private String startTime;

    /** 结束时间 */
    private String endTime;

    public AgentDataDashboardRegistCountApi setRegisterChannel(String registerChannel) {
        this.registerChannel = registerChannel;
        return this;
    }

    public AgentDataDashboardRegistCountApi setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    public AgentDataDashboardRegistCountApi setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    /**
     * The count is a string, so the caller converts it before doing arithmetic; it stays null if
     * never set.
     */
    public static final class Bean {

        /** 今日新增用户数 */
        private String todayUsers;

        public String getTodayUsers() {
            return todayUsers;
        }

        public void setTodayUsers(String todayUsers) {
            this.todayUsers = todayUsers;
        }
    }
}
