/*
 * Describes a paged request for the agent's team members, filtered by normal or banned, and its
 * reply. Bean carries the rows plus team and banned totals. Each row is Serializable, so a screen
 * can hand a member to another Activity in an Intent.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 团队成员列表.
 */
public final class AgentTeamMembersApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.AGENT_TEAM_MEMBERS_URL;
    }

    /** 0 normal, 1 banned */
    private int type;
    private int page;
    private int size;

    /**
     * Stores any int as given. Only 0 and 1 have the meanings noted on the field.
     */
    public AgentTeamMembersApi setType(int type) {
        this.type = type;
        return this;
    }

    public AgentTeamMembersApi setPage(int page) {
        this.page = page;
        return this;
    }

    public AgentTeamMembersApi setSize(int size) {
        this.size = size;
        return this;
    }

    public static final class Bean {
        /**
         * Null if absent; check it before iterating.
         */
        private ArrayList<AgentTeamMembersBean> datas;
        /**
         * Both totals are text and sit apart from datas, so they can differ from the number of
         * rows on one page.
         */
        private String teamCount;
        private String banCount;

        public ArrayList<AgentTeamMembersBean> getDatas() {
            return datas;
        }

        public String getTeamCount() {
            return teamCount;
        }

        public String getBanCount() {
            return banCount;
        }
    }

    /**
     * Passed to TeamManageDetailActivity as the Intent extra "member".
     */
    public static final class AgentTeamMembersBean implements Serializable {
        /**
         * AgentTeamMembersBean declares no serialVersionUID, so Java derives one from the class
         * shape, and changing its fields changes that id.
         */
        private int id;
        private String avatar;
        private String nickname;
        private String regTime;
        /**
         * Text, not a number; parse it before any arithmetic.
         */
        private String totalRecharge;

        public int getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRegTime() {
            return regTime;
        }

        public String getTotalRecharge() {
            return totalRecharge;
        }
    }
}
