/*
 * Declares callbacks for shudan create, delete, collect and zan results, plus list detail and an
 * empty state.
 */
package com.android.zhhr.ui.view;

import com.android.zhhr.http.api.ComicShudanListApi;

public interface IShudanView<T> extends ISelectDataView<T> {
    void fillAddShudanCollect();

    void fillAddShudanZan();

    void fillCreateShudan();

    void fillDeleteShudan();

    void fillDeleteShudanListItem();

    /**
     * Only this callback carries data; the others just signal that an action finished.
     */
    void fillShudanDetailListData(ComicShudanListApi.ShudanBean shudanBean);

    void showEmptyView();
}
