/*
 * Connects ColumnHomepageActivity's @BindView fields to views from its layout and clears them
 * again. The one-argument constructor searches the activity's window decor view; the two-argument
 * one takes any root view. Each field is looked up by id with ButterKnife's required lookup, which
 * throws with the field's name when the id is missing or the view has another type. unbind nulls
 * every field so the activity holds no views afterwards.
 */
package com.allalix.hfs.column;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.allalix.hfs.R;

public class ColumnHomepageActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private ColumnHomepageActivity target;

  @UiThread
  public ColumnHomepageActivity_ViewBinding(ColumnHomepageActivity target) {
    // setContentView must already have run, or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColumnHomepageActivity_ViewBinding(ColumnHomepageActivity target, View source) {
    this.target = target;

    // A missing or mistyped view stops construction at that field, leaving the later fields unset.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mSlLayout = Utils.findRequiredViewAsType(source, R.id.sl_layout, "field 'mSlLayout'", NestedScrollView.class);
    target.mRlHeaderContainer = Utils.findRequiredViewAsType(source, R.id.rl_header_container, "field 'mRlHeaderContainer'", RelativeLayout.class);
    target.mRlHeaderContent = Utils.findRequiredViewAsType(source, R.id.rl_header_content, "field 'mRlHeaderContent'", RelativeLayout.class);
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
    target.mTvColumnName = Utils.findRequiredViewAsType(source, R.id.tv_column_name, "field 'mTvColumnName'", TextView.class);
    target.mTvSubscribeCount = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_count, "field 'mTvSubscribeCount'", TextView.class);
    target.mTvSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_subscribe, "field 'mTvSubscribe'", TextView.class);
    target.mTvColumnIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_column_introduction, "field 'mTvColumnIntroduction'", TextView.class);
    target.mTvColumnContent = Utils.findRequiredViewAsType(source, R.id.tv_column_content, "field 'mTvColumnContent'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mLlSubscribe = Utils.findRequiredViewAsType(source, R.id.ll_subscribe, "field 'mLlSubscribe'", LinearLayout.class);
    target.mIvSubscribeIcon = Utils.findRequiredViewAsType(source, R.id.iv_subscribe_icon, "field 'mIvSubscribeIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnHomepageActivity target = this.target;
    // A second unbind call fails here instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later call hits the check above.
    this.target = null;

    // Each bound field is reset; the activity must not use these views after unbinding.
    target.mRlTitle = null;
    target.mIvTitle = null;
    target.mTvTitle = null;
    target.mSlLayout = null;
    target.mRlHeaderContainer = null;
    target.mRlHeaderContent = null;
    target.mIvPic = null;
    target.mTvColumnName = null;
    target.mTvSubscribeCount = null;
    target.mTvSubscribe = null;
    target.mTvColumnIntroduction = null;
    target.mTvColumnContent = null;
    target.mSwipeRefreshLayout = null;
    target.mRvList = null;
    target.mLlSubscribe = null;
    target.mIvSubscribeIcon = null;
  }
}
