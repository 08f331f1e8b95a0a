package com.android.zhhr.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Reading-mode switch panel of the reader: fades in when made visible and keeps touches from
 * reaching the pages below while it is shown.
 */
public class SwitchRelativeLayout extends RelativeLayout {

    public SwitchRelativeLayout(Context context) {
        this(context, null);
    }

    public SwitchRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setVisibility(int visibility) {
        boolean appearing = visibility == VISIBLE && getVisibility() != VISIBLE;
        super.setVisibility(visibility);
        if (appearing) {
            setAlpha(0f);
            animate().alpha(1f).setDuration(200).start();
        } else if (visibility != VISIBLE) {
            animate().cancel();
            setAlpha(1f);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return true;
    }
}
