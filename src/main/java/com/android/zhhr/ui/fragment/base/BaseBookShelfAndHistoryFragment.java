/*
 * Extends BaseNoAtyFragment with three abstract callbacks, OnEditList, OnSelect and OnDelete,
 * which every concrete subclass must implement.
 */
package com.android.zhhr.ui.fragment.base;

import com.android.zhhr.presenter.BasePresenter;

public abstract  class BaseBookShelfAndHistoryFragment<P extends BasePresenter> extends BaseNoAtyFragment<P> {
    public abstract void OnEditList(boolean isOrder);
    public abstract void OnSelect();
    public abstract void OnDelete();
}
