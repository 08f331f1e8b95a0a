/*
 * Groups three lists of ComicChaptersBean, each with a getter and a setter. The setters store the
 * given list itself, so later changes the caller makes to it show through here.
 */
package com.android.zhhr.data.entity;

import java.util.List;

/**
 * Pages of the previous, current and next chapter, so the reader can page across chapters.
 */
public class PreloadChapters {
    /**
     * All three lists stay null until their setter is called, so check each one before use.
     */
    private List<ComicChaptersBean> prelist;
    private List<ComicChaptersBean> nowlist;
    private List<ComicChaptersBean> nextlist;

    public List<ComicChaptersBean> getPrelist() {
        return prelist;
    }

    public void setPrelist(List<ComicChaptersBean> prelist) {
        this.prelist = prelist;
    }

    public List<ComicChaptersBean> getNowlist() {
        return nowlist;
    }

    public void setNowlist(List<ComicChaptersBean> nowlist) {
        this.nowlist = nowlist;
    }

    public List<ComicChaptersBean> getNextlist() {
        return nextlist;
    }

    public void setNextlist(List<ComicChaptersBean> nextlist) {
        this.nextlist = nextlist;
    }
}
