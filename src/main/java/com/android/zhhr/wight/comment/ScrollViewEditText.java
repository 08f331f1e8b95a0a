/*
 * Multi-line EditText inside a scrolling parent that keeps touch scrolling for itself until its
 * content reaches the top or bottom. onMeasure records the maximum vertical scroll, and
 * onScrollChanged sets a flag at either end. dispatchTouchEvent then turns the rest of that
 * gesture into ACTION_CANCEL so the parent can scroll, and ACTION_DOWN clears the flag for the
 * next gesture.
 */
package com.android.zhhr.wight.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 自定义EditText，当EditText中存在内容超出可视范围长度时，可以滚动到显示全部的内容
 */
public class ScrollViewEditText extends EditText {

    private int mOffsetHeight;
    private boolean mBottomFlag = false;

    public ScrollViewEditText(Context context) {
        super(context);
        init();
    }

    public ScrollViewEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollViewEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Maximum vertical scroll: text layout height plus top and bottom padding minus view
        // height; for example, 800 + 40 - 400 = 440, so a scroll of 440 means the bottom is
        // reached.
        mOffsetHeight = getLayout().getHeight() + getTotalPaddingTop()
                + getTotalPaddingBottom() - getHeight();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each new gesture starts with the flag cleared, so the text view gets to scroll again.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mBottomFlag = false;
        }
        if (mBottomFlag) {
            // 当滚动到底部时候，取消该事件，使事件交于父scrollview执行滚动
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean hasConsume = super.onTouchEvent(event);
        if (!mBottomFlag) {
            // While not at an end, the parent is told not to intercept, keeping drag events in
            // this view.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return hasConsume;
    }

    private void init() {

    }

    @Override
    protected void onScrollChanged(int horiz, int vert, int oldHoriz,
                                   int oldVert) {
        super.onScrollChanged(horiz, vert, oldHoriz, oldVert);
        // A scroll of 0, the top, triggers the same release as the bottom.
        if (vert == mOffsetHeight || vert == 0) {
            // 当滚动到底部和顶部的时候允许父scrollview滚动
            getParent().requestDisallowInterceptTouchEvent(false);
            mBottomFlag = true;
        }
    }
}
