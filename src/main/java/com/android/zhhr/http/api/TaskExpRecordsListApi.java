/*
 * Pages through the experience records: page and size go out with the request, and the answer is
 * read into Bean, whose datas list holds DatasBean rows.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * 经验值记录.
 */
public final class TaskExpRecordsListApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.TASK_EXP_RECORDS_URL;
    }

    /**
     * Both default to 0 when their setters are not called.
     */
    private int page;
    private int size;

    public TaskExpRecordsListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public TaskExpRecordsListApi setSize(int size) {
        this.size = size;
        return this;
    }

    public static final class Bean {
        private List<DatasBean> datas;

        public List<DatasBean> getDatas() {
            return datas;
        }
    }

    /**
     * A row of the page; JingyanAdapter binds it as an ExpBean.
     */
    public static final class DatasBean extends ExpBean {
    }

    /**
     * Holds the four values of one row with getters only; exp and type are ints, so an absent
     * value reads as 0, and time stays the server's text.
     */
    public static class ExpBean {
        private String title;
        private String time;
        /** 0 gained */
        private int type;
        private int exp;

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public int getType() {
            return type;
        }

        public int getExp() {
            return exp;
        }
    }
}
