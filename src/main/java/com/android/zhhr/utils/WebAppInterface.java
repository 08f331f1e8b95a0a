package com.android.zhhr.utils;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * What the pages shown in the app's web view may ask of it (as window.qingman): closing the page.
 */
public class WebAppInterface {
    private final Activity mActivity;

    public WebAppInterface(Activity activity) {
        mActivity = activity;
    }

    @JavascriptInterface
    public void closePage() {
        mActivity.runOnUiThread(mActivity::finish);
    }
}
