/*
 * Describes the request that disables or enables one member of the agent's team. It sends the
 * member's int id and an int type for the operation, set through chained setters.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * 代理禁用/启用某个会员 API
 */
public final class AgentTeamMemberBanApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.AGENT_TEAM_MEMBER_BAN_URL;
    }
    
    /** 操作类型 */
    private int type;

    /** 用户id */
    private int id;

    public AgentTeamMemberBanApi setId(int id) {
        this.id = id;
        return this;
    }

    public AgentTeamMemberBanApi setType(int type) {
        this.type = type;
        return this;
    }

    public static final class Bean {
    }
}
