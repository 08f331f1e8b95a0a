/*
 * Presenter for the main screen with no requests. It passes null as the view to the base
 * presenter.
 */
package com.android.zhhr.presenter;

import android.app.Activity;

import com.android.zhhr.ui.view.IMainView;

public class MainPresenter extends BasePresenter<IMainView> {
    public MainPresenter(Activity activity) {
        super(activity, null);

    }
}
