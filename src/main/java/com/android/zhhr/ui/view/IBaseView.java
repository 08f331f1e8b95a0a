package com.android.zhhr.ui.view;

/**
 * Root of the view contracts: every screen driven by a presenter can show a short message.
 */
public interface IBaseView {
    void ShowToast(String msg);
}
