/*
 * Draws its placeholder child into an offscreen layer, then paints a gradient band over it with
 * SRC_ATOP so light lands only where the child drew pixels. An endless linear animator, alive only
 * while the view is attached, runs progress from 0 to 1 once per duration and requests a redraw on
 * each frame. dispatchDraw turns progress into the band's horizontal offset.
 */
package com.android.zhhr.wight.skeleton.core;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

/**
 * Holds a placeholder layout and sweeps a tilted band of light across its drawn shapes, over and
 * over (angle in degrees, one sweep per duration).
 */
class ShimmerLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final int angle;
    private final int duration;
    private final int color;
    private ValueAnimator animator;
    private float progress;

    ShimmerLayout(Context context, int angle, int duration, int color) {
        super(context);
        this.angle = angle;
        this.duration = duration;
        this.color = color;
        setWillNotDraw(false);
        // SRC_ATOP keeps the alpha of what is already drawn, so transparent areas stay transparent
        // under the shine.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new animator is made on each attach, so rows recycled by a RecyclerView start shining
        // again.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            // Stops the redraws of a detached row and drops its animator.
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // A view with no size gets a plain draw and no offscreen layer.
        if (w == 0 || h == 0) {
            super.dispatchDraw(canvas);
            return;
        }
        // The layer holds only the children, so SRC_ATOP blends against them alone.
        int save = canvas.saveLayer(0, 0, w, h, null);
        super.dispatchDraw(canvas);
        float band = w / 3f;
        // Same RGB with alpha 0, so the band fades out at both edges.
        int clear = color & 0x00FFFFFF;
        LinearGradient shine = new LinearGradient(0, 0, band, 0,
                new int[]{clear, Color.argb(160, Color.red(color), Color.green(color), Color.blue(color)), clear},
                null, Shader.TileMode.CLAMP);
        // Rotation first, then translation, so the band is tilted about the origin before it moves
        // across.
        matrix.setRotate(angle);
        // With w 300 and band 100, progress 0 puts the band at -100, just off the left edge; 0.5
        // puts it at 150; 1 puts it at 400, past the right edge.
        matrix.postTranslate(-band + (w + band * 2) * progress, 0);
        shine.setLocalMatrix(matrix);
        paint.setShader(shine);
        canvas.drawRect(0, 0, w, h, paint);
        canvas.restoreToCount(save);
    }
}
