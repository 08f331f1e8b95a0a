/*
 * Fetches the report reasons without sending any parameters; each ReportReasonBean is a category
 * name plus a select flag kept on the client.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 * 举报原因列表.
 */
public final class ReportReasonListApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.REPORT_REASON_LIST_URL;
    }

    public static final class Bean {
        private ArrayList<ReportReasonBean> datas;

        public ArrayList<ReportReasonBean> getDatas() {
            return datas;
        }
    }

    public static final class ReportReasonBean {
        private String categoryName;
        /**
         * Starts false unless the response sets it; setSelect changes only this object, so whoever
         * calls it must keep a single choice if one is needed.
         */
        private boolean select;

        public String getCategoryName() {
            return categoryName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
