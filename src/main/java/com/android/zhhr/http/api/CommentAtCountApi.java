/*
 * Describes a paged request to Url.MESSAGE_AT_URL, with page and size defaulting to 0 when unset.
 * Its Bean returns a list, not a single number: datas holds CommentMsgApi.CommentMsgBean items.
 * CommentLikeCountApi uses the same item type.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

public final class CommentAtCountApi implements IRequestApi {

    private int page;
    private int size;

    @Override
    public String getApi() {
        return Url.MESSAGE_AT_URL;
    }

    public CommentAtCountApi setPage(int page) {
        this.page = page;
        return this;
    }

    public CommentAtCountApi setSize(int size) {
        this.size = size;
        return this;
    }

    public static final class Bean {
        private ArrayList<CommentMsgApi.CommentMsgBean> datas;

        public ArrayList<CommentMsgApi.CommentMsgBean> getDatas() {
            return datas;
        }

        public void setDatas(ArrayList<CommentMsgApi.CommentMsgBean> datas) {
            this.datas = datas;
        }
    }
}
