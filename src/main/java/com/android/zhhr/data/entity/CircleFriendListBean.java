/*
 * Holds a circle response: a status code, a message, a page of comment beans under list and the
 * post they answer under row. The nested ListBean, with its ListsBean comics and ReplyBean lines,
 * is not referenced by any field of this class. Only ListsBean has setters and is Serializable, so
 * it alone can be built by hand and serialized.
 */
package com.android.zhhr.data.entity;

import com.android.zhhr.http.api.ComicCommentListApi;

import java.io.Serializable;
import java.util.List;

/**
 * Legacy circle (动态) response. ListBean is a circle category or a comic shown with a post.
 */
public class CircleFriendListBean {
    /** 1 means success (CodeUtils.isSuccess). */
    private int code;
    private String msg;
    /** Posts or replies of the page. */
    private List<ComicCommentListApi.CommentBean> list;
    /** The post the replies belong to. */
    private UpRowBean row;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the field itself, not a copy, so a change made by one caller is seen by every later
     * reader.
     */
    public List<ComicCommentListApi.CommentBean> getList() {
        return list;
    }

    public UpRowBean getRow() {
        return row;
    }

    /**
     * Has only getters, so its fields can be read but not changed from outside.
     */
    public static class ListBean {
        private String id;
        private String name;
        private List<ListsBean> lists;
        private List<ReplyBean> reply;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public List<ReplyBean> getReply() {
            return reply;
        }

        /**
         * A comic attached to a post; passed back to the posting screen in a Bundle.
         */
        public static class ListsBean implements Serializable {
            /**
             * Fixes the serial version, so adding a field keeps earlier serialized forms readable;
             * changing a field's type can still make reading them fail.
             */
            private static final long serialVersionUID = 1L;

            /**
             * A long, unlike the string ids elsewhere in this class, so it cannot hold non-numeric
             * text and reads as 0 when unset.
             */
            private long id;
            private String name;
            private String author;
            private String pic;
            /** Collect count, as text. */
            private String hits;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            /**
             * Returns the text as is; turning it into a number, and handling empty or bad text, is
             * left to the caller.
             */
            public String getHits() {
                return hits;
            }

            public void setHits(String hits) {
                this.hits = hits;
            }
        }

        /**
         * One reply line under a post: who wrote it, whom it answers and its text.
         */
        public static class ReplyBean {
            private String user_name;
            /** Empty when the reply answers the post itself. */
            private String reply_user_name;
            private String text;

            public String getUser_name() {
                return user_name;
            }

            public String getReply_user_name() {
                return reply_user_name;
            }

            public String getText() {
                return text;
            }
        }
    }

    /**
     * The post that the replies in list belong to, with its author, text, time, counts and the
     * user's like state.
     */
    public static class UpRowBean {
        private String id;
        /** Nickname of the author. */
        private String unichen;
        private String text;
        private String addtime;
        private String reply_num;
        /**
         * Counts such as reply_num and zan arrive as strings, so parse them before any arithmetic.
         */
        private String zan;
        /** 1 when the user liked it. */
        private int is_zan;

        public String getId() {
            return id;
        }

        public String getUnichen() {
            return unichen;
        }

        public String getText() {
            return text;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getReply_num() {
            return reply_num;
        }

        public String getZan() {
            return zan;
        }

        public int getIs_zan() {
            return is_zan;
        }
    }
}
