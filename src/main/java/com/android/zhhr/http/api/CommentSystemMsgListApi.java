/*
 * Fetches a page of system notices. Paging is set with chaining setters. The response is read into
 * Bean, whose systemNotice list (named differently from the datas list of the neighbouring APIs)
 * holds one SystemNotice per notice. Each notice carries a type that, together with jumpId or
 * hostUrl, picks what a tap opens, plus an optional comic and a read flag.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * 系统通知列表.
 */
public final class CommentSystemMsgListApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.COMMENT_SYSTEM_MSG_LIST_URL;
    }

    private int page;
    private int size;

    public CommentSystemMsgListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public CommentSystemMsgListApi setSize(int size) {
        this.size = size;
        return this;
    }

    public static final class Bean {
        /**
         * The response key must match the name systemNotice rather than datas; the field stays
         * null if that key is absent.
         */
        private List<SystemNotice> systemNotice;

        public List<SystemNotice> getSystemNotice() {
            return systemNotice;
        }
    }

    public static final class SystemNotice {
        private long id;
        /** what a tap opens: comic, audio drama, web page or an Activity class in hostUrl */
        private int type;
        private String startTime;
        private String content;
        private String cover;
        private ComicBean comic;
        private long jumpId;
        private String hostUrl;
        /**
         * setRead changes only this object; nothing here sends the change anywhere.
         */
        private boolean read;

        public long getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getContent() {
            return content;
        }

        public String getCover() {
            return cover;
        }

        public ComicBean getComic() {
            return comic;
        }

        public long getJumpId() {
            return jumpId;
        }

        public String getHostUrl() {
            return hostUrl;
        }

        public boolean isRead() {
            return read;
        }

        public void setRead(boolean read) {
            this.read = read;
        }
    }
}
