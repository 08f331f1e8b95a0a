/*
 * Glide bitmap transformation that scales an image to cover the target size. It centres the image
 * horizontally and aligns its top edge, so any extra height is cut from the bottom. The result is
 * drawn into a bitmap taken from Glide's pool. Equality, hashCode and the disk cache key all come
 * from one fixed ID, so all instances count as the same transformation.
 */
package com.android.zhhr.wight;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation like centre-crop, except that the image is anchored at its top edge: it is
 * scaled to fill the target, centred horizontally, and the overflow is cut from the bottom.
 */
public class TopCropTransformation extends BitmapTransformation {

    /**
     * Changing this string changes the disk cache key, so results cached under the old key are no
     * longer found.
     */
    private static final String ID = "com.android.zhhr.wight.TopCropTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(StandardCharsets.UTF_8);

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Same size as the target: the input is returned unchanged.
        if (width == outWidth && height == outHeight) {
            return toTransform;
        }
        // The larger ratio makes both sides cover the target. Scaling 200x400 into 100x100 uses
        // max(0.5, 0.25) = 0.5, which gives 100x200 and cuts the lower 100 rows.
        float scale = Math.max(outWidth / (float) width, outHeight / (float) height);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // Only x is shifted to centre; y stays 0 so the top is kept. For 400x200 into 100x100, the
        // scale is 0.5, the image becomes 200x100 and dx = (100 - 200) / 2 = -50.
        matrix.postTranslate((outWidth - width * scale) / 2f, 0);
        // Falls back to ARGB_8888 when the source reports no config.
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = pool.get(outWidth, outHeight, config);
        // Copies whether the source has alpha onto the pooled bitmap.
        TransformationUtils.setAlpha(toTransform, result);
        // Filtering smooths the scaled pixels; dithering reduces banding.
        new Canvas(result).drawBitmap(toTransform, matrix, new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // The transformation has no settings, so any two instances are equal.
        return o instanceof TopCropTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Must stay consistent with equals and hashCode so that Glide's memory and disk caches
        // agree.
        messageDigest.update(ID_BYTES);
    }
}
