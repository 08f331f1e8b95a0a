/*
 * Fetches one book list together with a page of its comics. setId picks the list, and setPage and
 * setSize pick the page of comics; each setter returns the instance so the calls chain. The
 * response lands in Bean, which carries the list's header (title, cover, creator, tags, counts and
 * the current user's like and collect state) along with the comics of that page.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * 漫画书单详情 with its comics. RadioShudanDetailListApi answers with the same Bean.
 */
public final class ComicShudanDetailListApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.COMIC_SHUDAN_DETAIL_LIST_URL;
    }

    /** book list id */
    private String id;
    private int page;
    private int size;

    public ComicShudanDetailListApi setId(String id) {
        this.id = id;
        return this;
    }

    public ComicShudanDetailListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public ComicShudanDetailListApi setSize(int size) {
        this.size = size;
        return this;
    }

    public static final class Bean {
        private String title;
        private String cover;
        /** of the creator */
        private String avatar;
        private String nickname;
        private String content;
        /**
         * tags and comics are null, not empty, when the response leaves them out, because nothing
         * initialises them.
         */
        private List<String> tags;
        /**
         * These totals are the values at fetch time; nothing here updates them when collect or
         * like change on the client.
         */
        private int favoriteCount;
        private int likeCount;
        /** the current user has it in favourites */
        private boolean collect;
        private boolean like;
        private List<ComicBean> comics;

        public String getTitle() {
            return title;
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

        public String getContent() {
            return content;
        }

        public List<String> getTags() {
            return tags;
        }

        public int getFavoriteCount() {
            return favoriteCount;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public boolean isCollect() {
            return collect;
        }

        public boolean isLike() {
            return like;
        }

        public List<ComicBean> getComics() {
            return comics;
        }
    }
}
