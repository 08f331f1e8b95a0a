/*
 * Declares callbacks for verification codes, login, registration and protocol text.
 */
package com.android.zhhr.ui.view;

public interface ILoginView<T> extends ILoadDataView<T> {
    void fillCodeData(String code);

    void fillLoginData(T data);

    void fillProtocoData(String protocol);

    void fillRegisterData(T data);
}
