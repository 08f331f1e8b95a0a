/*
 * Requests one chapter's detail for caching from the path in Url.CACHE_CHAPTER_DETAIL_URL. Comic
 * and chapter ids and a type go as parameters. The captcha token goes as a request header.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public final class ComicChapterCacheDetailApi implements IRequestApi {

    public static final class Bean {

    }

    private String comicId;

    private String chapterId;

    @HttpHeader
    @HttpRename("Captcha-Token")
    private String captchaToken;

    /**
     * An int sent as 0 when never set.
     */
    private int type;

    public ComicChapterCacheDetailApi setCaptchaToken(String captchaToken) {
        this.captchaToken = captchaToken;
        return this;
    }

    public ComicChapterCacheDetailApi setType(int type) {
        this.type = type;
        return this;
    }

    public ComicChapterCacheDetailApi setComicId(String comicId) {
        this.comicId = comicId;
        return this;
    }

    public ComicChapterCacheDetailApi setChapterId(String chapterId) {
        this.chapterId = chapterId;
        return this;
    }



    @Override
    public String getApi() {
        return Url.CACHE_CHAPTER_DETAIL_URL;
    }
}
