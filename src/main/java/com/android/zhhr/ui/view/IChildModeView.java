/*
 * Declares callbacks reporting the results of turning child mode on, setting its password and
 * verifying it.
 */
package com.android.zhhr.ui.view;

public interface IChildModeView<T> extends ILoadDataView<T> {
    void fillOpenChildMode(boolean opened);

    void fillSetChildPwd(boolean success);

    void fillVerifyChildPwd(boolean success, String message);
}
