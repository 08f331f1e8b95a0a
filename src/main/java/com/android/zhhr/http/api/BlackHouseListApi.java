/*
 * Describes a paged request for the block list. The caller sets page and size through chained
 * setters, the request carries those two ints, and the response is read into Bean. Bean's datas
 * list holds one BlackHouseListBean per entry. BlackHouseListBean is nested in the API class, not
 * in Bean, so it is referenced as BlackHouseListApi.BlackHouseListBean. No value is validated:
 * paging numbers pass through as given, and list entries keep their String values unparsed.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 * 黑屋拉黑列表
 */

public final class BlackHouseListApi implements IRequestApi {
                                                                           @Override
                                                                           public String getApi() {
                                                                               return Url.BLACK_HOUSE_LIST_URL;
                                                                           }
                                                                           /**
                                                                            * Both stay 0 if their setter is never called.
                                                                            * Nothing here rejects 0, negative or very large
                                                                            * values.
                                                                            */
                                                                           private int page;
                                                                           private int size;


                                                                           /**
                                                                            * Returns this so page and size can be set in one
                                                                            * chain, for example new
                                                                            * BlackHouseListApi().setPage(1).setSize(20).
                                                                            */
                                                                           public BlackHouseListApi setPage(int page) {
                                                                               this.page = page;
                                                                               return this;
                                                                           }

                                                                           public BlackHouseListApi setSize(int size) {
                                                                               this.size = size;
                                                                               return this;
                                                                           }

                                                                           public static final class Bean {
                                                                               /**
                                                                                * Null rather than empty when the list was never
                                                                                * set, so check for null before iterating.
                                                                                */
                                                                               private ArrayList<BlackHouseListBean> datas;

                                                                               public ArrayList<BlackHouseListBean> getDatas() {
                                                                                   return datas;
                                                                               }

                                                                               public void setDatas(ArrayList<BlackHouseListBean> datas) {
                                                                                   this.datas = datas;
                                                                               }
                                                                           }

    /**
     * Describes one blocked user. Durations and times are Strings, so any date or day arithmetic
     * must parse them first.
     */
    public static final class BlackHouseListBean {
        private String banDays;
        private String  banEndTime;
        private String banReason;
        private String banStartTime;
        /**
         * A primitive, so an entry without this key reads as not banned.
         */
        private  boolean banned;
        private String  nickName;
        /**
         * remainDays is stored apart from banDays and banEndTime. This class never derives one
         * from the others, so they can disagree if the server sends them that way.
         */
        private String remainDays;
        private String userId;

        public String getBanDays() {
            return banDays;
        }

        public void setBanDays(String banDays) {
            this.banDays = banDays;
        }

        public String getBanEndTime() {
            return banEndTime;
        }

        public void setBanEndTime(String banEndTime) {
            this.banEndTime = banEndTime;
        }

        public String getBanReason() {
            return banReason;
        }

        public void setBanReason(String banReason) {
            this.banReason = banReason;
        }

        public String getBanStartTime() {
            return banStartTime;
        }

        public void setBanStartTime(String banStartTime) {
            this.banStartTime = banStartTime;
        }

        public boolean isBanned() {
            return banned;
        }

        public void setBanned(boolean banned) {
            this.banned = banned;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getRemainDays() {
            return remainDays;
        }

        public void setRemainDays(String remainDays) {
            this.remainDays = remainDays;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
