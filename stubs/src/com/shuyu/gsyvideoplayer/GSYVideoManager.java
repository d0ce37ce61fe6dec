// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served by Maven Central):
// the shared player manager. There is no decoder here, so nothing ever plays: position and
// duration are 0 and start() does nothing. It keeps which player view was last set up.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoManager {

    private static GSYVideoManager instance;

    private GSYVideoPlayer listener;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    /** Lets go of the player view that was set up last; nothing is playing to stop. */
    public static void releaseAllVideos() {
        instance().listener = null;
    }

    /** Whether the activity shows a full-window player. */
    public static boolean isFullState(Activity activity) {
        // GSYVideoPlayer looks up its full-screen view by a fixed id under the content view. This
        // stub instead asks each direct child player for isFullWindow().
        if (activity == null) {
            return false;
        }
        View content = activity.findViewById(android.R.id.content);
        if (content instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) content;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof GSYVideoPlayer && ((GSYVideoPlayer) child).isFullWindow()) {
                    return true;
                }
            }
        }
        return false;
    }

    public GSYVideoPlayer listener() {
        return listener;
    }

    public void setListener(GSYVideoPlayer player) {
        listener = player;
    }

    public long getCurrentPosition() {
        return 0L;
    }

    public long getDuration() {
        return 0L;
    }

    public void start() {
        // Nothing to start: there is no decoder here.
    }
}
