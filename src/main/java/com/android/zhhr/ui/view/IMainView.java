/*
 * Declares a view type tied to a BaseBean subtype that adds no methods beyond IBaseView.
 */
package com.android.zhhr.ui.view;

import com.android.zhhr.data.entity.BaseBean;

public interface IMainView<T extends BaseBean> extends IBaseView {
}
