/*
 * Replaces the parent's whole-content movement with a header zoom for downward pulls. applyPull
 * scales the first child of the inner view from its top edge and shifts every later sibling by the
 * same pull. springBack animates both back, then lets the parent reset the inner view. Upward
 * pulls, and content without a measured header, fall through to the parent's plain translation.
 */
package com.android.zhhr.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * ElasticScrollView whose header image (the first view inside the content) grows downwards when
 * the top is pulled, pushing the views below it; a pull at the bottom moves the content as usual.
 */
public class ElasticImageScrollView extends ElasticScrollView {

    public ElasticImageScrollView(Context context) {
        this(context, null);
    }

    public ElasticImageScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static View header(View inner) {
        return inner instanceof ViewGroup && ((ViewGroup) inner).getChildCount() > 0
                ? ((ViewGroup) inner).getChildAt(0) : null;
    }

    @Override
    protected void applyPull(View inner, float pull) {
        View header = header(inner);
        // A zero header height would divide by zero in the scale below, so such content is only
        // translated like plain content.
        if (pull < 0 || header == null || header.getHeight() == 0) {
            super.applyPull(inner, pull);
            return;
        }
        // The header grows by exactly the pull: a 200px header pulled 100px gets scale 1.5, so
        // with its pivot at the top it reaches 300px, and the siblings are moved down the same
        // 100px to stay below it.
        float scale = 1f + pull / header.getHeight();
        header.setPivotX(header.getWidth() / 2f);
        header.setPivotY(0);
        header.setScaleX(scale);
        header.setScaleY(scale);
        ViewGroup group = (ViewGroup) inner;
        for (int i = 1; i < group.getChildCount(); i++) {
            group.getChildAt(i).setTranslationY(pull);
        }
    }

    @Override
    protected void springBack(View inner) {
        View header = header(inner);
        if (header != null) {
            header.animate().scaleX(1f).scaleY(1f).setDuration(250).start();
            ViewGroup group = (ViewGroup) inner;
            for (int i = 1; i < group.getChildCount(); i++) {
                group.getChildAt(i).animate().translationY(0).setDuration(250).start();
            }
        }
        // The parent still animates the inner view's own translation back to 0, which an earlier
        // upward pull may have set.
        super.springBack(inner);
    }
}
