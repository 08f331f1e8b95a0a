/*
 * Fetches one radio chapter by building the path from both ids; because both fields are marked
 * @HttpIgnore, no parameters are sent, and the empty Bean reads no fields.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

/**
 *    聆听章节内容
 */
public final class RadioChapterApi implements IRequestApi {
    @HttpIgnore
    private String chapterId;

    @HttpIgnore
    private String radioId;

    @Override
    public String getApi() {
        // Set both ids before this runs, because string concatenation puts "null" into the path
        // for a missing one. For radioId 12 and chapterId 5, the path is the base URL followed by
        // 12/chapters/5.
        return Url.RADIO_CHAPTER_DETAIL_URL + radioId + "/chapters/" + chapterId;
    }

    public  RadioChapterApi setChapterId(String id) {
        this.chapterId = id;
        return this;
    }

    public  RadioChapterApi setRadioId(String id) {
        this.radioId = id;
        return this;
    }

    public final static class Bean {


    }
}
