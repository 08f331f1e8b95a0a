package com.android.zhhr.data.entity;

import com.android.zhhr.http.api.ComicBean;

/**
 * 首页模块的标题行: the module title, its template (mobanId, inherited from ComicBean)
 * and the recommend id that "see more" and "change" send (titleType).
 */
public class HomeTitle extends ComicBean {
    private String itemTitle;
    private int titleType;

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public int getTitleType() {
        return titleType;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }
}
