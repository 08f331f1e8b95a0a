package com.android.zhhr.ui.view;

/**
 * Comic reading screen contract.
 */
public interface IChapterView extends IBaseView {
}
