/*
 * Requests one page of comments on a comic and parses them into Bean: the page's CommentBean rows
 * plus a total count. CommentBean is a wide, Serializable row holding author details, counters,
 * nested replies, images, mentioned topics and users, an optional shared book list and recommended
 * works. adsType decides how a feed lays the row out. Only like, likeNum and adsType can change
 * after parsing.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;
import com.shuyu.textutillib.model.TopicModel;
import com.shuyu.textutillib.model.UserModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 漫画评论列表. CommentBean is also the item of the circle feeds (posts, topics, ads).
 */
public final class ComicCommentListApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.COMIC_COMMENT_LIST_URL;
    }

    /**
     * Null until setComicId is called; each setter returns this.
     */
    private String comicId;
    /** "0" unless opened from a message */
    private String messageId;
    /** "0" unless opened from a message */
    private String rootCommentId;
    /**
     * Paging values, 0 when unset.
     */
    private int page;
    private int size;

    public ComicCommentListApi setComicId(String comicId) {
        this.comicId = comicId;
        return this;
    }

    public ComicCommentListApi setMessageId(String messageId) {
        this.messageId = messageId;
        return this;
    }

    public ComicCommentListApi setRootCommentId(String rootCommentId) {
        this.rootCommentId = rootCommentId;
        return this;
    }

    public ComicCommentListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public ComicCommentListApi setSize(int size) {
        this.size = size;
        return this;
    }

    public static final class Bean {
        private ArrayList<CommentBean> datas;
        /**
         * A separate count from the reply, not derived from datas.size(); the two can differ,
         * since datas holds only one page.
         */
        private int total;

        public ArrayList<CommentBean> getDatas() {
            return datas;
        }

        public int getTotal() {
            return total;
        }
    }

    /**
     * Not final, unlike the other beans here, so it can be subclassed. Because it is Serializable,
     * it can only be written out if every nested value is too; a non-Serializable ReplyBean,
     * TopicModel, UserModel or ComicBean in its fields would throw NotSerializableException.
     */
    public static class CommentBean implements Serializable {
        private String id;
        private String userId;
        private String nickname;
        private String avatar;
        private String avatarFrameUrl;
        private String pendantUrl;
        /** null reads as level 1 */
        private String level;
        /** null reads as no VIP */
        private String vipLevel;
        private int isYearVip;
        /** 1 official account */
        private int userType;
        private String content;
        private String createTime;
        /**
         * likeNum and like are separate: setLike does not adjust likeNum, so a toggle must update
         * both. For example, turning like from false to true with likeNum 4 also needs
         * setLikeNum(5).
         */
        private int likeNum;
        private boolean like;
        /**
         * commentNum, replyNum and viewsNum are server counts; replyNum is not checked against the
         * size of list.
         */
        private int commentNum;
        private int replyNum;
        private int viewsNum;
        /** first replies */
        private ArrayList<ComicReplyListApi.ReplyBean> list;
        /**
         * Each list is null, not empty, when its key is missing from the reply, so iterate only
         * after a null check.
         */
        private ArrayList<String> imageList;
        private ArrayList<TopicModel> topicList;
        private ArrayList<UserModel> userList;
        /** a shared book list */
        private BookListBean bookList;
        /** recommended works */
        private ArrayList<ComicBean> recommendList;
        private String officialPic;
        /**
         * isPublic and type are raw ints with no mapping in this class.
         */
        private int isPublic;
        private int type;
        /** feed row kind: 0 post, others are ad/header/topic rows */
        private int adsType;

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

        public String getPendantUrl() {
            return pendantUrl;
        }

        public String getLevel() {
            return level;
        }

        public String getVipLevel() {
            return vipLevel;
        }

        public int getIsYearVip() {
            return isYearVip;
        }

        public int getUserType() {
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

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public boolean isLike() {
            return like;
        }

        public void setLike(boolean like) {
            this.like = like;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public int getReplyNum() {
            return replyNum;
        }

        public int getViewsNum() {
            return viewsNum;
        }

        public ArrayList<ComicReplyListApi.ReplyBean> getList() {
            return list;
        }

        public ArrayList<String> getImageList() {
            return imageList;
        }

        public ArrayList<TopicModel> getTopicList() {
            return topicList;
        }

        public ArrayList<UserModel> getUserList() {
            return userList;
        }

        public BookListBean getBookList() {
            return bookList;
        }

        public ArrayList<ComicBean> getRecommendList() {
            return recommendList;
        }

        public String getOfficialPic() {
            return officialPic;
        }

        public int getIsPublic() {
            return isPublic;
        }

        public int getType() {
            return type;
        }

        public int getAdsType() {
            return adsType;
        }

        /**
         * Lets code tag a locally built row with a layout kind, since adsType otherwise comes from
         * the reply.
         */
        public void setAdsType(int adsType) {
            this.adsType = adsType;
        }
    }

    /**
     * Shared book-list summary; it is Serializable, so it travels with CommentBean, and it is
     * read-only after parsing.
     */
    public static final class BookListBean implements Serializable {
        private String id;
        private String title;
        private String author;
        private String cover;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getCover() {
            return cover;
        }
    }
}
