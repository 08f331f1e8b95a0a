package com.android.zhhr.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Reader menu layer (top and bottom bars over the pages): touches on its own area stay in the
 * menu instead of turning or toggling the pages below.
 */
public class ReaderMenuLayout extends RelativeLayout {

    public ReaderMenuLayout(Context context) {
        this(context, null);
    }

    public ReaderMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return true;
    }
}
