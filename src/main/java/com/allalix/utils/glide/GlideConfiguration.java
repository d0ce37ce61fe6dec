/*
 * Glide app module that sets process-wide defaults when Glide is built: ARGB_8888 decoding, a 100
 * MB disk cache in a folder named after Environment.DIRECTORY_PICTURES, and a 5 MB in-memory LRU
 * cache.
 */
package com.allalix.utils.glide;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;
import com.haofenshu.utils.R;

/**
 * Glide 图片加载配置
 */
public class GlideConfiguration extends AppGlideModule {

    /**
     * True only when external storage reports MEDIA_MOUNTED; this picks which disk cache factory
     * applyOptions installs.
     */
    private boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        return state != null && state.equals(Environment.MEDIA_MOUNTED);
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Glide keeps its request under this resource id, which leaves the view's plain tag free
        // for app code.
        ViewTarget.setTagId(R.id.glide_request);
        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888));
        final int diskCacheSizeBytes = 1024 * 1024 * 100; // 100 MB

        if (isExternalStorageMounted()) {
            // 外存定制缓存路径与大小
            builder.setDiskCache(new ExternalPreferredCacheDiskCacheFactory(context,
                    Environment.DIRECTORY_PICTURES, diskCacheSizeBytes));
        }
        else {
            // 内部存储定制缓存路径与大小
            builder.setDiskCache(new InternalCacheDiskCacheFactory(context,
                    Environment.DIRECTORY_PICTURES, diskCacheSizeBytes));
        }

        final int memoryCacheSizeBytes = 1024 * 1024 * 5; // 5 MB
        // The LRU evicts the least recently used decoded resources once their total size passes 5
        // MB.
        builder.setMemoryCache(new LruResourceCache(memoryCacheSizeBytes));
    }
}
