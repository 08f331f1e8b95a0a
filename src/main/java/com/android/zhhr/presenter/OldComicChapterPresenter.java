/*
 * Presenter bound to IChapterView, with no members of its own.
 */
package com.android.zhhr.presenter;

import com.android.zhhr.ui.view.IChapterView;

public class OldComicChapterPresenter extends BasePresenter<IChapterView> {
}
