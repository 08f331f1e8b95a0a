/*
 * Declares the callback that hands the view a list of banner items.
 */
package com.android.zhhr.ui.view;

import com.android.zhhr.data.entity.BaseBean;

import java.util.List;

public interface IBannerView<T extends BaseBean> extends IBaseView {
    void fillBanner(List<T> list);
}
