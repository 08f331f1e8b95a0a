/*
 * Holds a bullet comment to submit: text, currentTime and comicId are filled through setters, and
 * the empty Bean reads nothing back.
 */
package com.android.zhhr.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *    弹幕提交
 */
public final class RadioDanmuSubmitApi implements IRequestApi{

    private String text;

    private long currentTime;

    /**
     * setCurrentTime returns void, so it cannot sit inside a setter chain and must be called as
     * its own statement.
     */
    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    private String comicId;

    public RadioDanmuSubmitApi setComicId(String id) {
        this.comicId = id;
        return this;
    }

    public RadioDanmuSubmitApi setText(String text) {
        this.text = text;
        return this;
    }

    @Override
    public String getApi() {
        return "";
    }

    public final static class Bean {


    }

}
