/*
 * Presenter for INewHomeView that only passes the activity and view to BasePresenter.
 */
package com.android.zhhr.presenter;

import android.app.Activity;

import com.android.zhhr.ui.view.INewHomeView;

public class NewHomePresenter extends BasePresenter<INewHomeView> {

    public NewHomePresenter(Activity activity, INewHomeView mView) {
        super(activity, mView);
    }

}
