/*
 * Sends a like for a target identified by type and targetId, both sent as parameters to a fixed
 * endpoint; the reply's isLike flag is read into Bean.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 *    评论点赞
 */
public final class RadioCommentLikeApi implements IRequestApi {

    private int type;
    private String targetId;

    @Override
    public String getApi() {
        return Url.RADIO_COMMENT_LIKE_URL;
    }

    public RadioCommentLikeApi setType(int type) {
        this.type = type;
        return this;
    }

    public RadioCommentLikeApi setTargetId(String targetId) {
        this.targetId = targetId;
        return this;
    }

    public final static class Bean {

        /**
         * The field is named isLike, while its setter is setLike and its getter is isLike().
         */
        private boolean isLike;


        public boolean isLike() {
            return isLike;
        }

        public void setLike(boolean like) {
            isLike = like;
        }
    }

}
