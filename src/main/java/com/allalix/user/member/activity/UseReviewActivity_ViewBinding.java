/*
 * Fills UseReviewActivity's four view fields from the inflated layout and clears them again on
 * unbind; the constructors are marked to run on the UI thread.
 */
package com.allalix.user.member.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allalix.ui.titlebarfactory.YxTitleContainer;
import com.allalix.user.R;

public class UseReviewActivity_ViewBinding implements Unbinder {
  private UseReviewActivity target;

  @UiThread
  public UseReviewActivity_ViewBinding(UseReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseReviewActivity_ViewBinding(UseReviewActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the view is missing or has another
    // type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", YxTitleContainer.class);
    target.mBottomTextView = Utils.findRequiredViewAsType(source, R.id.bottom_text_view, "field 'mBottomTextView'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target is cleared on the first call; the activity's fields
    // are then set to null so the views are no longer held.
    UseReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBottomTextView = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
