package com.android.zhhr.wight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.youth.banner.indicator.BaseIndicator;

/**
 * Banner indicator drawn with two images: one for the current page, one for the others, in a
 * row spaced by the banner's indicator space.
 */
public class IconIndicator extends BaseIndicator {

    private Bitmap normal;
    private Bitmap selected;

    public IconIndicator(Context context) {
        super(context);
    }

    /** Sets the images of the other pages and of the current page. */
    public void setIcons(int normalRes, int selectedRes) {
        normal = BitmapFactory.decodeResource(getResources(), normalRes);
        selected = BitmapFactory.decodeResource(getResources(), selectedRes);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = config.getIndicatorSize();
        if (count <= 1 || normal == null || selected == null) {
            setMeasuredDimension(0, 0);
            return;
        }
        int space = config.getIndicatorSpace();
        int width = normal.getWidth() * (count - 1) + selected.getWidth() + space * (count - 1);
        setMeasuredDimension(width, Math.max(normal.getHeight(), selected.getHeight()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = config.getIndicatorSize();
        if (count <= 1 || normal == null || selected == null) {
            return;
        }
        float left = 0;
        int height = getMeasuredHeight();
        for (int i = 0; i < count; i++) {
            Bitmap icon = i == config.getCurrentPosition() ? selected : normal;
            canvas.drawBitmap(icon, left, (height - icon.getHeight()) / 2f, mPaint);
            left += icon.getWidth() + config.getIndicatorSpace();
        }
    }
}
