/*
 * Connects UserRegisterActivity's fields to views in its layout and disconnects them in unbind.
 * The two-argument constructor looks up every view by id under the given root and assigns it to
 * the target's field; the one-argument form uses the activity's decor view as that root. Only the
 * help text gets a click handler, which forwards to toClientService. unbind clears every field and
 * that handler, and it may run only once.
 */
package com.allalix.user.start.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allalix.button.YxButton;
import com.allalix.ui.YxEditText;
import com.allalix.user.R;
import com.allalix.yxdnaui.YxTitleBar1b;

/**
 * Binds UserRegisterActivity's views (written in the form butterknife-compiler 8.8.1 gives).
 */
public class UserRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind; a null value marks the binding as released.
   */
  private UserRegisterActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View viewRegisterHelp;

  @UiThread
  public UserRegisterActivity_ViewBinding(UserRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserRegisterActivity_ViewBinding(final UserRegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a wrong view type throws, with the quoted field
    // description in the message, so the layout and the field types must stay in step.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", YxTitleBar1b.class);
    target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mEtPhoneNumber'", YxEditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", YxEditText.class);
    target.mEtVerifucode = Utils.findRequiredViewAsType(source, R.id.et_verifucode, "field 'mEtVerifucode'", YxEditText.class);
    target.etTwicePwd = Utils.findRequiredViewAsType(source, R.id.et_twice_pwd, "field 'etTwicePwd'", YxEditText.class);
    target.mTvNotReceiveVerifycode = Utils.findRequiredViewAsType(source, R.id.tv_not_receive_verifycode, "field 'mTvNotReceiveVerifycode'", TextView.class);
    target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mBtnNext'", YxButton.class);
    target.mBtnGetVerifycode = Utils.findRequiredViewAsType(source, R.id.btn_get_verifycode, "field 'mBtnGetVerifycode'", YxButton.class);
    target.adIv = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'adIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_uc_register_help, "field 'mTvRegisterHelp' and method 'toClientService'");
    target.mTvRegisterHelp = Utils.castView(view, R.id.tv_uc_register_help, "field 'mTvRegisterHelp'", TextView.class);
    viewRegisterHelp = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after an accepted one, so a
    // double tap opens customer service only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toClientService();
      }
    });
    target.mAgreementIv = Utils.findRequiredViewAsType(source, R.id.agreementIv, "field 'mAgreementIv'", ImageView.class);
    target.mAgreementLl = Utils.findRequiredViewAsType(source, R.id.agreementLl, "field 'mAgreementLl'", LinearLayout.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRegisterActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEtPhoneNumber = null;
    target.mEtPwd = null;
    target.mEtVerifucode = null;
    target.etTwicePwd = null;
    target.mTvNotReceiveVerifycode = null;
    target.mBtnNext = null;
    target.mBtnGetVerifycode = null;
    target.adIv = null;
    target.mTvRegisterHelp = null;
    target.mAgreementIv = null;
    target.mAgreementLl = null;
    target.tvAgreement = null;

    // Removing the listener stops the view from holding the activity through the click handler.
    viewRegisterHelp.setOnClickListener(null);
    viewRegisterHelp = null;
  }
}
