/*
 * Glide bitmap transformation that circle-crops images, with Glide's TransformationUtils doing the
 * pixel work. Its cache key bytes, equals and hashCode all treat every instance as the same
 * transformation, so cached crops are shared between them.
 */
package com.android.zhhr.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Crops an image to the largest centred circle.
 */
public class GlideCircleTransform extends BitmapTransformation {
    /**
     * Fixed bytes fed to the disk cache key; changing them makes circle crops cached earlier
     * unreachable.
     */
    private static final byte[] ID = "com.android.zhhr.utils.GlideCircleTransform".getBytes(StandardCharsets.UTF_8);

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransform;
    }

    @Override
    public int hashCode() {
        return GlideCircleTransform.class.getName().hashCode();
    }
}
