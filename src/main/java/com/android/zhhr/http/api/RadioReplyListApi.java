/*
 * Builds a paged request for the replies under a radio comment. getApi supplies the endpoint path
 * from Url, and the chained setters fill the message, root-comment and comment ids plus page and
 * size. The library sends these fields as request parameters. The reply list is parsed into Bean,
 * which reuses the reply model defined in ComicReplyListApi.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

public final class RadioReplyListApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.RADIO_REPLY_LIST_URL;
    }

    private String messageId;
    public RadioReplyListApi setMessageId(String id) {
        messageId = id;
        return this;
    }

    private String rootCommentId;
    public RadioReplyListApi setRootCommentId(String id) {
        this.rootCommentId = id;
        return this;
    }

    private String commentId;
    public RadioReplyListApi setCommentId(String id) {
        this.commentId = id;
        return this;
    }

    private int page;
    public RadioReplyListApi setPage(int page) {
        this.page = page;
        return this;
    }

    private int size;
    public RadioReplyListApi setSize(int size) {
        this.size = size;
        return this;
    }

    /** Api 返回结果 */
    public final static class Bean {

        /**
         * Holds the parsed reply list and stays null until the response JSON is parsed into it.
         */
        private ArrayList<ComicReplyListApi.ReplyBean> datas;

        public ArrayList<ComicReplyListApi.ReplyBean> getDatas() {
            return datas;
        }

        public void setDatas(ArrayList<ComicReplyListApi.ReplyBean> datas) {
            this.datas = datas;
        }

    }
}
