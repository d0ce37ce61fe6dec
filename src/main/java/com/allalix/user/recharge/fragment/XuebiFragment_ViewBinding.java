/*
 * Finds XuebiFragment's eight bound views by id in the inflated layout, checks each view's type,
 * and stores them in the fragment's fields; unbind() later releases them. unbind() may run only
 * once, because it clears the stored target first and a second call then throws.
 */
package com.allalix.user.recharge.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allalix.button.YxButton;
import com.allalix.user.R;

public class XuebiFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), and that null makes a repeated unbind throw.
   */
  private XuebiFragment target;

  @UiThread
  public XuebiFragment_ViewBinding(XuebiFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'mListView'", RecyclerView.class);
    target.mTvAgreeVip = Utils.findRequiredViewAsType(source, R.id.tv_agree_vip, "field 'mTvAgreeVip'", TextView.class);
    target.mTvTiaokuan = Utils.findRequiredViewAsType(source, R.id.tv_tiaokuan, "field 'mTvTiaokuan'", TextView.class);
    // The pay button in fragment_xuebi_pay must be a YxButton, or binding fails with an error
    // naming mTvPayQueren.
    target.mTvPayQueren = Utils.findRequiredViewAsType(source, R.id.tv_pay_queren, "field 'mTvPayQueren'", YxButton.class);
    target.rlZhiFuBao = Utils.findRequiredViewAsType(source, R.id.rl_zhifubao, "field 'rlZhiFuBao'", RelativeLayout.class);
    target.rlWeiXin = Utils.findRequiredViewAsType(source, R.id.rl_weixin, "field 'rlWeiXin'", RelativeLayout.class);
    target.cbWeiXin = Utils.findRequiredViewAsType(source, R.id.cb_weixin, "field 'cbWeiXin'", CheckBox.class);
    target.cbZhiFuBao = Utils.findRequiredViewAsType(source, R.id.cb_zhifubao, "field 'cbZhiFuBao'", CheckBox.class);
  }

  @Override

  @CallSuper
  public void unbind() {
    XuebiFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;


    // Clears the same eight fields the constructor set, so the fragment holds no views once its
    // layout is gone.
    target.mListView = null;
    target.mTvAgreeVip = null;
    target.mTvTiaokuan = null;
    target.mTvPayQueren = null;
    target.rlZhiFuBao = null;
    target.rlWeiXin = null;
    target.cbWeiXin = null;
    target.cbZhiFuBao = null;
  }
}
