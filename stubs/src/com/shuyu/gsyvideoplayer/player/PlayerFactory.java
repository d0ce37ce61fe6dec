// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served by Maven Central):
// remembers which player core the app chose; the stand-in player plays nothing with it.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {

    private static Class<?> playManager = SystemPlayerManager.class;

    public static void setPlayManager(Class<?> manager) {
        playManager = manager;
    }

    /**
     * Gives the stored class itself, whereas the library's getPlayManager builds a player manager
     * from it.
     */
    public static Class<?> getPlayManager() {
        return playManager;
    }
}
