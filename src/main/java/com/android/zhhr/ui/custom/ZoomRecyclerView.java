/*
 * Keeps its own zoom state, a scale and an offset, and applies it only when drawing children.
 * dispatchDraw translates then scales the canvas, so child layout and RecyclerView scrolling are
 * unchanged. Touches feed a scale detector and a gesture detector first. Pinch and double tap go
 * through zoomTo, which holds the focus point still, and a one-finger drag shifts only the
 * horizontal offset. Each change is clamped so the scaled content covers the whole view.
 */
package com.android.zhhr.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView for the scrolling reader that can be zoomed: pinch to zoom between 1x and 3x
 * around the fingers, double tap to toggle 2x / 1x, and drag sideways to pan while zoomed
 * (vertical drags keep scrolling the pages).
 */
public class ZoomRecyclerView extends RecyclerView {

    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * Stays within [1, MAX_SCALE]; at 1 the clamp forces both offsets to 0.
     */
    private float scale = 1f;
    private float transX;
    private float transY;

    public ZoomRecyclerView(Context context) {
        this(context, null);
    }

    public ZoomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Pinch factors multiply onto the current scale step by step; zoomTo limits the
                // product.
                zoomTo(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1x resets to 1x; at 1x the tapped point is enlarged to 2x.
                zoomTo(scale > 1f ? 1f : DOUBLE_TAP_SCALE, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Only the horizontal part of the drag pans; the event still reaches
                // RecyclerView's own handling below, which keeps scrolling the pages vertically.
                if (scale > 1f) {
                    transX -= dx;
                    clamp();
                    invalidate();
                }
                return false;
            }
        });
    }

    public float getScale() {
        return scale;
    }

    /**
     * Example: at scale 1 with no offset, zooming to 2 around focusX 100 gives transX = 100 - 100
     * * 2 / 1 = -100, so the content point at x 100 stays under the finger.
     */
    private void zoomTo(float newScale, float focusX, float focusY) {
        newScale = Math.max(1f, Math.min(MAX_SCALE, newScale));
        // Keeps the content point under the focus where it is while the scale changes.
        transX = focusX - (focusX - transX) * newScale / scale;
        transY = focusY - (focusY - transY) * newScale / scale;
        scale = newScale;
        clamp();
        invalidate();
    }

    private void clamp() {
        // Offsets run from 0 down to size * (1 - scale); at scale 2 on a 1080px wide view transX
        // stays in [-1080, 0], so no empty space shows beside the content.
        float minX = getWidth() * (1f - scale);
        float minY = getHeight() * (1f - scale);
        transX = Math.min(0f, Math.max(minX, transX));
        transY = Math.min(0f, Math.max(minY, transY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        scaleDetector.onTouchEvent(e);
        gestureDetector.onTouchEvent(e);
        // While pinching, or with a second finger down, RecyclerView never sees the event, so the
        // pages do not scroll during a zoom.
        if (scaleDetector.isInProgress() || e.getPointerCount() > 1) {
            return true;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Two fingers always zoom, even when they land on a page.
        if (e.getPointerCount() > 1) {
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // save and restore keep the zoom transform from reaching anything drawn after the
        // children.
        canvas.save();
        canvas.translate(transX, transY);
        canvas.scale(scale, scale);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
