/*
 * Fills the activity's mColumnTabs and mViewpager fields from the view tree and clears them again
 * on unbind. findRequiredViewAsType fails at once if either id is missing or has the wrong type.
 */
package com.allalix.hfs.column;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allalix.hfs.R;
import com.allalix.yxdnaui.TabLayout;

public class AllColumnActivity_ViewBinding implements Unbinder {
    private AllColumnActivity target;

    @UiThread
    public AllColumnActivity_ViewBinding(AllColumnActivity target) {
        // The one-argument form searches from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllColumnActivity_ViewBinding(AllColumnActivity target, View source) {
        this.target = target;
        target.mColumnTabs = Utils.findRequiredViewAsType(source, R.id.column_tabs, "field 'mColumnTabs'", TabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllColumnActivity target = this.target;
        // Because target is nulled on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mColumnTabs = null;
        target.mViewpager = null;
    }
}
