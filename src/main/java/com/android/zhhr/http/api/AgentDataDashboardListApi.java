/*
 * Describes a paged request for the agent data dashboard, filtered by channel, date range or a
 * single day, and its reply. Bean holds a total amount and count next to a TableDataInfo, whose
 * rows give time, amount and count per entry. Setters return this, so a request is built in one
 * chain, and every reply value arrives as text.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * 代理数据看板明细 (registrations and recharge per day).
 */
public final class AgentDataDashboardListApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.AGENT_DATA_DASHBOARD_LIST_URL;
    }

    /**
     * Channel code, the value AgentChannelApi.Bean.getCode() returns for a channel.
     */
    private String registerChannel;
    /** yyyy-MM-dd */
    private String startTime;
    /** yyyy-MM-dd */
    private String endTime;
    /** the single day picked, or null */
    private String startUserTime;
    /**
     * page and size stay 0 unless set.
     */
    private int page;
    private int size;

    /**
     * Example chain:
     * setRegisterChannel(code).setStartTime(a).setEndTime(b).setStartUserTime(null).setPage(1).setSize(n),
     * where a and b are yyyy-MM-dd text.
     */
    public AgentDataDashboardListApi setRegisterChannel(String registerChannel) {
        this.registerChannel = registerChannel;
        return this;
    }

    public AgentDataDashboardListApi setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    public AgentDataDashboardListApi setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    public AgentDataDashboardListApi setStartUserTime(String startUserTime) {
        this.startUserTime = startUserTime;
        return this;
    }

    public AgentDataDashboardListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public AgentDataDashboardListApi setSize(int size) {
        this.size = size;
        return this;
    }

    public static final class Bean {
        private TableDataInfo tableDataInfo;
        /**
         * Totals are kept as text alongside the rows. Nothing here checks that they agree with the
         * rows of the current page.
         */
        private String totalAmount;
        private String count;

        public TableDataInfo getTableDataInfo() {
            return tableDataInfo;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getCount() {
            return count;
        }
    }

    /**
     * Nested page wrapper. Both tableDataInfo and its rows can be null, so check each before
     * iterating.
     */
    public static final class TableDataInfo {
        private List<AgentDataDashboardList> rows;

        public List<AgentDataDashboardList> getRows() {
            return rows;
        }
    }

    /**
     * One dashboard entry. Time, amount and count are strings, so parse them before doing
     * arithmetic.
     */
    public static final class AgentDataDashboardList {
        private String time;
        private String amount;
        private String count;

        public String getTime() {
            return time;
        }

        public String getAmount() {
            return amount;
        }

        public String getCount() {
            return count;
        }
    }
}
