/*
 * Builds one danmu post for a comic chapter at the path in Url.SEND_COMIC_DANMU_URL. It carries
 * the text, color, picture id, position and background flag, sent as a JSON body.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

public final class ComicAddDanmuApi implements IRequestApi, IRequestType {
    public static final class Bean {

    }

    // 是否开启背景
    private int maskingBg;

    private String comicId;

    private String chapterId;

    /**
     * Kept as a string; its format is not checked here.
     */
    private String color;

    private String text;

    private String picId;

    /**
     * An int with no range check in this class; the caller supplies a valid position.
     */
    private int position;

    public ComicAddDanmuApi setMaskingBg(int maskingBg) {
        this.maskingBg = maskingBg;
        return this;
    }

    public ComicAddDanmuApi setComicId(String comicId) {
        this.comicId = comicId;
        return this;
    }

    public ComicAddDanmuApi setChapterId(String chapterId) {
        this.chapterId = chapterId;
        return this;
    }

    public ComicAddDanmuApi setColor(String color) {
        this.color = color;
        return this;
    }

    public ComicAddDanmuApi setText(String text) {
        this.text = text;
        return this;
    }

    public ComicAddDanmuApi setPicId(String picId) {
        this.picId = picId;
        return this;
    }

    public ComicAddDanmuApi setPosition(int position) {
        this.position = position;
        return this;
    }

    /**
     * JSON body so the mixed int and string fields keep their types.
     */
    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }

    @Override
    public String getApi() {
        return Url.SEND_COMIC_DANMU_URL;
    }
}
