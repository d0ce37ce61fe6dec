// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served by Maven Central):
// log helpers of the player.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {

    private static final String TAG = "GSYVideoPlayer";

    /**
     * Always logs here, even a null text; the library logs only after Debuger.enable().
     */
    public static void printfLog(String log) {
        Log.i(TAG, log == null ? "null" : log);
    }

    public static void printfError(String log) {
        Log.e(TAG, log == null ? "null" : log);
    }
}
