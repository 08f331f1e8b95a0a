/*
 * Groups the pages of one chapter under its comic id, chapter id and chapter name. Every field has
 * a getter and setter and there is no constructor, so builders fill it one field at a time.
 */
package com.android.zhhr.data.entity.db;

import com.android.zhhr.data.entity.ComicChaptersBean;

import java.util.List;

/**
 * Pages of one chapter of a comic, as the legacy chapter-list call (getKuKuChapterList) returns
 * them.
 */
public class DBChapters {
    private String comicId;
    private String chapterId;
    private String chapterName;
    /**
     * Null until setComiclist runs. The setter stores the given list reference, so later changes
     * to that list show through getComiclist.
     */
    private List<ComicChaptersBean> comiclist;

    public String getComicId() {
        return comicId;
    }

    public void setComicId(String comicId) {
        this.comicId = comicId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public List<ComicChaptersBean> getComiclist() {
        return comiclist;
    }

    public void setComiclist(List<ComicChaptersBean> comiclist) {
        this.comiclist = comiclist;
    }
}
