/*
 * Requests one page of the user's recharge history. page and size are sent with the call, and the
 * reply arrives as Bean, whose ChargeRecordBean rows expose only getters.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 * 充值记录.
 */
public final class ChargeRecordListApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.CHARGE_RECORD_LIST_URL;
    }

    /**
     * Both stay 0 when their setters are not called; each setter returns this for chaining.
     */
    private int page;
    private int size;

    public ChargeRecordListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public ChargeRecordListApi setSize(int size) {
        this.size = size;
        return this;
    }

    public static final class Bean {
        private ArrayList<ChargeRecordBean> datas;

        public ArrayList<ChargeRecordBean> getDatas() {
            return datas;
        }
    }

    public static final class ChargeRecordBean {
        private String content;
        private String time;
        /**
         * Amount and balance are kept as server-formatted text; type is a raw code with no mapping
         * in this class.
         */
        private String money;
        private int type;
        private String balance;

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public String getMoney() {
            return money;
        }

        public int getType() {
            return type;
        }

        public String getBalance() {
            return balance;
        }
    }
}
