/*
 * Builds on ComicShudanListApi.ShudanBean rather than ComicBean and adds a single loading flag.
 * The flag is set through the constructor, and no setter is declared.
 */
package com.android.zhhr.data.entity;

import com.android.zhhr.http.api.ComicShudanListApi;

/**
 * 加载书单Item
 */
public class LoadingShudanItem extends ComicShudanListApi.ShudanBean {
    /*
      是否是加载中
       */
    boolean isLoading;

    public LoadingShudanItem(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public boolean isLoading() {
        return isLoading;
    }
}
