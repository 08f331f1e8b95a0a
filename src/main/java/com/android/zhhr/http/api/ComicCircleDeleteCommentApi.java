/*
 * Describes the request that deletes one comment by its id at COMIC_COMMENT_DELETE_URL; the
 * response Bean has no fields, so nothing from the body is mapped.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

public final class ComicCircleDeleteCommentApi implements IRequestApi {

    private String commentId;

    @Override
    public String getApi() {
        return Url.COMIC_COMMENT_DELETE_URL;
    }
    public ComicCircleDeleteCommentApi setCommentId(String comicId) {
        this.commentId = comicId;
        return this;
    }
    public static final class Bean {
    }
}
