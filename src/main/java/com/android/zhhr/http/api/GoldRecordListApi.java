/*
 * Fetches a page of gold coin records; each GoldRecordBean carries the type, amount, balance after
 * the change, remark and time of one change.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 * 金币记录.
 */
public final class GoldRecordListApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.GOLD_RECORD_LIST_URL;
    }

    private int page;
    private int size;

    public GoldRecordListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public GoldRecordListApi setSize(int size) {
        this.size = size;
        return this;
    }

    public static final class Bean {
        private ArrayList<GoldRecordBean> datas;

        public ArrayList<GoldRecordBean> getDatas() {
            return datas;
        }
    }

    public static final class GoldRecordBean {
        /** "1" income */
        private String type;
        /**
         * amount and balanceAfter are kept as the Strings received; parse them before any
         * arithmetic, and test type with equals("1") rather than ==.
         */
        private String amount;
        private String balanceAfter;
        private String remark;
        private String createTime;

        public String getType() {
            return type;
        }

        public String getAmount() {
            return amount;
        }

        public String getBalanceAfter() {
            return balanceAfter;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
