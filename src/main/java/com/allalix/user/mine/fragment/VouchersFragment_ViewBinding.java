/*
 * Assigns the fragment's recycler view and empty layout from the inflated layout. unbind clears
 * both fields and throws on a second call.
 */
package com.allalix.user.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allalix.user.R;

public class VouchersFragment_ViewBinding implements Unbinder {
  private VouchersFragment target;

  @UiThread
  public VouchersFragment_ViewBinding(VouchersFragment target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent, naming the field in its message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.ll_function_empty, "field 'mEmptyLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VouchersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyLl = null;
  }
}
