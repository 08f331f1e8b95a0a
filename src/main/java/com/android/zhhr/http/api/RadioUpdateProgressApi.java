/*
 * Reports a progress value for one chapter of one radio, sending the three fields as request
 * parameters. progress is an int and defaults to 0 if setProgress is not called. The empty Bean
 * means no response data is read back.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 广播更新阅读进度
 */
public final class RadioUpdateProgressApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.RADIO_UPDATE_PROGRESS_URL;
    }

    private int progress;
    public RadioUpdateProgressApi setProgress(int progress) {
        this.progress = progress;
        return this;
    }

    private String chapterId;
    public RadioUpdateProgressApi setChapterId(String chapterId) {
        this.chapterId = chapterId;
        return this;
    }

    private String radioId;
    public RadioUpdateProgressApi setRadioId(String radioId) {
        this.radioId = radioId;
        return this;
    }

    /** Api 返回结果 */
    public final static class Bean {


    }
}
