/*
 * Requests a page of friend-update entries from the path in Url.CIRCLE_FRIEND_UPDATE_LIST_URL,
 * using only page and size. Bean wraps the reply list, and each element maps into
 * CircleFriendUpdateBean with the user's avatar, nickname, id, last view time and update flag.
 * Both beans are plain holders with getters and setters, and neither transforms any value.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

public final class CircleFriendUpdateListApi implements IRequestApi {

    /**
     * One friend row from the reply; every field is copied as received.
     */
    public static final class CircleFriendUpdateBean {

        private String avatar;

        /** 是否有更新 */
        private int hasUpdates;

        /**
         * A string left unparsed; any date handling belongs to the caller.
         */
        private String lastViewTime;

        private String nickName;

        /**
         * An int here, unlike the String ids used by the other request classes.
         */
        private int userId;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getHasUpdates() {
            return hasUpdates;
        }

        public void setHasUpdates(int hasUpdates) {
            this.hasUpdates = hasUpdates;
        }

        public String getLastViewTime() {
            return lastViewTime;
        }

        public void setLastViewTime(String lastViewTime) {
            this.lastViewTime = lastViewTime;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    /**
     * Outer reply wrapper; datas stays null if the reply has no list.
     */
    public static final class Bean {

        private ArrayList<CircleFriendUpdateBean> datas;

        public ArrayList<CircleFriendUpdateBean> getDatas() {
            return datas;
        }

        public void setDatas(ArrayList<CircleFriendUpdateBean> datas) {
            this.datas = datas;
        }
    }

    /**
     * No other filter is set, so the page covers the caller's whole friend list as the server
     * defines it.
     */
    private int page;

    private int size;

    public CircleFriendUpdateListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public CircleFriendUpdateListApi setSize(int size) {
        this.size = size;
        return this;
    }

    @Override
    public String getApi() {
        return Url.CIRCLE_FRIEND_UPDATE_LIST_URL;
    }
}
