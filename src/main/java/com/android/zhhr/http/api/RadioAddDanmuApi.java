/*
 * Sends a bullet comment for the given radioId. radioId is kept out of the parameters and built
 * into the path, while chapterId, color, content and timePoint are sent with the client's default
 * body type. The empty Bean reads no response data.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

/**
 * des 发送弹幕
 */
public final class RadioAddDanmuApi implements IRequestApi {

    @HttpIgnore
    private String radioId;
    private String chapterId;
    private String color;
    private String content;
    private long timePoint; //  弹幕在章节中的时间点



    @Override
    public String getApi() {
        // With radioId "7" the path becomes SEND_RADIO_DANMU_URL followed by 7/bullet, so radioId
        // must be set before the request is made.
        return Url.SEND_RADIO_DANMU_URL + radioId + "/bullet";
    }

    public RadioAddDanmuApi setRadioId(String radioId) {
        this.radioId = radioId;
        return this;
    }

    public RadioAddDanmuApi setChapterId(String chapterId) {
        this.chapterId = chapterId;
        return this;
    }

    public RadioAddDanmuApi setColor(String color) {
        this.color = color;
        return this;
    }

    public RadioAddDanmuApi setContent(String content) {
        this.content = content;
        return this;
    }

    public RadioAddDanmuApi setTimePoint(long timePoint) {
        this.timePoint = timePoint;
        return this;
    }

    /**
     * 服务器返回的Bean格式
     */
    public static final class Bean {

    }
}
