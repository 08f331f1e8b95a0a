/*
 * Describes a request to Url.TASK_COUPON_LIST_URL that takes no parameters. Its reply list reuses
 * TaskListApi.TaskBean items.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

public final class CouponTaskListApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.TASK_COUPON_LIST_URL;
    }

    public final static class Bean {

        private ArrayList<TaskListApi.TaskBean> datas;

        /**
         * The accessor pair is named couponDatas, but both accessors read and write the datas
         * field declared above.
         */
        public ArrayList<TaskListApi.TaskBean> getCouponDatas() {
            return datas;
        }

        public void setCouponDatas(ArrayList<TaskListApi.TaskBean> datas) {
            this.datas = datas;
        }
    }

}
