package com.android.zhhr.ui.view;

/**
 * A screen that receives one kind of loaded data, an error text, and a signal that loading ended.
 */
public interface ILoadDataView<T> extends IBaseView {
    void fillData(T data);

    void showErrorView(String msg);

    void getDataFinish();
}
