/*
 * Binds the payment screen's views to fields of a ConsumePaymentActivity and later clears them.
 * Building a binding looks up each view by resource id under a root view and stores it in the
 * matching activity field. unbind nulls those same fields and the stored target, and may run only
 * once per binding.
 */
package com.allalix.user.exchange.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allalix.user.R;

public class ConsumePaymentActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; null here means the bindings are already cleared.
   */
  private ConsumePaymentActivity target;

  @UiThread
  public ConsumePaymentActivity_ViewBinding(ConsumePaymentActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumePaymentActivity_ViewBinding(ConsumePaymentActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.mTvNameGood = Utils.findRequiredViewAsType(source, R.id.tv_name_good, "field 'mTvNameGood'", TextView.class);
    target.mTvPriceGood = Utils.findRequiredViewAsType(source, R.id.tv_price_good, "field 'mTvPriceGood'", TextView.class);
    target.mTvVipPaytype = Utils.findRequiredViewAsType(source, R.id.tv_vip_paytype, "field 'mTvVipPaytype'", TextView.class);
    target.mRlVipPay = Utils.findRequiredViewAsType(source, R.id.rl_vip_pay, "field 'mRlVipPay'", RelativeLayout.class);
    target.mCbVipXuebi = Utils.findRequiredViewAsType(source, R.id.cb_vip_xuebi, "field 'mCbVipXuebi'", CheckBox.class);
    target.mXueBiContent = Utils.findRequiredViewAsType(source, R.id.xueBiContent, "field 'mXueBiContent'", RelativeLayout.class);
    target.mYueXueCountTv = Utils.findRequiredViewAsType(source, R.id.yueXueCountTv, "field 'mYueXueCountTv'", TextView.class);
    target.mKediKouXueCountTv = Utils.findRequiredViewAsType(source, R.id.kediKouXueCountTv, "field 'mKediKouXueCountTv'", TextView.class);
    target.mTvPriceNeed = Utils.findRequiredViewAsType(source, R.id.tv_price_need, "field 'mTvPriceNeed'", TextView.class);
    target.mTvTiaokuan = Utils.findRequiredViewAsType(source, R.id.tv_tiaokuan, "field 'mTvTiaokuan'", TextView.class);
    target.mTvPayQueren = Utils.findRequiredViewAsType(source, R.id.tv_pay_queren, "field 'mTvPayQueren'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumePaymentActivity target = this.target;
    // A second unbind call fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call is caught by the check above.
    this.target = null;

    target.mTvNameGood = null;
    target.mTvPriceGood = null;
    target.mTvVipPaytype = null;
    target.mRlVipPay = null;
    target.mCbVipXuebi = null;
    target.mXueBiContent = null;
    target.mYueXueCountTv = null;
    target.mKediKouXueCountTv = null;
    target.mTvPriceNeed = null;
    target.mTvTiaokuan = null;
    target.mTvPayQueren = null;
  }
}
