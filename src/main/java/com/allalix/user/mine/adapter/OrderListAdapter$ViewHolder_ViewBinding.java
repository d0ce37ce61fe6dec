/*
 * Connects the OrderListAdapter.ViewHolder fields to their row views for Butter Knife. The
 * constructor looks up each id in the row and assigns the view to the matching field, and unbind
 * sets those fields back to null. The binding holds the holder reference until unbind, which can
 * succeed only once.
 */
package com.allalix.user.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allalix.button.YxButton;
import com.allalix.hfs.view.MixtureTextView;
import com.allalix.user.R;

public class OrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderListAdapter.ViewHolder target;

  @UiThread
  public OrderListAdapter$ViewHolder_ViewBinding(OrderListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mBuyTimeTv = Utils.findRequiredViewAsType(source, R.id.buyTimeTv, "field 'mBuyTimeTv'", TextView.class);
    target.mPayStatusTv = Utils.findRequiredViewAsType(source, R.id.payStatusTv, "field 'mPayStatusTv'", TextView.class);
    target.mPayFinishIv = Utils.findRequiredViewAsType(source, R.id.payFinishIv, "field 'mPayFinishIv'", ImageView.class);
    target.mPayNameTv = Utils.findRequiredViewAsType(source, R.id.payNameTv, "field 'mPayNameTv'", MixtureTextView.class);
    target.mLabelTv = Utils.findRequiredViewAsType(source, R.id.labelTv, "field 'mLabelTv'", TextView.class);
    target.mPayTypeTv = Utils.findRequiredViewAsType(source, R.id.payTypeTv, "field 'mPayTypeTv'", TextView.class);
    target.mPayMoneyTv = Utils.findRequiredViewAsType(source, R.id.payMoneyTv, "field 'mPayMoneyTv'", TextView.class);
    target.mPayMoneyDsTv = Utils.findRequiredViewAsType(source, R.id.payMoneyDsTv, "field 'mPayMoneyDsTv'", TextView.class);
    target.mToPayTv = Utils.findRequiredViewAsType(source, R.id.toPayTv, "field 'mToPayTv'", YxButton.class);
    target.mContainers = Utils.findRequiredViewAsType(source, R.id.containers, "field 'mContainers'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the holder's references to the row's views.
    target.mBuyTimeTv = null;
    target.mPayStatusTv = null;
    target.mPayFinishIv = null;
    target.mPayNameTv = null;
    target.mLabelTv = null;
    target.mPayTypeTv = null;
    target.mPayMoneyTv = null;
    target.mPayMoneyDsTv = null;
    target.mToPayTv = null;
    target.mContainers = null;
  }
}
