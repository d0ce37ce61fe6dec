/*
 * Connects a LoginActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields and wires four clicks to activity methods; unbind reverses
 * all of this. The four clickable views are also kept here so their listeners can be detached
 * later. Construction needs the activity's content view to be set already, and unbind may be
 * called only once.
 */
package com.allalix.user.start.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allalix.ui.PercentImageView;
import com.allalix.ui.YxEditText;
import com.allalix.user.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already cleared.
   */
  private LoginActivity target;

  /**
   * This field and the three below exist only so unbind can remove the listener attached in the
   * constructor, even after the activity's own fields are nulled.
   */
  private View viewShowPop;

  private View viewUserHelp;

  private View viewGoParent;

  private View viewWechatLogin;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field from the quoted
    // description, when the id is missing or the view has another type. A layout change therefore
    // fails here rather than as a later null.
    target.mTvVersionInfo = Utils.findRequiredViewAsType(source, R.id.tv_version_info, "field 'mTvVersionInfo'", TextView.class);
    target.mBtnTestAccount = Utils.findRequiredViewAsType(source, R.id.btn_test_account, "field 'mBtnTestAccount'", Button.class);
    target.mTiKuHost = Utils.findRequiredViewAsType(source, R.id.cb_tk_release, "field 'mTiKuHost'", CheckBox.class);
    target.mCbRelease = Utils.findRequiredViewAsType(source, R.id.cb_release, "field 'mCbRelease'", CheckBox.class);
    target.mCbPreRelease = Utils.findRequiredViewAsType(source, R.id.cb_prerelease, "field 'mCbPreRelease'", CheckBox.class);
    target.mEtLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'mEtLoginAccount'", YxEditText.class);
    // For views with a click method, the view is found once and then cast into the field, so the
    // field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.iv_show_pop, "field 'mIvShowPop' and method 'showWindow'");
    target.mIvShowPop = Utils.castView(view, R.id.iv_show_pop, "field 'mIvShowPop'", ImageView.class);
    viewShowPop = view;
    // DebouncingOnClickListener ignores clicks until the main thread has run again after a handled
    // click. A fast double tap therefore calls showWindow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showWindow();
      }
    });
    // Bound as a plain View: only its presence is required, and there is no type check.
    target.mLineLogin = Utils.findRequiredView(source, R.id.line_login, "field 'mLineLogin'");
    target.mEtLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'mEtLoginPwd'", YxEditText.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    target.mBtnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'mBtnRegister'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_user_help, "field 'mTvLoginUserHelp' and method 'toClientService'");
    target.mTvLoginUserHelp = Utils.castView(view, R.id.tv_login_user_help, "field 'mTvLoginUserHelp'", TextView.class);
    viewUserHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toClientService();
      }
    });
    target.mTvLoginForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_login_forget_pwd, "field 'mTvLoginForgetPwd'", TextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.go_parent_tv, "field 'mGoParentTv' and method 'goParent'");
    target.mGoParentTv = Utils.castView(view, R.id.go_parent_tv, "field 'mGoParentTv'", TextView.class);
    viewGoParent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goParent();
      }
    });
    target.mLlOtherLogin = Utils.findRequiredViewAsType(source, R.id.ll_other_login, "field 'mLlOtherLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.wechat_login_btn, "field 'mWechateLoginBen' and method 'wechatLogin'");
    target.mWechateLoginBen = Utils.castView(view, R.id.wechat_login_btn, "field 'mWechateLoginBen'", ImageView.class);
    viewWechatLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wechatLogin();
      }
    });
    target.mAgreementLl = Utils.findRequiredViewAsType(source, R.id.agreementLl, "field 'mAgreementLl'", LinearLayout.class);
    target.mAgreementIv = Utils.findRequiredViewAsType(source, R.id.agreementIv, "field 'mAgreementIv'", ImageView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
    target.ivPublicAccounts = Utils.findRequiredViewAsType(source, R.id.ivPublicAccounts, "field 'ivPublicAccounts'", PercentImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be collected even while the activity object lives
    // on.
    target.mTvVersionInfo = null;
    target.mBtnTestAccount = null;
    target.mTiKuHost = null;
    target.mCbRelease = null;
    target.mCbPreRelease = null;
    target.mEtLoginAccount = null;
    target.mIvShowPop = null;
    target.mLineLogin = null;
    target.mEtLoginPwd = null;
    target.mBtnLogin = null;
    target.mBtnRegister = null;
    target.mTvLoginUserHelp = null;
    target.mTvLoginForgetPwd = null;
    target.mRootView = null;
    target.mGoParentTv = null;
    target.mLlOtherLogin = null;
    target.mWechateLoginBen = null;
    target.mAgreementLl = null;
    target.mAgreementIv = null;
    target.tvAgreement = null;
    target.ivPublicAccounts = null;

    // Detaching each listener drops the anonymous classes that capture target; the stored view is
    // then released too.
    viewShowPop.setOnClickListener(null);
    viewShowPop = null;
    viewUserHelp.setOnClickListener(null);
    viewUserHelp = null;
    viewGoParent.setOnClickListener(null);
    viewGoParent = null;
    viewWechatLogin.setOnClickListener(null);
    viewWechatLogin = null;
  }
}
