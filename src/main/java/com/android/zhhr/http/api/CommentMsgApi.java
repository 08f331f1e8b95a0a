/*
 * Fetches a page of comment messages. The request carries only page and size, set through chaining
 * setters. The response is read into Bean, whose datas list holds one CommentMsgBean per message.
 * Each message records who triggered it, the comment involved and that comment's place in its
 * thread through three comment ids. It also holds a read flag, which setIsRead can change on the
 * client.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 * 评论消息列表. CommentMsgBean is also the item of the like and @ message lists
 * (CommentLikeCountApi, CommentAtCountApi, data.entity.CommentMsgListBean).
 */
public final class CommentMsgApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.MESSAGE_COMMENT_LIST_URL;
    }

    private int page;
    private int size;

    public CommentMsgApi setPage(int page) {
        this.page = page;
        return this;
    }

    public CommentMsgApi setSize(int size) {
        this.size = size;
        return this;
    }

    public static final class Bean {
        /**
         * Stays null when the response has no datas.
         */
        private ArrayList<CommentMsgBean> datas;

        public ArrayList<CommentMsgBean> getDatas() {
            return datas;
        }
    }

    public static final class CommentMsgBean {
        /**
         * The ids are primitive longs, so a missing one reads as 0 rather than null, and 0 cannot
         * be told apart from an absent id.
         */
        private long id;
        /** 1,2 comic and 5,6 audio drama comments; 3,4,8 circle posts */
        private int actionType;
        /** comic, drama or post the comment is under */
        private long sourceId;
        /** 2 chapter comment */
        private int sourceType;
        private long commentId;
        private long replyCommentId;
        private long rootCommentId;
        /**
         * setIsRead changes only this object in memory; nothing in this class reports the change
         * back.
         */
        private int isRead;
        /** 0 the comment is still there; any other value: deleted (CommentMsgAdapter) */
        private int status;
        private String content;
        private String originalContent;
        private String createTime;
        private String triggerUserAvatar;
        private String triggerUserNickName;
        /**
         * The trigger level fields are ints here, while ReplyBean in ComicReplyListApi holds level
         * and vipLevel as Strings.
         */
        private int triggerLevel;
        private int triggerVipLevel;

        public long getId() {
            return id;
        }

        public int getActionType() {
            return actionType;
        }

        public long getSourceId() {
            return sourceId;
        }

        public int getSourceType() {
            return sourceType;
        }

        public long getCommentId() {
            return commentId;
        }

        public long getReplyCommentId() {
            return replyCommentId;
        }

        public long getRootCommentId() {
            return rootCommentId;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public int getStatus() {
            return status;
        }

        public String getContent() {
            return content;
        }

        public String getOriginalContent() {
            return originalContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getTriggerUserAvatar() {
            return triggerUserAvatar;
        }

        public String getTriggerUserNickName() {
            return triggerUserNickName;
        }

        public int getTriggerLevel() {
            return triggerLevel;
        }

        public int getTriggerVipLevel() {
            return triggerVipLevel;
        }
    }
}
