package com.android.zhhr.presenter;

import android.app.Activity;

import com.android.zhhr.ui.view.ICategoryView;

/**
 * Presenter of the category screens. They load their filters and lists themselves through
 * EasyHttp and report to the view; the presenter carries the activity and the view.
 */
public class CategoryPresenter extends BasePresenter<ICategoryView> {

    public CategoryPresenter(Activity context, ICategoryView view) {
        super(context, view);
    }
}
