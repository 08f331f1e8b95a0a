package com.android.zhhr.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of Glide's image caches (memory and the disk cache in the app's cache dir).
 */
public class GlideCacheUtil {
    private static final GlideCacheUtil INSTANCE = new GlideCacheUtil();
    /** Disk cache folders: Glide's default and the one ContentGlideModule configures. */
    private static final String[] DISK_DIRS = {InternalCacheDiskCacheFactory.DEFAULT_DISK_CACHE_DIR, "content_cache"};

    public static GlideCacheUtil getInstance() {
        return INSTANCE;
    }

    /** Clears the memory cache; only on the main thread, as Glide requires. */
    public void clearImageMemoryCache(Context context) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(context).clearMemory();
        }
    }

    /** Clears the disk cache on a worker thread (or this one, when it is not the main thread). */
    public void clearImageDiskCache(Context context) {
        Context app = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(() -> Glide.get(app).clearDiskCache()).start();
        } else {
            Glide.get(app).clearDiskCache();
        }
    }

    public void clearImageAllCache(Context context) {
        clearImageDiskCache(context);
        clearImageMemoryCache(context);
    }

    /** Size of the disk caches, e.g. "3.2MB". */
    public String getCacheSize(Context context) {
        long size = 0;
        for (String dir : DISK_DIRS) {
            size += folderSize(new File(context.getCacheDir(), dir));
        }
        return formatSize(size);
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + ".0Byte";
        }
        double kb = bytes / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.1fKB", kb);
        }
        double mb = kb / 1024.0;
        if (mb < 1024) {
            return String.format(Locale.US, "%.1fMB", mb);
        }
        return String.format(Locale.US, "%.1fGB", mb / 1024.0);
    }
}
