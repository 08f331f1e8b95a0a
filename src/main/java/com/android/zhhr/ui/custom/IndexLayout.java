package com.android.zhhr.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Chapter index drawer of the reader: slides in from the left edge when made visible, hides at
 * once, and keeps touches from reaching the pages below.
 */
public class IndexLayout extends RelativeLayout {

    public IndexLayout(Context context) {
        this(context, null);
    }

    public IndexLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setVisibility(int visibility) {
        boolean appearing = visibility == VISIBLE && getVisibility() != VISIBLE;
        super.setVisibility(visibility);
        if (appearing && getWidth() > 0) {
            setTranslationX(-getWidth());
            animate().translationX(0).setDuration(250).start();
        } else if (visibility != VISIBLE) {
            animate().cancel();
            setTranslationX(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return true;
    }
}
