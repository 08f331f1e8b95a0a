/*
 * Declares a selectable-data view that adds only an empty-state hook.
 */
package com.android.zhhr.ui.view;

public interface IHomeUpdateView<T> extends ISelectDataView<T> {
    void showEmptyView();
}
