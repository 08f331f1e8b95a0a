package com.android.zhhr.ui.view;

/**
 * Search screen: the typed text, the result list, the hot list and the as-you-type suggestions.
 */
public interface ISearchView<T> extends ILoadDataView<T> {
    void clearText();

    String getSearchText();

    void setSearchText(String query);

    void fillResult(T data);

    void fillTopSearch(T data);

    void fillDynamicResult(T data);
}
