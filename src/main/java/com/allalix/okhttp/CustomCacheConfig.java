/*
 * Holds one OkHttp Cache for the network client; the Cache is either built from a directory and a
 * size limit in bytes, or passed in ready-made.
 */
package com.allalix.okhttp;

import java.io.File;

import okhttp3.Cache;

/**
 * The HTTP response cache given to the network client: a directory and its size limit.
 */
public class CustomCacheConfig {

    private final Cache cache;

    public CustomCacheConfig(File directory, long maxSize) {
        this(new Cache(directory, maxSize));
    }

    public CustomCacheConfig(Cache cache) {
        this.cache = cache;
    }

    public Cache getCache() {
        return cache;
    }
}
