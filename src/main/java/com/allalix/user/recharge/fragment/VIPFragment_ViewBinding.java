/*
 * Binds a VIPFragment's view fields to views found by id in an inflated layout, and later clears
 * them again. The constructor keeps the fragment as its target and fills every field through
 * Utils.findRequiredViewAsType, which checks that each id exists and has the expected view type,
 * and names the field in its error otherwise. unbind() may follow the constructor only once: it
 * drops the target reference first and then nulls every field that was set, so a second call finds
 * no target and throws.
 */
package com.allalix.user.recharge.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allalix.button.YxButton;
import com.allalix.user.R;

public class VIPFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields receive the views. The constructor sets it and unbind() resets it to
   * null, which is how unbind() knows it has already run.
   */
  private VIPFragment target;

  @UiThread
  public VIPFragment_ViewBinding(VIPFragment target, View source) {
    this.target = target;

    // The quoted field name appears only in the error raised when the id is absent or the view has
    // another type, so it should match the field assigned on this line.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvMorePrerogative = Utils.findRequiredViewAsType(source, R.id.tv_more_prerogative, "field 'mTvMorePrerogative'", TextView.class);
    target.mLvContent = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'mLvContent'", RecyclerView.class);
    target.mTvRedPacket = Utils.findRequiredViewAsType(source, R.id.tv_red_packet, "field 'mTvRedPacket'", TextView.class);
    target.mRlRedPacket = Utils.findRequiredViewAsType(source, R.id.rl_red_packet, "field 'mRlRedPacket'", RelativeLayout.class);
    target.mTvVipXuebi = Utils.findRequiredViewAsType(source, R.id.tv_vip_xuebi, "field 'mTvVipXuebi'", TextView.class);
    target.mCbVipXuebi = Utils.findRequiredViewAsType(source, R.id.cb_vip_xuebi, "field 'mCbVipXuebi'", CheckBox.class);
    target.mRlVipXuebi = Utils.findRequiredViewAsType(source, R.id.rl_vip_xuebi, "field 'mRlVipXuebi'", RelativeLayout.class);
    target.mTvAgreeVip = Utils.findRequiredViewAsType(source, R.id.tv_agree_vip, "field 'mTvAgreeVip'", TextView.class);
    target.mTvTiaokuan = Utils.findRequiredViewAsType(source, R.id.tv_tiaokuan, "field 'mTvTiaokuan'", TextView.class);
    // tv_pay_queren is looked up as a YxButton, so the layout must use that class for this id or
    // the lookup fails.
    target.mTvPayQueren = Utils.findRequiredViewAsType(source, R.id.tv_pay_queren, "field 'mTvPayQueren'", YxButton.class);
    target.rlZhifubao = Utils.findRequiredViewAsType(source, R.id.rl_zhifubao, "field 'rlZhifubao'", RelativeLayout.class);
    target.cbZhifubao = Utils.findRequiredViewAsType(source, R.id.cb_zhifubao, "field 'cbZhifubao'", CheckBox.class);
    target.cbWeixin = Utils.findRequiredViewAsType(source, R.id.cb_weixin, "field 'cbWeixin'", CheckBox.class);
    target.rlWeixin = Utils.findRequiredViewAsType(source, R.id.rl_weixin, "field 'rlWeixin'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvActualPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_actual_pay_price, "field 'tvActualPayPrice'", TextView.class);
    target.mIvTopBanner = Utils.findRequiredViewAsType(source, R.id.iv_top_banner, "field 'mIvTopBanner'", ImageView.class);
    target.mTvTipMember = Utils.findRequiredViewAsType(source, R.id.tv_tip_member, "field 'mTvTipMember'", TextView.class);
  }

  @Override

  @CallSuper
  public void unbind() {
    VIPFragment target = this.target;
    // A null target means unbind() already ran, so a double unbind becomes an immediate error
    // instead of passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;


    // Nulling each field lets the views be collected while the fragment lives on. The list matches
    // the constructor's assignments one for one, so a field added there must be cleared here too.
    target.mRecyclerView = null;
    target.mTvMorePrerogative = null;
    target.mLvContent = null;
    target.mTvRedPacket = null;
    target.mRlRedPacket = null;
    target.mTvVipXuebi = null;
    target.mCbVipXuebi = null;
    target.mRlVipXuebi = null;
    target.mTvAgreeVip = null;
    target.mTvTiaokuan = null;
    target.mTvPayQueren = null;
    target.rlZhifubao = null;
    target.cbZhifubao = null;
    target.cbWeixin = null;
    target.rlWeixin = null;
    target.tvPrice = null;
    target.tvActualPayPrice = null;
    target.mIvTopBanner = null;
    target.mTvTipMember = null;
  }
}
