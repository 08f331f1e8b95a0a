/*
 * Movement method for text with clickable spans that fires a span's click only when the finger
 * goes down and up on a span within CLICK_DELAY milliseconds. ACTION_DOWN selects the span and
 * records the time, and ACTION_UP compares against that time. Touches outside spans clear the
 * selection and fall through to LinkMovementMethod.
 */
package com.android.zhhr.wight.comment;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 按下到抬起不超过CLICK_DELAY时才触发链接点击
 */
public class LinkMovementClickMethod extends LinkMovementMethod {
    /**
     * Written on ACTION_DOWN over a span and read on the following ACTION_UP; it is per instance.
     */
    private long lastClickTime;
    private static final long CLICK_DELAY = 500;


    private static LinkMovementClickMethod sInstance;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            // Touch coordinates are converted from view space to layout space by removing padding
            // and adding the scroll offset before the line and character offset are looked up.
            int x = (int) event.getX();
            int y = (int) event.getY();

            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    // Example: down at t=1000 and up at t=1400 is 400ms under 500, so the click
                    // fires; up at t=1600 does not.
                    if (System.currentTimeMillis() - lastClickTime < CLICK_DELAY) {
                        link[0].onClick(widget);
                    }
                } else {
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]));
                    lastClickTime = System.currentTimeMillis();
                }
                // Both down and up on a span are consumed, so the superclass never handles them.
                return true;
            } else {
                // Touching plain text clears any span selection left by an earlier press.
                Selection.removeSelection(buffer);
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    public static LinkMovementClickMethod getInstance() {
        if (sInstance == null)
            sInstance = new LinkMovementClickMethod();

        return sInstance;
    }
}
