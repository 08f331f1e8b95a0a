/*
 * Describes a request to Url.MESSAGE_UNREAD_URL that takes no parameters. The reply is read into
 * Bean, which holds five unread counters: one each for at, comment, like and system messages, plus
 * a total. All five are ints, so any counter the reply does not fill stays 0.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

public final class CommentNoReadCountApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.MESSAGE_UNREAD_URL;
    }

    public final static class Bean {

        private int atUnread;
        private int commentUnread;
        private int likeUnread;
        private int sysUnread;
        /**
         * This value is taken as received. Nothing here sums the four other counters into it, so
         * it can differ from their sum.
         */
        private int totalUnread;

        public int getAtUnread() {
            return atUnread;
        }

        public void setAtUnread(int atUnread) {
            this.atUnread = atUnread;
        }

        public int getCommentUnread() {
            return commentUnread;
        }

        public void setCommentUnread(int commentUnread) {
            this.commentUnread = commentUnread;
        }

        public int getLikeUnread() {
            return likeUnread;
        }

        public void setLikeUnread(int likeUnread) {
            this.likeUnread = likeUnread;
        }

        public int getSysUnread() {
            return sysUnread;
        }

        public void setSysUnread(int sysUnread) {
            this.sysUnread = sysUnread;
        }

        public int getTotalUnread() {
            return totalUnread;
        }

        public void setTotalUnread(int totalUnread) {
            this.totalUnread = totalUnread;
        }

    }

}
