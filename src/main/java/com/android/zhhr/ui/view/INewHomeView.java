/*
 * Declares a view type that adds nothing to IBaseView.
 */
package com.android.zhhr.ui.view;

public interface INewHomeView extends IBaseView {
}
