/*
 * A ComicBean holding only a loading flag. The flag is set through the constructor, and there is
 * no setter.
 */
package com.android.zhhr.data.entity;

import com.android.zhhr.http.api.ComicBean;

public class LoadingShudanDetailItem extends ComicBean {
    /*
   是否是加载中
    */
    boolean isLoading;

    public LoadingShudanDetailItem(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public boolean isLoading() {
        return isLoading;
    }
}
