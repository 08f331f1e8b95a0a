/*
 * Points Glide's disk cache at a content_cache folder under the app cache directory and caps it at
 * 100 MB; Glide finds this module through the @GlideModule annotation.
 */
package com.android.zhhr.utils;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.AppGlideModule;

import java.io.File;

@GlideModule
public class ContentGlideModule extends AppGlideModule {
    private static final long DISK_CACHE_SIZE = 100 * 1024 * 1024; // 100MB

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        File cacheDir = new File(context.getCacheDir(), "content_cache");
        // Once the cache grows past this size, the LRU cache evicts the least recently used
        // entries.
        builder.setDiskCache(new DiskLruCacheFactory(cacheDir.getAbsolutePath(), DISK_CACHE_SIZE));
    }
}
