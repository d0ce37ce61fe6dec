// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served by Maven Central):
// remembers which cache manager the app chose; nothing is cached by the stand-in.
package com.shuyu.gsyvideoplayer.cache;

public class CacheFactory {

    private static Class<?> cacheManager;

    public static void setCacheManager(Class<?> manager) {
        cacheManager = manager;
    }

    public static Class<?> getCacheManager() {
        return cacheManager;
    }
}
