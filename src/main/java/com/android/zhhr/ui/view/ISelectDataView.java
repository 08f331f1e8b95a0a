package com.android.zhhr.ui.view;

import java.util.HashMap;

/**
 * A list in edit mode: the presenter keeps a position -> 0/1 selection map and reports changes.
 */
public interface ISelectDataView<T> extends ILoadDataView<T> {
    void addAll();

    void removeAll();

    void quitEdit();

    void updateList(HashMap map);

    void updateListItem(HashMap map, int position);
}
