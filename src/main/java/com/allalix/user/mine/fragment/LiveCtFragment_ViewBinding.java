/*
 * Binds LiveCtFragment's expiry-date text view from the root view and sets it back to null on
 * unbind.
 */
package com.allalix.user.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allalix.user.R;

public class LiveCtFragment_ViewBinding implements Unbinder {
    private LiveCtFragment target;

    @UiThread
    public LiveCtFragment_ViewBinding(LiveCtFragment target, View source) {
        this.target = target;

        // Fails with a message naming the field if the id is missing or the view is not a
        // TextView.
        target.mLiveCtEndTimeTv = Utils.findRequiredViewAsType(source, R.id.live_course_card_end_time_tv, "field 'mLiveCtEndTimeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveCtFragment target = this.target;
        // A second unbind throws, because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLiveCtEndTimeTv = null;
    }
}
