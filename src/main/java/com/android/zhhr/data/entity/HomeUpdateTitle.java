package com.android.zhhr.data.entity;

import com.android.zhhr.http.api.ComicBean;

/**
 * Title row of the update list ("最近观看", "最新更新"); presenters set itemTitle directly.
 */
public class HomeUpdateTitle extends ComicBean {
    public String itemTitle;
    /** Passed to onSeeMoreClick; 0 unless set. */
    public int titleType;

    public String getItemTitle() {
        return itemTitle;
    }

    public int getTitleType() {
        return titleType;
    }
}
