/*
 * Connects AuthLoginActivity's annotated fields and click methods to the views of its layout. The
 * two-argument constructor finds each id under the given root view and stores it in the target,
 * then wires back_iv, iv_show_pop and wechat_login_btn to back, showWindow and wechatLogin. The
 * one-argument constructor uses the window's decor view as that root, so setContentView must
 * already have run. unbind clears the same fields and listeners and works only once.
 */
package com.allalix.user.fdLogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allalix.ui.YxEditText;
import com.allalix.user.R;

public class AuthLoginActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind; a null value is how a second unbind call is detected.
   */
  private AuthLoginActivity target;

  /**
   * Views that were given listeners are kept so that unbind can remove those listeners.
   */
  private View viewBack;

  private View viewShowPop;

  private View viewWechatLogin;

  @UiThread
  public AuthLoginActivity_ViewBinding(AuthLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthLoginActivity_ViewBinding(final AuthLoginActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is missing or the view has another type; the description string names the
    // field in that error.
    target.mTvVersionInfo = Utils.findRequiredViewAsType(source, R.id.tv_version_info, "field 'mTvVersionInfo'", TextView.class);
    target.mBtnTestAccount = Utils.findRequiredViewAsType(source, R.id.btn_test_account, "field 'mBtnTestAccount'", Button.class);
    target.mFlLoginLogo = Utils.findRequiredViewAsType(source, R.id.fl_login_logo, "field 'mFlLoginLogo'", FrameLayout.class);
    target.mCbRelease = Utils.findRequiredViewAsType(source, R.id.cb_release, "field 'mCbRelease'", CheckBox.class);
    target.mEtLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'mEtLoginAccount'", YxEditText.class);
    // iv_show_pop is both a field and a click target, so it is looked up once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_show_pop, "field 'mIvShowPop' and method 'showWindow'");
    target.mIvShowPop = Utils.castView(view, R.id.iv_show_pop, "field 'mIvShowPop'", ImageView.class);
    viewShowPop = view;
    // The debouncing listener drops further clicks until the current one is handled, so rapid taps
    // call showWindow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showWindow();
      }
    });
    // mLineLogin is declared as a plain View, so no type check is needed.
    target.mLineLogin = Utils.findRequiredView(source, R.id.line_login, "field 'mLineLogin'");
    target.mEtLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'mEtLoginPwd'", YxEditText.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_login_btn, "method 'wechatLogin'");
    viewWechatLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.wechatLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVersionInfo = null;
    target.mBtnTestAccount = null;
    target.mFlLoginLogo = null;
    target.mCbRelease = null;
    target.mEtLoginAccount = null;
    target.mIvShowPop = null;
    target.mLineLogin = null;
    target.mEtLoginPwd = null;
    target.mBtnLogin = null;
    target.mRootView = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // click handlers.
    viewShowPop.setOnClickListener(null);
    viewShowPop = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewWechatLogin.setOnClickListener(null);
    viewWechatLogin = null;
  }
}
