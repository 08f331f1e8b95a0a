/*
 * Describes a paged request for one team member's recharge records and its reply. The member id,
 * order, page and size are set through chained setters. Bean wraps rows of description, time,
 * amount and status.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 * 团队成员充值记录.
 */
public final class AgentTeamMemberChargeListApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.AGENT_TEAM_MEMBER_CHARGE_LIST_URL;
    }

    /** member id */
    private int id;
    /**
     * A plain int, defaulting to 0 when not set. No values are checked here.
     */
    private int order;
    private int page;
    private int size;

    /**
     * Takes the same int type that AgentTeamMembersBean.getId() returns, so a member row's id
     * passes straight in.
     */
    public AgentTeamMemberChargeListApi setId(int id) {
        this.id = id;
        return this;
    }

    public AgentTeamMemberChargeListApi setOrder(int order) {
        this.order = order;
        return this;
    }

    public AgentTeamMemberChargeListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public AgentTeamMemberChargeListApi setSize(int size) {
        this.size = size;
        return this;
    }

    public static final class Bean {
        /**
         * Null if the reply omits it; check it before iterating.
         */
        private ArrayList<TeamMemberChargeBean> datas;

        public ArrayList<TeamMemberChargeBean> getDatas() {
            return datas;
        }
    }

    public static final class TeamMemberChargeBean {
        private String desc;
        private String time;
        /**
         * Kept as text; parse it before summing.
         */
        private String amount;
        /** 0 or 1, shown as two states */
        private int status;

        public String getDesc() {
            return desc;
        }

        public String getTime() {
            return time;
        }

        public String getAmount() {
            return amount;
        }

        /**
         * Returns the raw int. Nothing here maps it to a label, and values other than 0 and 1 pass
         * through unchanged.
         */
        public int getStatus() {
            return status;
        }
    }
}
