/*
 * Fetches the task list with no request values; the answer goes into Bean, whose datas list holds
 * one TaskBean per task with its rewards and progress counters.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 * 任务列表. TaskBean is also the item of CouponTaskListApi.
 */
public final class TaskListApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.TASK_LIST_URL;
    }

    public static final class Bean {
        /**
         * Stays null unless the response fills it, so check it before iterating.
         */
        private ArrayList<TaskBean> datas;

        public ArrayList<TaskBean> getDatas() {
            return datas;
        }
    }

    /**
     * Read-only view of one task: only getters exist, so a changed task has to come from a fresh
     * request.
     */
    public static final class TaskBean {
        private String id;
        private int type;
        /** 0 open, 1 reward to collect, 2 done */
        private int finishedType;
        private String title;
        private String description;
        /**
         * coin, exp, coupon and couponCool are ints, so a missing one reads as 0, which cannot be
         * told apart from a real zero reward.
         */
        private int coin;
        private int exp;
        private int coupon;
        private int couponCool;
        /**
         * Three current/total pairs sit side by side and none is computed from another; read the
         * pair the task needs, e.g. currentProgress 3 against targetProgress 5.
         */
        private int currentProgress;
        private int targetProgress;
        private int progress;
        private int totalProgress;
        private int currentSegmentCount;
        private int totalSegmentCount;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getFinishedType() {
            return finishedType;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public int getCoin() {
            return coin;
        }

        public int getExp() {
            return exp;
        }

        public int getCoupon() {
            return coupon;
        }

        public int getCouponCool() {
            return couponCool;
        }

        public int getCurrentProgress() {
            return currentProgress;
        }

        public int getTargetProgress() {
            return targetProgress;
        }

        public int getProgress() {
            return progress;
        }

        public int getTotalProgress() {
            return totalProgress;
        }

        public int getCurrentSegmentCount() {
            return currentSegmentCount;
        }

        public int getTotalSegmentCount() {
            return totalSegmentCount;
        }
    }
}
