// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served by Maven Central):
// turns the activity between portrait and landscape for the full-screen button.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class OrientationUtils {

    private final Activity activity;
    private final GSYVideoPlayer videoPlayer;
    private boolean enable = true;
    private boolean landscape;

    /**
     * No orientation sensor listener is registered, so, unlike the library, the screen turns only
     * through resolveByClick and backToProtVideo, and setEnable only stores the flag.
     */
    public OrientationUtils(Activity activity, GSYVideoPlayer videoPlayer) {
        this.activity = activity;
        this.videoPlayer = videoPlayer;
    }

    /** Whether rotation follows the player. */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }

    /** Switches between landscape and portrait. */
    public void resolveByClick() {
        if (activity == null) {
            return;
        }
        landscape = !landscape;
        activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Back to portrait; returns the delay in ms before the portrait layout is in place. */
    public int backToProtVideo() {
        if (landscape && activity != null) {
            landscape = false;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return 500;
        }
        return 0;
    }

    public void releaseListener() {
        // No orientation sensor listener is registered by the stand-in.
    }
}
