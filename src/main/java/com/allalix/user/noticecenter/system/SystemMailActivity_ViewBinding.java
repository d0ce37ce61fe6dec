/*
 * Fills the mail screen's three view fields from the activity window, and clears them again on
 * unbind.
 */
package com.allalix.user.noticecenter.system;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.allalix.page.YxPage1A;
import com.allalix.user.R;

public class SystemMailActivity_ViewBinding implements Unbinder {

    private SystemMailActivity target;

    @UiThread
    public SystemMailActivity_ViewBinding(SystemMailActivity target) {
        // With no view given, the lookup starts from the window's decor view, so setContentView
        // must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SystemMailActivity_ViewBinding(SystemMailActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type, and the
        // quoted field name appears in that error.
        target.mSystemMailRv = Utils.findRequiredViewAsType(source, R.id.systemMailRv, "field 'mSystemMailRv'", RecyclerView.class);
        target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", YxPage1A.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mRefreshLayout'", com.scwang.smartrefresh.layout.SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SystemMailActivity target = this.target;
        // A second unbind throws because the first one drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSystemMailRv = null;
        target.mEmpty = null;
        target.mRefreshLayout = null;
    }
}
