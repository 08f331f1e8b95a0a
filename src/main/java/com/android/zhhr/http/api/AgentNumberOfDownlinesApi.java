/*
 * Describes a paged request for the list of downline members and its reply. Four int fields are
 * set through chained setters, and Bean wraps rows of avatar, nickname and time, all kept as
 * strings.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 * 下线推广人数列表.
 */
public final class AgentNumberOfDownlinesApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.AGENT_NUMBER_OF_DOWNLINES_URL;
    }

    /**
     * type and order are plain ints with no checking here. Both default to 0 when their setters
     * are skipped.
     */
    private int type;
    private int order;
    private int page;
    private int size;

    /**
     * Setters return this, e.g. new AgentNumberOfDownlinesApi().setPage(2).setSize(20) asks for
     * the second page of twenty.
     */
    public AgentNumberOfDownlinesApi setType(int type) {
        this.type = type;
        return this;
    }

    public AgentNumberOfDownlinesApi setOrder(int order) {
        this.order = order;
        return this;
    }

    public AgentNumberOfDownlinesApi setPage(int page) {
        this.page = page;
        return this;
    }

    public AgentNumberOfDownlinesApi setSize(int size) {
        this.size = size;
        return this;
    }

    public static final class Bean {
        /**
         * Null if the reply omits it; check it before iterating.
         */
        private ArrayList<NumberOfDownlinesBean> datas;

        public ArrayList<NumberOfDownlinesBean> getDatas() {
            return datas;
        }
    }

    /**
     * One downline row, read-only. The time is raw text and is never parsed here.
     */
    public static final class NumberOfDownlinesBean {
        private String avatar;
        private String nickName;
        private String time;

        public String getAvatar() {
            return avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public String getTime() {
            return time;
        }
    }
}
