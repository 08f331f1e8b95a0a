package com.android.zhhr.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for the page-by-page reader. Zoomable pages (PhotoView) can make ViewPager's
 * multi-touch handling throw "pointerIndex out of range"; such an event is dropped instead of
 * crashing the reader.
 */
public class ComicReaderViewpager extends ViewPager {

    public ComicReaderViewpager(Context context) {
        super(context);
    }

    public ComicReaderViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
