/*
 * Reports reading progress. comicId and chapterId are set through chained setters and posted as a
 * JSON body to Url.SAVE_HISTORY_URL; the reply maps into an empty Bean.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

/**
 * Description: 上报阅读历史接口
 */
public final class UpdateHistoryApi implements IRequestApi, IRequestType{

    @Override
    public String getApi() {
        return Url.SAVE_HISTORY_URL;
    }

    private String comicId;//漫画id
    public UpdateHistoryApi setComicId(String comicId){
        this.comicId = comicId;
        return this;
    }

    private String chapterId;//章节id
    public UpdateHistoryApi setChapterId(String chapterId){
        this.chapterId = chapterId;
        return this;
    }


    /**
     * JSON encoding sends both ids in one object, and an id that was never set stays null.
     */
    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }

    public static final class Bean {


    }
}
