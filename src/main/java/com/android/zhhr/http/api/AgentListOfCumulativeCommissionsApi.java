/*
 * Describes a paged request for the agent's cumulative commission list. It takes filters for
 * channel, commission type, settlement status, end time, time type and sort field, plus page and
 * size. The response nests the records as Bean, then pageList (a CommissionParentBean), then rows
 * (the CommissionBean records), and it also carries a total.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 * 代理累计佣金清单 API
 */
public final class AgentListOfCumulativeCommissionsApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.AGENT_COMMISSION_URL;
    }
    /** 注册渠道（多个用逗号分割） */
    private String registerChannel;

    /** 排序字段 */
    private String orderBy;

    /** 当前页 */
    private int page;

    /** 页面记录数 */
    private int size;

    /** 佣金类型 */
    private String commissionTypes;

    /** 结算状态 */
    private String stat;

    /** 结束时间 */
    private String end;

    /** 时间类型 */
    private int timeType;

    /**
     * Every setter returns this, so filters can be chained before the request is sent.
     */
    public AgentListOfCumulativeCommissionsApi setRegisterChannel(String registerChannel) {
        this.registerChannel = registerChannel;
        return this;
    }

    public AgentListOfCumulativeCommissionsApi setOrderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public AgentListOfCumulativeCommissionsApi setPage(int page) {
        this.page = page;
        return this;
    }

    public AgentListOfCumulativeCommissionsApi setSize(int size) {
        this.size = size;
        return this;
    }

    public AgentListOfCumulativeCommissionsApi setCommissionTypes(String commissionTypes) {
        this.commissionTypes = commissionTypes;
        return this;
    }

    public AgentListOfCumulativeCommissionsApi setStat(String stat) {
        this.stat = stat;
        return this;
    }

    public AgentListOfCumulativeCommissionsApi setEnd(String end) {
        this.end = end;
        return this;
    }

    public AgentListOfCumulativeCommissionsApi setTimeType(int timeType) {
        this.timeType = timeType;
        return this;
    }

    public static final class Bean {

        /** 总佣金 */
        private String totalCommission="0.00";

        /** 分页列表 */
        private CommissionParentBean pageList;

        /**
         * getAmount returns totalCommission, and setTotal on the next method writes it.
         */
        public String getAmount() {
            return totalCommission;
        }

        public void setTotal(String totalCommission) {
            this.totalCommission = totalCommission;
        }

        /**
         * Callers reach the records through getPageList().getRows(); either level can be null if
         * it was never set.
         */
        public CommissionParentBean getPageList() {
            return pageList;
        }

        public void setPageList(CommissionParentBean pageList) {
            this.pageList = pageList;
        }

    }

    public static final class CommissionParentBean{

        /** 当前页数据 */
        private ArrayList<CommissionBean> rows;

        public ArrayList<CommissionBean> getRows() {
            return rows;
        }

        public void setRows(ArrayList<CommissionBean> rows) {
            this.rows = rows;
        }

    }

    /**
     * A single commission record. Every value is a string except ecpm, which is a float.
     */
    public static final  class CommissionBean{

        /** 佣金总收益 */
        private String amount;

        /** 佣金类型 */
        private String type;

        private float ecpm;

        /** 累计结算数量 */
        private String count;

        private String countLv;

        /** 用户代理 id */
        private String userAgentId;

        /** 创建时间 */
        private String createTime;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public float getEcpm() {
            return ecpm;
        }

        public void setEcpm(float ecpm) {
            this.ecpm = ecpm;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getCountLv() {
            return countLv;
        }

        public void setCountLv(String countLv) {
            this.countLv = countLv;
        }

        public String getUserAgentId() {
            return userAgentId;
        }

        public void setUserAgentId(String userAgentId) {
            this.userAgentId = userAgentId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

    }

}
