package com.android.zhhr.data.entity;

import com.android.zhhr.http.api.ComicBean;

/**
 * 首页模块的底部行 ("see more" / "change" buttons under a module); same fields as HomeTitle.
 */
public class HomeBottomTitle extends ComicBean {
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
