/*
 * Declares completion callbacks for deleting collection or history entries and adding a comic to a
 * shudan, plus an empty-state hook.
 */
package com.android.zhhr.ui.view;

public interface ICollectionView<T> extends ISelectDataView<T> {
    void fillAddShudanComic();

    void fillDeleteAllHistoryData();

    void fillDeleteData();

    void fillDeleteHistoryData();

    void showEmptyView();
}
