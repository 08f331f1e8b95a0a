/*
 * Renders the view's own drawing into an offscreen bitmap, blurs it with a RenderScript intrinsic
 * and draws the result through an overlay colour filter. The RenderScript context and blur script
 * live from construction or attach until detach, when they are destroyed along with the cached
 * bitmap. The cached bitmap is reallocated to follow the view size, while the blurred copy is
 * allocated fresh on every draw.
 */
package com.android.zhhr.wight.blurdynamic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.view.View;

public class RenderEffectBlurView extends View {
    private Bitmap cachedBitmap;
    private Canvas tempCanvas;
    private RenderScript renderScript;
    private ScriptIntrinsicBlur blurScript;
    /**
     * Defaults to 25, the largest radius ScriptIntrinsicBlur accepts.
     */
    private float blurRadius = 25f;
    private int overlayColor = 0;
    /**
     * Size of the current cachedBitmap; -1 until the first allocation and kept unchanged across
     * detach.
     */
    private int lastWidth = -1;
    private int lastHeight = -1;
    private boolean isCapturing;

    public RenderEffectBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        renderScript = RenderScript.create(context);
        blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
    }

    public void setBlurRadius(float radius) {
        blurRadius = Math.min(radius, 25f); // 限制最大模糊半径
    }

    public void setOverlayColor(int color) {
        overlayColor = color;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 仅在尺寸变化时重新分配Bitmap
        if (w != lastWidth || h != lastHeight) {
            releaseBitmap();
            cachedBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            tempCanvas = new Canvas(cachedBitmap);
            lastWidth = w;
            lastHeight = h;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.draw() calls back into onDraw(); skip the nested call
        if (cachedBitmap == null || isCapturing) return;

        Bitmap tempBitmap;
        isCapturing = true;
        try {
            // 清空缓存bitmap
            cachedBitmap.eraseColor(0);
            super.draw(tempCanvas);

            // 创建临时bitmap进行模糊处理
            tempBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas tempCanvas = new Canvas(tempBitmap);
            super.draw(tempCanvas);
        } finally {
            isCapturing = false;
        }

        // 模糊处理
        Allocation input = Allocation.createFromBitmap(renderScript, tempBitmap);
        Allocation output = Allocation.createTyped(renderScript, input.getType());
        blurScript.setRadius(blurRadius);
        blurScript.setInput(input);
        blurScript.forEach(output);
        output.copyTo(tempBitmap);
        input.destroy();
        output.destroy();

        // 应用叠加色
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(overlayColor, PorterDuff.Mode.OVERLAY));
        canvas.drawBitmap(tempBitmap, 0, 0, paint);
    }

    // Release bitmap resources
    private void releaseBitmap() {
        // The field is cleared after recycling so onDraw's null check skips drawing instead of
        // touching freed pixels.
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (renderScript == null) {
            init(getContext());
        }
        // Because lastWidth and lastHeight survive detach, onSizeChanged would not reallocate at
        // an unchanged size, so the bitmap is rebuilt here once the size is known.
        if (cachedBitmap == null && getWidth() > 0 && getHeight() > 0) {
            cachedBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            tempCanvas = new Canvas(cachedBitmap);
            lastWidth = getWidth();
            lastHeight = getHeight();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseBitmap();
        // Nulling renderScript lets onAttachedToWindow recreate it and the blur script on
        // reattach.
        if (renderScript != null) {
            renderScript.destroy();
            renderScript = null;
        }
    }
}
