/*
 * Requests one page of the replies under a comic comment and describes each reply. The caller
 * builds the request by chaining the setters, each of which stores one value and returns the same
 * object. The HTTP library sends these fields to the path that getApi returns. It parses the
 * response into Bean, whose datas list holds one ReplyBean per reply. Each instance keeps only its
 * own fields, so separate requests share no state.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 漫画评论的回复列表.
 */
public final class ComicReplyListApi implements IRequestApi {

    /**
     * Gives the HTTP library the endpoint path; the private fields below are what the request
     * carries.
     */
    @Override
    public String getApi() {
        return Url.COMIC_REPLY_LIST_URL;
    }

    private String commentId;
    private String messageId;
    private String rootCommentId;
    /**
     * page and size stay 0 if setPage or setSize is never called, because nothing in this class
     * fills them in.
     */
    private int page;
    private int size;

    public ComicReplyListApi setCommentId(String commentId) {
        this.commentId = commentId;
        return this;
    }

    public ComicReplyListApi setMessageId(String messageId) {
        this.messageId = messageId;
        return this;
    }

    public ComicReplyListApi setRootCommentId(String rootCommentId) {
        this.rootCommentId = rootCommentId;
        return this;
    }

    public ComicReplyListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public ComicReplyListApi setSize(int size) {
        this.size = size;
        return this;
    }

    public static final class Bean {
        /**
         * Stays null when the response has no datas array, because no code here assigns it; check
         * it before iterating.
         */
        private ArrayList<ReplyBean> datas;

        public ArrayList<ReplyBean> getDatas() {
            return datas;
        }
    }

    /**
     * Serializable, so a reply can be written with Java serialization; all its fields are Strings
     * and primitives, which need no extra handling for that.
     */
    public static final class ReplyBean implements Serializable {
        private String id;
        private String userId;
        private String nickname;
        private String avatar;
        private String avatarFrameUrl;
        private String level;
        private String vipLevel;
        /** "1" official account */
        private String userType;
        private String content;
        private String createTime;
        private int likeNum;
        private boolean like;
        /**
         * The beReply fields describe the user being answered, separate from the author fields
         * above; absent values stay null, or 0 for beReplyUserType.
         */
        private String beReplyUserId;
        private String beReplyNickName;
        private String beReplyAvatar;
        private String beReplyUserLevel;
        private String beReplyUserVipLevel;
        /**
         * This is an int, while userType is a String compared with "1", so the two need different
         * comparisons.
         */
        private int beReplyUserType;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAvatarFrameUrl() {
            return avatarFrameUrl;
        }

        public String getLevel() {
            return level;
        }

        public String getVipLevel() {
            return vipLevel;
        }

        public String getUserType() {
            return userType;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public boolean isLike() {
            return like;
        }

        public String getBeReplyUserId() {
            return beReplyUserId;
        }

        public String getBeReplyNickName() {
            return beReplyNickName;
        }

        public String getBeReplyAvatar() {
            return beReplyAvatar;
        }

        public String getBeReplyUserLevel() {
            return beReplyUserLevel;
        }

        public String getBeReplyUserVipLevel() {
            return beReplyUserVipLevel;
        }

        public int getBeReplyUserType() {
            return beReplyUserType;
        }
    }
}
