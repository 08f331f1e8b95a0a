/*
 * A WebView whose dispatchTouchEvent returns false, so neither it nor its children receive touch
 * input, while its content still renders.
 */
package com.android.zhhr.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class QWebView extends WebView {

    public QWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QWebView(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 不分发任何触摸事件
        return false;
    }
}
