package com.android.zhhr.ui.fragment.base;

import com.android.zhhr.presenter.BasePresenter;

/**
 * Pages of the bookshelf-style pagers: the host switches them into edit mode and asks them to
 * select all or delete the selection.
 */
public abstract class BaseBookShelfFragment<P extends BasePresenter> extends BaseFragment<P> {
    public abstract void OnEditList(boolean isEdit);

    public abstract void OnSelect();

    public abstract void OnDelete();
}
