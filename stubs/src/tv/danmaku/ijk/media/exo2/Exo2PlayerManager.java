// Stand-in for the GSYVideoPlayer ExoPlayer core (tv.danmaku.ijk.media.exo2, not served by Maven
// Central): only names the core for PlayerFactory; there is no decoder here.
package tv.danmaku.ijk.media.exo2;

public class Exo2PlayerManager {
}
