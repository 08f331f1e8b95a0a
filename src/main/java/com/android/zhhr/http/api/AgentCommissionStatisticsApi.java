/*
 * Describes the request for agent commission totals. It sends no parameters, and its Bean holds
 * the lifetime total and today's commission.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * 代理佣金统计 API
 */
public final class AgentCommissionStatisticsApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.AGENT_COMMISSION_STATISTICS_URL;
    }

    /**
     * Both amounts arrive as strings, so the caller does any formatting or arithmetic. A field
     * left unset stays null.
     */
    public static final class Bean {

        /** 累计总佣金金额 */
        private String countCommission;

        /** 今日佣金金额 */
        private String todayCommission;

        public String getCountCommission() {
            return countCommission;
        }

        public void setCountCommission(String countCommission) {
            this.countCommission = countCommission;
        }

        public String getTodayCommission() {
            return todayCommission;
        }

        public void setTodayCommission(String todayCommission) {
            this.todayCommission = todayCommission;
        }
    }
}
