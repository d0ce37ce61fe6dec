/*
 * Keeps a weak reference to the activity most recently created or resumed, so that code without a
 * screen can reach the front one. HfsApp registers an instance in onCreate. The reference is
 * static, so every instance shares it. It is cleared only when that same activity is destroyed.
 */
package com.allalix.hfs;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Follows the activities of the app (registered by the Application) so that code without a
 * screen of its own can reach the one in front.
 */
public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {

    /**
     * Static and weak, so a finished activity is never held alive; get() returns null once the
     * activity has been collected or cleared.
     */
    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);

    /** EventBus event: the home banner should scroll (into view). */
    public static class ToScrollMainBanner {
    }

    /** The activity resumed last (or created last, before any resumed). */
    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Compared by identity: if an older activity is destroyed after a newer one resumed, the
        // newer reference stays in place.
        if (currentActivity.get() == activity) {
            currentActivity = new WeakReference<>(null);
        }
    }
}
