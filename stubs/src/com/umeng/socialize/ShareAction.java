// Stand-in for Umeng share (com.umeng.socialize, not served by Maven Central): collects what is to
// be shared, but there is no share client or service here, so share() reports the share as not
// available: the callback's onError is called on the main thread with a message saying the
// platform's client is not there (error code 2008). It never reports a share as done.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private UMWeb web;
    private UMImage image;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /** No platform chosen means there is nothing to share to, and nothing is reported. */
    public void share() {
        final UMShareListener listener = callback;
        final SHARE_MEDIA target = platform;
        if (listener == null || target == null) {
            return;
        }
        // onStart is never called here; Umeng calls it before a share begins.
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(target,
                new Throwable("share is not available: no " + target + " client on this device, 错误码：2008")));
    }
}
