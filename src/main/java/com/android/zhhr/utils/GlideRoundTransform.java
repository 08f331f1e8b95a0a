/*
 * Rounds a bitmap's corners inside Glide's transformation pipeline. The constructor converts a dp
 * radius to pixels. transform ignores the requested output size and redraws the source, at its own
 * dimensions, as a rounded rectangle filled from a shader. updateDiskCacheKey mixes the class id
 * and radius, so results with different radii are cached apart.
 */
package com.android.zhhr.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.android.zhhr.utils.GlideRoundTransform";
    /**
     * Encoded once and reused for every cache-key update.
     */
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    /**
     * Held in pixels, not dp, after the constructor's conversion.
     */
    private float radius;

    public GlideRoundTransform() {
        this(4);
    }

    public GlideRoundTransform(int dp) {
        // Uses the system display density, e.g. 6dp at density 2.0 gives a 12px radius.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }


    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCrop(pool, toTransform);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // Reuses a pooled bitmap of the same size when one is available and allocates a new one
        // otherwise.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        // 用原图作为着色器绘制圆角矩形
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader paints the source's pixels into the rounded shape; since the rectangle
        // matches the source bounds exactly, the CLAMP edges never show.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // Pixels outside the rounded corners are not drawn, which the ARGB_8888 config lets stay
        // transparent.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);

        // Adding the radius to the key keeps, say, 12px and 18px versions of one image from
        // sharing a disk-cache entry.
        byte[] radiusData = ("radius" + radius).getBytes(CHARSET);
        messageDigest.update(radiusData);
    }


}
