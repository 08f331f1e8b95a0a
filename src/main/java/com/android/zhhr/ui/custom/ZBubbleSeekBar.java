/*
 * Tracks in onTouchEvent whether a finger is down and redraws on every event, so onDraw paints a
 * filled circle with the progress number over the thumb only during a drag. The bubble's centre
 * comes from the thumb drawable's bounds, moved into view coordinates by the padding and thumb
 * offset. Nothing is drawn while disabled or without a thumb.
 */
package com.android.zhhr.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * SeekBar that, while it is being dragged, shows the current value in a bubble on the thumb.
 */
public class ZBubbleSeekBar extends AppCompatSeekBar {

    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean dragging;

    public ZBubbleSeekBar(Context context) {
        this(context, null);
    }

    public ZBubbleSeekBar(Context context, AttributeSet attrs) {
        // Passes the platform seek bar style attribute so the default look still applies when the
        // view is inflated without a style.
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public ZBubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bubblePaint.setColor(Color.parseColor("#FF1ABC9C"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 11sp is turned into pixels with the scaled density, so the number follows the user's
        // font size setting.
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            dragging = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
        }
        boolean handled = super.onTouchEvent(event);
        // Redrawing after each event makes the bubble appear on down, follow the thumb on moves
        // and vanish on up or cancel.
        invalidate();
        return handled;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!dragging || !isEnabled() || getThumb() == null) {
            return;
        }
        Rect thumb = getThumb().getBounds();
        // Thumb bounds are relative to the track, so adding the left padding and subtracting the
        // thumb offset places the centre in view coordinates.
        float cx = getPaddingLeft() - getThumbOffset() + thumb.exactCenterX();
        float cy = getPaddingTop() + thumb.exactCenterY();
        // The bubble is at least two text heights across: with 22px text and a 30px thumb, the
        // radius is max(30, 44) / 2 = 22px.
        float radius = Math.max(thumb.height(), textPaint.getTextSize() * 2f) / 2f;
        canvas.drawCircle(cx, cy, radius, bubblePaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent plus descent lowers the baseline until
        // the digits sit centred on cy.
        canvas.drawText(String.valueOf(getProgress()), cx, cy - (fm.ascent + fm.descent) / 2f, textPaint);
    }
}
