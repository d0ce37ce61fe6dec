/*
 * Binds the four views that PersonalInfoActivity declares with @BindView, finding them by id under
 * a root view, and clears them again on unbind. The one-argument constructor uses the activity's
 * window decor view as root, so the content view must already be set. A second unbind throws
 * IllegalStateException, because the first one nulls target.
 */
package com.brideza.banxue.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brideza.banxue.R;
import com.allalix.yxdnaui.YxTitleBar1b;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", YxTitleBar1b.class);
    target.mIvAvaterArrow = Utils.findRequiredViewAsType(source, R.id.iv_avater_arrow, "field 'mIvAvaterArrow'", ImageView.class);
    target.mIvPersonalAvatar = Utils.findRequiredViewAsType(source, R.id.iv_personal_avatar, "field 'mIvPersonalAvatar'", ImageView.class);
    target.mRlPersonalAvatar = Utils.findRequiredViewAsType(source, R.id.rl_personal_avatar, "field 'mRlPersonalAvatar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIvAvaterArrow = null;
    target.mIvPersonalAvatar = null;
    target.mRlPersonalAvatar = null;
  }
}
