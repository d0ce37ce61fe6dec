/*
 * Fills ColumnFragment's mRvColumn and mRefreshLayout from the inflated fragment view passed to
 * ButterKnife.bind, and nulls them on unbind. Both ids must exist with the right types.
 */
package com.allalix.hfs.column;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.allalix.hfs.R;

public class ColumnFragment_ViewBinding implements Unbinder {
    private ColumnFragment target;

    @UiThread
    public ColumnFragment_ViewBinding(ColumnFragment target, View source) {
        this.target = target;
        target.mRvColumn = Utils.findRequiredViewAsType(source, R.id.rv_column, "field 'mRvColumn'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ColumnFragment target = this.target;
        // Because target is cleared on the first call, calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvColumn = null;
        target.mRefreshLayout = null;
    }
}
