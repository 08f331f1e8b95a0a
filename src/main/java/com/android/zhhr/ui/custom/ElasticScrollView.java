package com.android.zhhr.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that can be pulled past its top or bottom: the content follows the finger at a
 * damped rate and springs back on release. The listener hears when the end of the content is
 * reached (for loading more).
 */
public class ElasticScrollView extends NestedScrollView {

    private static final float DAMPING = 0.4f;

    private float lastY;
    private float pull;
    private boolean atBottomNotified;
    private OnScrollListener listener;

    public ElasticScrollView(Context context) {
        this(context, null);
    }

    public ElasticScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setListener(OnScrollListener listener) {
        this.listener = listener;
    }

    protected View getInner() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** Shows a pull of the given distance (positive: pulled down at the top, 0: at rest). */
    protected void applyPull(View inner, float pull) {
        inner.setTranslationY(pull);
    }

    /** Brings a pulled view back to rest. */
    protected void springBack(View inner) {
        inner.animate().translationY(0).setDuration(250).start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A drag that starts on a child reaches onTouchEvent only from its first move on.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View inner = getInner();
        if (inner == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                float y = ev.getY();
                float dy = y - lastY;
                lastY = y;
                boolean atTop = !canScrollVertically(-1);
                boolean atBottom = !canScrollVertically(1);
                if (pull != 0 || (atTop && dy > 0) || (atBottom && dy < 0)) {
                    float next = pull + dy * DAMPING;
                    // A pull that is taken back stops at rest, then normal scrolling resumes.
                    if ((pull > 0 && next < 0) || (pull < 0 && next > 0)) {
                        next = 0;
                    }
                    pull = next;
                    applyPull(inner, next);
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pull != 0) {
                    pull = 0;
                    springBack(inner);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        boolean atBottom = !canScrollVertically(1);
        if (atBottom && !atBottomNotified && t > oldt && listener != null) {
            listener.OnScrollToBottom();
        }
        atBottomNotified = atBottom;
    }

    public interface OnScrollListener {
        void OnScrollToBottom();
    }
}
