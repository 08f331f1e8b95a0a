package com.android.zhhr.wight.blockPuzz;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Sliding-puzzle captcha: the background image with its piece on top, and a slider under it that
 * moves the piece sideways. When the slider is let go, the listener gets the piece's left edge in
 * the background image's own pixels. ok() locks the piece where it is; fail() sends it back.
 */
public class DragImageView extends LinearLayout {

    private static final int MAX = 1000;

    private final PuzzleView puzzle;
    private final SeekBar seekBar;
    private DragListenner listener;

    public DragImageView(Context context) {
        this(context, null);
    }

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        puzzle = new PuzzleView(context);
        addView(puzzle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        seekBar = new AppCompatSeekBar(context);
        seekBar.setMax(MAX);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) (12 * getResources().getDisplayMetrics().density);
        addView(seekBar, lp);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                puzzle.setFraction(progress / (float) MAX);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (listener != null) {
                    listener.onDrag(puzzle.blockLeftInImage());
                }
            }
        });
    }

    /** Sets the background image and the piece image (same height as the background). */
    public void setUp(Bitmap cover, Bitmap block) {
        puzzle.cover = cover;
        puzzle.block = block;
        seekBar.setProgress(0);
        puzzle.setFraction(0);
        puzzle.requestLayout();
    }

    /** Whether the slider can be moved (false while no captcha is loaded). */
    public void setSBUnMove(boolean canMove) {
        seekBar.setEnabled(canMove);
    }

    /** The piece was accepted: it stays where it is and the slider locks. */
    public void ok() {
        seekBar.setEnabled(false);
    }

    /** The piece was rejected: it goes back to the start. */
    public void fail() {
        seekBar.setProgress(0);
    }

    public void setDragListenner(DragListenner listener) {
        this.listener = listener;
    }

    public interface DragListenner {
        /** x: left edge of the piece in the background image's pixels. */
        void onDrag(double x);
    }

    /** Draws the background scaled to the view's width and the piece at the slider's position. */
    private static class PuzzleView extends View {
        private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        private final RectF dst = new RectF();
        Bitmap cover;
        Bitmap block;
        private float fraction;

        PuzzleView(Context context) {
            super(context);
        }

        void setFraction(float fraction) {
            this.fraction = fraction;
            invalidate();
        }

        private float scale() {
            return cover == null || cover.getWidth() == 0 ? 1f : getWidth() / (float) cover.getWidth();
        }

        double blockLeftInImage() {
            if (cover == null || block == null) {
                return 0;
            }
            return fraction * (cover.getWidth() - block.getWidth());
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = cover == null || cover.getWidth() == 0 ? 0
                    : Math.round(width * cover.getHeight() / (float) cover.getWidth());
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (cover == null) {
                return;
            }
            float scale = scale();
            canvas.drawBitmap(cover, null, new Rect(0, 0, getWidth(), getHeight()), paint);
            if (block != null) {
                float left = (float) blockLeftInImage() * scale;
                dst.set(left, 0, left + block.getWidth() * scale, block.getHeight() * scale);
                canvas.drawBitmap(block, null, dst, paint);
            }
        }
    }
}
