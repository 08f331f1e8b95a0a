/*
 * Sends the reading records kept on the device: getBodyType switches the request to a JSON body,
 * so comicIds travels as a JSON array of ComicUploadHistory objects rather than as form fields.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

import java.util.List;

/**
 * 登录后上传本地阅读记录.
 */
public final class UploadComicHistoryApi implements IRequestApi, IRequestType {

    @Override
    public String getApi() {
        return Url.UPLOAD_COMIC_HISTORY_URL;
    }

    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }

    private List<ComicUploadHistory> comicIds;

    public UploadComicHistoryApi setComicIds(List<ComicUploadHistory> comicIds) {
        this.comicIds = comicIds;
        return this;
    }

    /**
     * One record; Gson writes the two fields into the JSON body.
     */
    public static final class ComicUploadHistory {
        /**
         * The field names are the JSON keys, so renaming them changes what the server receives.
         */
        private String comicId;
        private String chapterId;

        /**
         * Both values are fixed here; the class has no setters.
         */
        public ComicUploadHistory(String comicId, String chapterId) {
            this.comicId = comicId;
            this.chapterId = chapterId;
        }
    }
}
