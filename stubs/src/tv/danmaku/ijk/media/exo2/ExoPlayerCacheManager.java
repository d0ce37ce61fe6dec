// Stand-in for the GSYVideoPlayer ExoPlayer cache (tv.danmaku.ijk.media.exo2, not served by Maven
// Central): only names the cache manager for CacheFactory; nothing is cached.
package tv.danmaku.ijk.media.exo2;

public class ExoPlayerCacheManager {
}
