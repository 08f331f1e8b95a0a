/*
 * Fetches a page of the conversations on the message page; each MsgBean holds the other party's
 * type, name, icon and level, plus content, time and unread count.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 * 消息页的会话列表.
 */
public final class HomeChatMsgListApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.HOME_CHAT_MSG_LIST_URL;
    }

    private int page;
    private int size;

    public HomeChatMsgListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public HomeChatMsgListApi setSize(int size) {
        this.size = size;
        return this;
    }

    public static final class Bean {
        private ArrayList<MsgBean> datas;

        public ArrayList<MsgBean> getDatas() {
            return datas;
        }
    }

    public static final class MsgBean {
        /** 1 official account, 2 customer service */
        private Integer userType;
        private String nickName;
        private String userIcon;
        private int level;
        private String time;
        private String content;
        /**
         * unreadNum defaults to 0 when the response omits it.
         */
        private int unreadNum;

        /**
         * Returns an Integer that is null when the response omits userType, so comparing it
         * directly with an int unboxes it and throws; use equals or check for null first.
         */
        public Integer getUserType() {
            return userType;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public int getLevel() {
            return level;
        }

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }

        public int getUnreadNum() {
            return unreadNum;
        }
    }
}
