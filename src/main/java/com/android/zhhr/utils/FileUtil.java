/*
 * Manages the app's private picture folder, reports storage space as readable text and saves
 * bitmaps to the shared gallery. Private files go under the external files directory, or internal
 * storage when that is unavailable. Gallery saves take one of two paths depending on the Android
 * version, and both end with a toast.
 */
package com.android.zhhr.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.format.Formatter;

import com.android.zhhr.application.MyApplication;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's folders, free and total storage, and saving pictures.
 */
public class FileUtil {
    private static final String PICTURES = "pictures";

    /** Creates the app's picture folder if it is missing. */
    public static void init() {
        // This uses the application context, so it can run before any screen exists.
        picturesDir(MyApplication.context);
    }

    private static File picturesDir(Context context) {
        File base = context.getExternalFilesDir(null);
        // getExternalFilesDir can return null when shared storage is unavailable, so the internal
        // files directory is used instead.
        File dir = new File(base != null ? base : context.getFilesDir(), PICTURES);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** A new empty JPEG file in the app's picture folder, named by the time. */
    public static File createImageFile(Context context) throws IOException {
        // Millisecond precision in the name makes two files created in the same second get
        // distinct names.
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".jpg";
        File file = new File(picturesDir(context), name);
        // An existing file with the same name is returned as it is, not replaced.
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("cannot create " + file);
        }
        return file;
    }

    /** Free space of the app's storage, e.g. "12.3 GB". */
    public static String getAvailableMemory(Context context) {
        // Both sizes are measured on the filesystem that holds the internal files directory.
        StatFs stat = new StatFs(context.getFilesDir().getAbsolutePath());
        return Formatter.formatFileSize(context, stat.getAvailableBytes());
    }

    /** Total space of the app's storage. */
    public static String getTotalMemory(Context context) {
        StatFs stat = new StatFs(context.getFilesDir().getAbsolutePath());
        return Formatter.formatFileSize(context, stat.getTotalBytes());
    }

    /** Saves the bitmap as a PNG named fileName in the shared Pictures collection and says so. */
    public static void saveToPublicGallery(Context context, Bitmap bitmap, String fileName) {
        try {
            // From Android 10, the image is inserted through MediaStore with a relative path, so
            // no storage permission or file path is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // A null URI means the insert failed, which is reported the same way as a write
                // error.
                if (uri == null) {
                    throw new IOException("no gallery");
                }
                try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            } else {
                // Before Android 10, the file is written straight into the public Pictures folder
                // and then scanned, so the gallery lists it.
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, fileName);
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/png"}, null);
            }
            ToastUtils.showShort("已保存到相册");
        } catch (IOException | RuntimeException e) {
            ToastUtils.showShort("保存失败");
        }
    }
}
