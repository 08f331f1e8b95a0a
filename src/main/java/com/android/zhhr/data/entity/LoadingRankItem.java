/*
 * A ComicBean with a single loading flag. The constructor sets the flag, and no setter is
 * declared.
 */
package com.android.zhhr.data.entity;

import com.android.zhhr.http.api.ComicBean;

/**
 * 加载排行榜Item
 */
public class LoadingRankItem extends ComicBean {
    /*
   是否是加载中
    */
    boolean isLoading;

    public LoadingRankItem(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public boolean isLoading() {
        return isLoading;
    }
}
