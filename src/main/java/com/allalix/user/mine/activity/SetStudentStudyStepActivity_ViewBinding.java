/*
 * Looks up every view the study-step screen needs inside a root view and stores each one in the
 * matching field of the given activity, then clears those same fields when unbind is called. A
 * binding object pairs with one activity instance: the constructor fills the fields, and unbind
 * can succeed only once, because it drops its reference to the activity and a second call throws.
 * Every lookup is required. The root view must therefore contain all listed ids with the listed
 * view types, or construction stops part way with only the earlier fields set.
 */
package com.allalix.user.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allalix.user.R;

public class SetStudentStudyStepActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled. The constructor sets it and unbind sets it back
   * to null, which is how a repeated unbind is detected.
   */
  private SetStudentStudyStepActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs; otherwise the lookups find nothing and throw.
   */
  @UiThread
  public SetStudentStudyStepActivity_ViewBinding(SetStudentStudyStepActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned in the order written. Because each lookup can throw on its own, a failure
   * leaves the fields above it assigned and the ones below it untouched.
   */
  @UiThread
  public SetStudentStudyStepActivity_ViewBinding(SetStudentStudyStepActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType searches source for the id and casts the result. A missing view, or a
    // view of another type, throws IllegalStateException, and the quoted field text goes into the
    // message to name the field that failed.
    target.mWanshanInfoTv = Utils.findRequiredViewAsType(source, R.id.wanshanInfoTv, "field 'mWanshanInfoTv'", TextView.class);
    target.mIvGirlIcon = Utils.findRequiredViewAsType(source, R.id.iv_girl_icon, "field 'mIvGirlIcon'", ImageView.class);
    target.mIvCheckGirl = Utils.findRequiredViewAsType(source, R.id.iv_check_girl, "field 'mIvCheckGirl'", ImageView.class);
    target.mFlSexWClick = Utils.findRequiredViewAsType(source, R.id.fl_sex_w_click, "field 'mFlSexWClick'", FrameLayout.class);
    target.mIvBoyIcon = Utils.findRequiredViewAsType(source, R.id.iv_boy_icon, "field 'mIvBoyIcon'", ImageView.class);
    target.mIvCheckBoy = Utils.findRequiredViewAsType(source, R.id.iv_check_boy, "field 'mIvCheckBoy'", ImageView.class);
    target.mFlSexMClick = Utils.findRequiredViewAsType(source, R.id.fl_sex_m_click, "field 'mFlSexMClick'", FrameLayout.class);
    target.mRbXiaoxue = Utils.findRequiredViewAsType(source, R.id.rb_xiaoxue, "field 'mRbXiaoxue'", RadioButton.class);
    target.mRbChuyi = Utils.findRequiredViewAsType(source, R.id.rb_chuyi, "field 'mRbChuyi'", RadioButton.class);
    target.mRbChuer = Utils.findRequiredViewAsType(source, R.id.rb_chuer, "field 'mRbChuer'", RadioButton.class);
    target.mRbChusan = Utils.findRequiredViewAsType(source, R.id.rb_chusan, "field 'mRbChusan'", RadioButton.class);
    target.mRbGaoyi = Utils.findRequiredViewAsType(source, R.id.rb_gaoyi, "field 'mRbGaoyi'", RadioButton.class);
    // Radio group fields and radio button fields are looked up independently; this binding does
    // not check which buttons sit inside which group.
    target.mRgSelectCz = Utils.findRequiredViewAsType(source, R.id.rg_select_cz, "field 'mRgSelectCz'", RadioGroup.class);
    target.mRbGaoerwen = Utils.findRequiredViewAsType(source, R.id.rb_gaoerwen, "field 'mRbGaoerwen'", RadioButton.class);
    target.mRbGaoerli = Utils.findRequiredViewAsType(source, R.id.rb_gaoerli, "field 'mRbGaoerli'", RadioButton.class);
    target.mRbGaosanwen = Utils.findRequiredViewAsType(source, R.id.rb_gaosanwen, "field 'mRbGaosanwen'", RadioButton.class);
    target.mRbGaosanli = Utils.findRequiredViewAsType(source, R.id.rb_gaosanli, "field 'mRbGaosanli'", RadioButton.class);
    target.mRbOther = Utils.findRequiredViewAsType(source, R.id.rb_other, "field 'mRbOther'", RadioButton.class);
    target.mRgSelectGz = Utils.findRequiredViewAsType(source, R.id.rg_select_gz, "field 'mRgSelectGz'", RadioGroup.class);
    target.mRbXueba = Utils.findRequiredViewAsType(source, R.id.rb_xueba, "field 'mRbXueba'", RadioButton.class);
    target.mXuexiTv = Utils.findRequiredViewAsType(source, R.id.xuexiTv, "field 'mXuexiTv'", TextView.class);
    target.mXuexiDesTv = Utils.findRequiredViewAsType(source, R.id.xuexiDesTv, "field 'mXuexiDesTv'", TextView.class);
    target.mRbYouxiu = Utils.findRequiredViewAsType(source, R.id.rb_youxiu, "field 'mRbYouxiu'", RadioButton.class);
    target.mYouxiuTv = Utils.findRequiredViewAsType(source, R.id.youxiuTv, "field 'mYouxiuTv'", TextView.class);
    target.mYouxiuDesTv = Utils.findRequiredViewAsType(source, R.id.youxiuDesTv, "field 'mYouxiuDesTv'", TextView.class);
    target.mRbZhongdeng = Utils.findRequiredViewAsType(source, R.id.rb_zhongdeng, "field 'mRbZhongdeng'", RadioButton.class);
    target.mZhongdengTv = Utils.findRequiredViewAsType(source, R.id.zhongdengTv, "field 'mZhongdengTv'", TextView.class);
    target.mZhongdengDesTv = Utils.findRequiredViewAsType(source, R.id.zhongdengDesTv, "field 'mZhongdengDesTv'", TextView.class);
    target.mRbDaitigao = Utils.findRequiredViewAsType(source, R.id.rb_daitigao, "field 'mRbDaitigao'", RadioButton.class);
    target.mDaitigaoTv = Utils.findRequiredViewAsType(source, R.id.daitigaoTv, "field 'mDaitigaoTv'", TextView.class);
    target.mDaitigaoDesTv = Utils.findRequiredViewAsType(source, R.id.daitigaoDesTv, "field 'mDaitigaoDesTv'", TextView.class);
    target.mRbJichuboruo = Utils.findRequiredViewAsType(source, R.id.rb_jichuboruo, "field 'mRbJichuboruo'", RadioButton.class);
    target.mJcbrTv = Utils.findRequiredViewAsType(source, R.id.jcbrTv, "field 'mJcbrTv'", TextView.class);
    target.mJcbrDesTv = Utils.findRequiredViewAsType(source, R.id.jcbrDesTv, "field 'mJcbrDesTv'", TextView.class);
    target.mRgSelectStudystate = Utils.findRequiredViewAsType(source, R.id.rg_select_studystate, "field 'mRgSelectStudystate'", RadioGroup.class);
    target.mCompleteBtn = Utils.findRequiredViewAsType(source, R.id.completeBtn, "field 'mCompleteBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local, checks it, and clears it before touching the views. The null
    // check turns a second unbind into an IllegalStateException instead of a silent no-op.
    SetStudentStudyStepActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field back to null stops the old views from staying reachable through the
    // activity's fields. Any activity code that reads these fields after unbinding gets null.
    target.mWanshanInfoTv = null;
    target.mIvGirlIcon = null;
    target.mIvCheckGirl = null;
    target.mFlSexWClick = null;
    target.mIvBoyIcon = null;
    target.mIvCheckBoy = null;
    target.mFlSexMClick = null;
    target.mRbXiaoxue = null;
    target.mRbChuyi = null;
    target.mRbChuer = null;
    target.mRbChusan = null;
    target.mRbGaoyi = null;
    target.mRgSelectCz = null;
    target.mRbGaoerwen = null;
    target.mRbGaoerli = null;
    target.mRbGaosanwen = null;
    target.mRbGaosanli = null;
    target.mRbOther = null;
    target.mRgSelectGz = null;
    target.mRbXueba = null;
    target.mXuexiTv = null;
    target.mXuexiDesTv = null;
    target.mRbYouxiu = null;
    target.mYouxiuTv = null;
    target.mYouxiuDesTv = null;
    target.mRbZhongdeng = null;
    target.mZhongdengTv = null;
    target.mZhongdengDesTv = null;
    target.mRbDaitigao = null;
    target.mDaitigaoTv = null;
    target.mDaitigaoDesTv = null;
    target.mRbJichuboruo = null;
    target.mJcbrTv = null;
    target.mJcbrDesTv = null;
    target.mRgSelectStudystate = null;
    target.mCompleteBtn = null;
  }
}
