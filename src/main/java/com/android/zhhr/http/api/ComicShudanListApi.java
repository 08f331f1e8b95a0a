/*
 * Fetches a page of the book lists of one user, filtered by type. The setters store the user, type
 * and paging values and return the instance for chaining. The response is read into Bean, whose
 * datas list holds one ShudanBean per book list with its cover, owner, visibility, counters and
 * tags.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户的书单列表.
 */
public final class ComicShudanListApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.COMIC_SHUDAN_LIST_URL;
    }

    private String userId;
    /** 1 comic, 2 audio drama book lists */
    private int type;
    private int page;
    private int size;

    public ComicShudanListApi setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public ComicShudanListApi setType(int type) {
        this.type = type;
        return this;
    }

    public ComicShudanListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public ComicShudanListApi setSize(int size) {
        this.size = size;
        return this;
    }

    public static final class Bean {
        /**
         * Stays null when the response has no datas.
         */
        private ArrayList<ShudanBean> datas;

        public ArrayList<ShudanBean> getDatas() {
            return datas;
        }
    }

    /**
     * Not final, unlike the other nested beans in this package, so it can be subclassed.
     */
    public static class ShudanBean {
        /**
         * This is a Long, not a long, so a missing id stays null, and unboxing it into a long
         * throws a NullPointerException.
         */
        private Long id;
        private String title;
        private String content;
        private String cover;
        private String avatar;
        private String nickname;
        /** 0 private */
        private int isPublic;
        /**
         * The counters default to 0 when the response omits them.
         */
        private int collectNum;
        private int likeNum;
        private int bookNum;
        private List<String> tags;

        public Long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCover() {
            return cover;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public int getIsPublic() {
            return isPublic;
        }

        public int getCollectNum() {
            return collectNum;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public int getBookNum() {
            return bookNum;
        }

        public List<String> getTags() {
            return tags;
        }
    }
}
