/*
 * Binds the detail_tv view of ConsumePaySuccessActivity to its mDetailTv field and clears it again
 * on unbind; the one-argument constructor searches the window's decor view.
 */
package com.allalix.user.exchange.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allalix.ui.YxButton;
import com.allalix.user.R;

public class ConsumePaySuccessActivity_ViewBinding implements Unbinder {

    private ConsumePaySuccessActivity target;

    @UiThread
    public ConsumePaySuccessActivity_ViewBinding(ConsumePaySuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConsumePaySuccessActivity_ViewBinding(ConsumePaySuccessActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails if the view is missing or not a YxButton.
        target.mDetailTv = Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'mDetailTv'", YxButton.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ConsumePaySuccessActivity target = this.target;
        // A second unbind throws, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mDetailTv = null;
    }
}
