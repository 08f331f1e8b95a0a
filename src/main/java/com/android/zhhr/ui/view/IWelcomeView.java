/*
 * Declares the callbacks a welcome screen uses to receive an ad key, the child-mode state, version
 * info in three separate update callbacks and an error message.
 */
package com.android.zhhr.ui.view;

import com.android.zhhr.data.entity.BaseBean;
import com.android.zhhr.http.api.UpdateVersionApi;

public interface IWelcomeView<T extends BaseBean> extends IBaseView {
    void fillAdKey(String adKey);

    void fillChildModel(boolean enabled);

    /**
     * All three update callbacks take the same VersionBean type and differ only in which method is
     * called.
     */
    void fillUpdateFirst(UpdateVersionApi.VersionBean versionBean);

    void fillUpdateSecend(UpdateVersionApi.VersionBean versionBean);

    void fillUpdateThird(UpdateVersionApi.VersionBean versionBean);

    void showErrorView(String message);
}
