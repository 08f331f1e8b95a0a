/*
 * Describes a paged request for the agent's withdrawal history and its reply. Setters chain to
 * fill the order, page and size. Bean holds a rows list of RowsDTO, an empty subclass of
 * AgentwithdrawalListBean, so each row reads as the base type.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * 代理提现记录 (RuoYi style page: rows).
 */
public final class AgentwithdrawalListApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.AGENT_WITHDRAWAL_LIST_URL;
    }

    /** "desc" or "asc" */
    private String orderBy;
    /**
     * page and size stay 0 unless set.
     */
    private int page;
    private int size;

    /**
     * Passes the text through unchecked. Values other than "desc" or "asc" are not rejected here.
     */
    public AgentwithdrawalListApi setOrderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public AgentwithdrawalListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public AgentwithdrawalListApi setSize(int size) {
        this.size = size;
        return this;
    }

    public static final class Bean {
        /**
         * Null if the reply omits it; check it before iterating.
         */
        private List<RowsDTO> rows;

        public List<RowsDTO> getRows() {
            return rows;
        }

        /**
         * A row of the page; WithdrawalHistoryAdapter binds it as an AgentwithdrawalListBean.
         */
        public static final class RowsDTO extends AgentwithdrawalListBean {
        }
    }

    /**
     * Not final, unlike the other nested types, because RowsDTO extends it.
     */
    public static class AgentwithdrawalListBean {
        private String title;
        private String time;
        private String amount;
        /**
         * Kept as text, like amount, so compare or sum only after parsing.
         */
        private String balance;
        /** 0 under review, 1 paid out, other failed */
        private int status;
        /** shown when it failed */
        private String reason;

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getAmount() {
            return amount;
        }

        public String getBalance() {
            return balance;
        }

        /**
         * Raw int. For example, 0 is under review, 1 is paid out, and 2 falls into the failed
         * case, where reason is the text to show.
         */
        public int getStatus() {
            return status;
        }

        public String getReason() {
            return reason;
        }
    }
}
