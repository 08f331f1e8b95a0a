/*
 * Movement method for linked text that can swallow drag gestures. While the static canScroll flag
 * is false, every ACTION_MOVE is consumed; all other events, and moves when the flag is true, go
 * to LinkMovementMethod.
 */
package com.android.zhhr.wight.comment;

import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class OverLinkMovementMethod extends LinkMovementMethod {

    private static OverLinkMovementMethod sInstance;

    // 为false时拦截滑动事件
    public static boolean canScroll;
    private static Object FROM_BELOW = new NoCopySpan.Concrete();

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE && !canScroll) {
            return true;
        }
        return super.onTouchEvent(widget, buffer, event);
    }


    /**
     * Lazily creates one shared instance on first call.
     */
    public static MovementMethod getInstance() {
        if (sInstance == null)
            sInstance = new OverLinkMovementMethod();

        return sInstance;
    }
}
