/*
 * Holds the comic handed to the index screen, read once from the "comic" extra of the launching
 * Intent.
 */
package com.android.zhhr.presenter;

import android.app.Activity;
import android.content.Intent;

import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.ui.view.IIndexView;

public class IndexPresenter extends BasePresenter<IIndexView> {
    private ComicBean mComic;

    public ComicBean getmComic() {
        return mComic;
    }

    public IndexPresenter(Activity activity, IIndexView view, Intent data) {
        super(activity, view);
        // If the extra is missing, getSerializableExtra returns null, so mComic can be null.
        mComic = (ComicBean) data.getSerializableExtra("comic");
    }
}
