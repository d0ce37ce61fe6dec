/*
 * Binds FailureCardActivity's RecyclerView field to the recycler_view view and clears the field
 * again on unbind.
 */
package com.allalix.user.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allalix.user.R;

public class FailureCardActivity_ViewBinding implements Unbinder {
    private FailureCardActivity target;

    @UiThread
    public FailureCardActivity_ViewBinding(FailureCardActivity target) {
        // Without an explicit source view, lookups run under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FailureCardActivity_ViewBinding(FailureCardActivity target, View source) {
        this.target = target;

        // Fails at bind time if recycler_view is missing from the source or is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FailureCardActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
