package com.android.zhhr.presenter;

import android.app.Activity;

import com.android.zhhr.ui.view.ISearchView;

/**
 * Presenter of the search screens; the topic search requests its lists itself.
 */
public class SearchPresenter extends BasePresenter<ISearchView> {

    public SearchPresenter(Activity context, ISearchView view) {
        super(context, view);
    }
}
