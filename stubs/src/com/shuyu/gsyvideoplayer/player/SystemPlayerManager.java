// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served by Maven Central):
// names the system MediaPlayer core.
package com.shuyu.gsyvideoplayer.player;

/**
 * Empty here; the library's class drives Android's MediaPlayer.
 */
public class SystemPlayerManager {
}
