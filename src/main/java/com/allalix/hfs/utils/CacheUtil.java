/*
 * Measures and clears two caches: the directory of the HTTP Cache held by YxServerAPI, and the app
 * cache directory together with Glide's disk cache. Each operation has a blocking form and a
 * Flowable form. In the Flowable form, the work runs inside map only after subscription, and the
 * result is composed with YxSchedulers.applySchedulers.
 */
package com.allalix.hfs.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.allalix.hfs.HfsApp;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.utils.FileUtil;
import com.allalix.yxrequest.YxServerAPI;

import java.io.File;

import io.reactivex.Flowable;

import okhttp3.Cache;

public class CacheUtil {


    public static Flowable<Object> clearAllCacheAsync(Context context) {
        return Flowable.just(context)
                .map((Context ctx) -> {
                    clearHttpCache();
                    clearAppCache(ctx);
                    return true;
                }).compose(YxSchedulers.applySchedulers());
    }

    /**
     * Clears first and measures afterwards, so the returned string is the size still left once
     * clearing is done.
     */
    public static String clearAllCache(Context context) {
        clearHttpCache();
        clearAppCache(context);
        return getFormattedCacheSize(context);
    }


    public static void clearHttpCache() {
        Cache cache = YxServerAPI.getInstance().getCache();
        // When no Cache is configured, there is nothing to delete and the size is zero.
        if (cache != null) {
            FileUtil.deleteDir(cache.directory());
        }
    }

    public static long getHttpCacheSize() {
        Cache cache = YxServerAPI.getInstance().getCache();
        if (cache != null) {
            return FileUtil.getFolderSize(cache.directory());
        }
        return 0;
    }

    public static Flowable<String> getFormattedCacheSizeAsync(Context context) {
        return Flowable.just(context)
                .map((Context ctx) -> {
                    long httpCacheSize = getHttpCacheSize();
                    long appCacheSize = getAppCacheSize(ctx);
                    // Example: 1024 bytes of HTTP cache plus 2048 bytes of app cache pass 3072 to
                    // formatFileSize.
                    long totalSize = httpCacheSize + appCacheSize;
                    return FileUtil.formatFileSize(totalSize);
                })
                .compose(YxSchedulers.applySchedulers());
    }


    public static String getFormattedCacheSize(Context context) {
        long httpCacheSize = getHttpCacheSize();
        long appCacheSize = getAppCacheSize(context);
        long totalSize = httpCacheSize + appCacheSize;
        return FileUtil.formatFileSize(totalSize);
    }

    public static void clearAppCache(Context context) {
        // Glide requires clearDiskCache to run off the main thread, so clearAllCache and
        // clearAppCache must be called from a background thread.
        Glide.get(HfsApp.getInstance()).clearDiskCache();
        File cacheDir = FileUtil.getCacheDir(context);
        FileUtil.deleteDir(cacheDir);
    }

    public static long getAppCacheSize(Context context) {
        long totalSize = 0;
        File cacheDir = FileUtil.getCacheDir(context);
        totalSize = FileUtil.getFolderSize(cacheDir);
        return totalSize;
    }

}
