package com.android.zhhr.ui.view;

/**
 * Chapter index screen of one comic; its presenter only holds the comic.
 */
public interface IIndexView extends IBaseView {
}
