/*
 * Describes one paged request for accrued agent commissions. getApi names the endpoint, four int
 * fields are set through chained setters, and Bean wraps the reply rows. Any field left unset
 * keeps its default of 0.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 * 代理累计佣金明细 (one page of 12 rows).
 */
public final class AgentAccruedCommissionsApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.AGENT_ACCRUED_COMMISSIONS_URL;
    }

    private int type;
    /** 0 newest first */
    private int order;
    private int page;
    private int size;

    /**
     * Each setter returns this, so a request builds in one chain. For example, new
     * AgentAccruedCommissionsApi().setPage(1).setSize(12) leaves type and order at 0.
     */
    public AgentAccruedCommissionsApi setType(int type) {
        this.type = type;
        return this;
    }

    public AgentAccruedCommissionsApi setOrder(int order) {
        this.order = order;
        return this;
    }

    public AgentAccruedCommissionsApi setPage(int page) {
        this.page = page;
        return this;
    }

    public AgentAccruedCommissionsApi setSize(int size) {
        this.size = size;
        return this;
    }

    public static final class Bean {
        /**
         * Null if the reply omits it; check it before iterating.
         */
        private ArrayList<CommissionBean> datas;

        /**
         * The list is returned as is, so a caller that changes it changes the bean's list.
         */
        public ArrayList<CommissionBean> getDatas() {
            return datas;
        }
    }

    /**
     * One row; CommissionAdapter binds the layout as it is and reads no field.
     */
    public static final class CommissionBean {
    }
}
