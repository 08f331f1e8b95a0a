/*
 * Draws five translucent pale circles that drift and bounce inside the view and are redrawn
 * continuously. An endlessly repeating ValueAnimator invalidates the view, and each onDraw
 * advances every ShapeData one step before painting it, so motion speed follows the frame rate.
 * Shapes start at fixed fractions of the view size, and onSizeChanged re-seeds position, colour
 * and speed whenever the size changes. The animator is cancelled on detach.
 */
package com.android.zhhr.wight.blurdynamic;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DynamicBackgroundView extends ViewGroup {
    private final List<ShapeData> shapes = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private final ValueAnimator animator;
    /**
     * Fractional (x, y) start points indexed by each shape's positionIndex; the five rows match
     * the five shapes built in initShapes.
     */
    private static final float[][] INITIAL_POSITIONS = {
            {0.25f, 0.25f},  // 左上角
            {0.75f, 0.25f},  // 右上角
            {0.5f,  0.5f},   // 中心
            {0.25f, 0.75f},  // 左下角
            {0.75f, 0.75f}   // 右下角
    };

    public DynamicBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // The 32 ms duration only sets how often a cycle repeats; the update listener fires on
        // each animation frame and invalidates the view.
        animator.setDuration(32);
        animator.addUpdateListener(animation -> invalidate());
        // ViewGroup skips onDraw by default; clearing this flag makes onDraw run.
        setWillNotDraw(false);
        initShapes();
        animator.start();
    }

    private void initShapes() {
        // Called from the constructor, where the size is still 0, so every shape starts at (0, 0)
        // until onSizeChanged resets it with real dimensions.
        int width = getWidth();
        int height = getHeight();
        for (int i = 0; i < 5; i++) {
            ShapeData shape = new ShapeData(i);
            shape.reset(width, height);
            shapes.add(shape);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {}

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        for (ShapeData shape : shapes) {
            shape.reset(w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ShapeData shape : shapes) {
            shape.update();
            paint.setColor(shape.color);
            canvas.drawCircle(shape.x, shape.y, shape.size, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animator.cancel();
    }

    private class ShapeData {
        float x, y;
        float size;
        float speedX, speedY;
        int color;
        final int positionIndex;

        ShapeData(int index) {
            positionIndex = index;
        }

        void reset(int width, int height) {
            // 根据预设位置初始化
            float[] pos = INITIAL_POSITIONS[positionIndex];
            x = pos[0] * width;
            y = pos[1] * height;
            size = 200; // 固定初始大小

            // 生成淡色系 (RGB值在200-255之间)
            color = Color.argb(220,
                    200 + random.nextInt(56),
                    200 + random.nextInt(56),
                    200 + random.nextInt(56)
            );

            // 适中的移动速度
            speedX = (random.nextFloat() - 0.5f) * 4;
            // Each velocity component lies in [-2, 2) pixels per frame.
            speedY = (random.nextFloat() - 0.5f) * 4;
        }

        void update() {
            x += speedX;
            y += speedY;

            // 边界反弹
            float halfSize = size / 2;
            // Crossing a bound reverses the velocity keeping 85% of it and clamps the centre back
            // inside, so a shape hitting a wall at 2 px/frame leaves at 1.7 px/frame.
            if (x < halfSize || x > getWidth() - halfSize) {
                speedX *= -0.85f;
                x = Math.max(halfSize, Math.min(x, getWidth() - halfSize));
            }
            if (y < halfSize || y > getHeight() - halfSize) {
                speedY *= -0.85f;
                y = Math.max(halfSize, Math.min(y, getHeight() - halfSize));
            }
        }
    }
}
