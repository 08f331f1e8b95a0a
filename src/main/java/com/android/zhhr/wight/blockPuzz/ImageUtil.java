/*
 * Static helpers that turn data into Bitmaps: one decodes a Base64 string, the other decodes a
 * drawable resource at its stored density so it is not rescaled.
 */
package com.android.zhhr.wight.blockPuzz;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;
import android.util.LruCache;
import android.util.TypedValue;

import java.io.IOException;
import java.io.InputStream;

public class ImageUtil {
    private LruCache<String, Bitmap> mMemoryCache;
    private int cacheSize;

    public static Bitmap base64ToBitmap(String base64Data) {
        if (base64Data == null) {
            Log.d("TAG", "base64ToBitmap: base64Data为null");
            return null;
        }
        // Base64.DEFAULT tolerates line breaks in the input; bytes that are not a supported image
        // make decodeByteArray return null.
        byte[] decode = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decode, 0, decode.length);
    }


    public static Bitmap getBitmap(Context context, int vectorDrawableId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        TypedValue value = new TypedValue();
        // The stream is opened only so openRawResource fills value with the resource's density; it
        // closes at once and a close failure is ignored.
        try (InputStream in = context.getResources().openRawResource(vectorDrawableId, value)) {
        } catch (IOException ignored) {
        }
        // Targeting the source density with inScaled off keeps the pixels at the file's own size,
        // so an xxhdpi image is not shrunk on an mdpi screen.
        options.inTargetDensity = value.density;
        options.inScaled = false;

        return BitmapFactory.decodeResource(context.getResources(), vectorDrawableId, options);
    }


}
