/*
 * Describes a JSON-body request for the agent's withdrawal statistics, built by chaining setId and
 * carrying the single id field. Its Bean holds three String values.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

/**
 *    desc   : 代理提现统计
 */
public final class AgentWithdrawalStatisticsApi implements IRequestApi, IRequestType {
    /**
     * Stays 0 unless setId is called, since an int cannot be null.
     */
    private int id;
    @Override
    public String getApi() {
        return Url.AGENT_WITHDRAWAL_STATISTICS_URL;
    }

    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }

    /**
     * Returns this so the id can be set inline while building the request.
     */
    public AgentWithdrawalStatisticsApi setId(int id) {
        this.id = id;
        return this;
    }



    public static final class Bean{
        /**
         * amount, asw and wip are all Strings and are not parsed here.
         */
        private String amount;
        private String asw;
        private String wip;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getAsw() {
            return asw;
        }

        public void setAsw(String asw) {
            this.asw = asw;
        }

        public String getWip() {
            return wip;
        }

        public void setWip(String wip) {
            this.wip = wip;
        }
    }
}
