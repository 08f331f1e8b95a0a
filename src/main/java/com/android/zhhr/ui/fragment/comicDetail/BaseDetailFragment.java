/*
 * Base for fragments hosted by ComicDetaiActivity: onAttach casts the host into mainActivity for
 * subclasses to use, so attaching to any other activity type throws ClassCastException.
 */
package com.android.zhhr.ui.fragment.comicDetail;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.zhhr.presenter.BasePresenter;
import com.android.zhhr.ui.activity.ComicDetaiActivity;
import com.android.zhhr.ui.fragment.base.BaseNoAtyFragment;

/**
 * 说明： 子类 Fragment 根基
 */
public abstract class BaseDetailFragment<P extends BasePresenter> extends BaseNoAtyFragment<P> {

    protected ComicDetaiActivity mainActivity;

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        this.mainActivity = (ComicDetaiActivity) getActivity();
    }

}
