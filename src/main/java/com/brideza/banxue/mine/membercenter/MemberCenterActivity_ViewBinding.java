/*
 * Binds MemberCenterActivity's fields to views found by id under a root view, wires the raise-plan
 * row to toRaisePlan, and undoes both on unbind. The field names on the activity must match what
 * this class assigns. Every listed id must exist in the layout, or construction throws.
 */
package com.brideza.banxue.mine.membercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brideza.banxue.R;
import com.allalix.ui.FlipperMarqueeView;
import com.allalix.ui.ObservableScrollView;
import com.allalix.ui.tablayout.TabLayout;

public class MemberCenterActivity_ViewBinding implements Unbinder {
  private MemberCenterActivity target;

  /**
   * Kept apart from the activity field so that unbind can still remove the click listener after
   * the target's fields are cleared.
   */
  private View raisePlanView;

  /**
   * Uses the window decor view as root, so the content view must be set before binding.
   */
  @UiThread
  public MemberCenterActivity_ViewBinding(MemberCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberCenterActivity_ViewBinding(final MemberCenterActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is not of the stated class; the
    // quoted text names the field in that error.
    target.mObservableScrollView = Utils.findRequiredViewAsType(source, R.id.sl_member_center, "field 'mObservableScrollView'", ObservableScrollView.class);
    target.mBottomRl = Utils.findRequiredViewAsType(source, R.id.rl_member_center_bottom, "field 'mBottomRl'", RelativeLayout.class);
    target.mMemberRechargeBtnTv = Utils.findRequiredViewAsType(source, R.id.tv_member_recharge_btn, "field 'mMemberRechargeBtnTv'", TextView.class);
    target.mPrivilegeListIv = Utils.findRequiredViewAsType(source, R.id.iv_privilege_list, "field 'mPrivilegeListIv'", ImageView.class);
    target.mVipIconMoreIv = Utils.findRequiredViewAsType(source, R.id.vip_icon_moreIv, "field 'mVipIconMoreIv'", ImageView.class);
    target.mMoneyIv = Utils.findRequiredViewAsType(source, R.id.iv_money, "field 'mMoneyIv'", ImageView.class);
    target.mTopContainerRlVip = Utils.findRequiredViewAsType(source, R.id.rl_top_container_vip, "field 'mTopContainerRlVip'", RelativeLayout.class);
    target.mTopContainerRlVipNot = Utils.findRequiredViewAsType(source, R.id.rl_top_container_vip_not, "field 'mTopContainerRlVipNot'", RelativeLayout.class);
    target.mFlipperMarqueeView = Utils.findRequiredViewAsType(source, R.id.marquee, "field 'mFlipperMarqueeView'", FlipperMarqueeView.class);
    target.mRedTextView = Utils.findRequiredViewAsType(source, R.id.tv_red_member_info, "field 'mRedTextView'", TextView.class);
    target.mVipIconZswdhytqImageView = Utils.findRequiredViewAsType(source, R.id.vip_icon_zswdhytqIv, "field 'mVipIconZswdhytqImageView'", ImageView.class);
    target.mPayInfoTextView = Utils.findRequiredViewAsType(source, R.id.tv_member_pay_info, "field 'mPayInfoTextView'", TextView.class);
    target.mBottomTv = Utils.findRequiredViewAsType(source, R.id.tv_member_center_bottom, "field 'mBottomTv'", TextView.class);
    target.mMemberTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_member_time, "field 'mMemberTimeTv'", TextView.class);
    target.mMemberVipTv = Utils.findRequiredViewAsType(source, R.id.tv_member_vip, "field 'mMemberVipTv'", TextView.class);
    target.mMineMemberStateIv = Utils.findRequiredViewAsType(source, R.id.iv_mine_member_state, "field 'mMineMemberStateIv'", ImageView.class);
    target.mUserHeadIv = Utils.findRequiredViewAsType(source, R.id.iv_member_center_user_head, "field 'mUserHeadIv'", ImageView.class);
    target.mIsVipLl = Utils.findRequiredViewAsType(source, R.id.is_vip_ll, "field 'mIsVipLl'", LinearLayout.class);
    target.mNotVipLl = Utils.findRequiredViewAsType(source, R.id.not_vip_ll, "field 'mNotVipLl'", LinearLayout.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);
    target.mAverageTv = Utils.findRequiredViewAsType(source, R.id.tv_average, "field 'mAverageTv'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mNotVipViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mNotVipViewPager'", ViewPager.class);
    target.mNotVipViewPagerH = Utils.findRequiredViewAsType(source, R.id.view_pager_h, "field 'mNotVipViewPagerH'", ViewPager.class);
    target.mAllReviewTv = Utils.findRequiredViewAsType(source, R.id.tv_all_review, "field 'mAllReviewTv'", TextView.class);
    target.mTvToMemberBtn = Utils.findRequiredViewAsType(source, R.id.tv_to_member_btn, "field 'mTvToMemberBtn'", TextView.class);
    // This view is both a field and a click source, so its description names the field and the
    // method together; it is kept as a plain View.
    View view = Utils.findRequiredView(source, R.id.ll_raise_plan, "field 'llRaisePlan' and method 'toRaisePlan'");
    target.llRaisePlan = view;
    raisePlanView = view;
    // The debouncing listener from the binding library ignores further clicks until its posted
    // re-enable runs, so a quick double tap calls toRaisePlan once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toRaisePlan();
      }
    });
    // ivRaise is bound as a plain View, with no type check.
    target.ivRaise = Utils.findRequiredView(source, R.id.ivRaise, "field 'ivRaise'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCenterActivity target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views once bindings are cleared.
    target.mObservableScrollView = null;
    target.mBottomRl = null;
    target.mMemberRechargeBtnTv = null;
    target.mPrivilegeListIv = null;
    target.mVipIconMoreIv = null;
    target.mMoneyIv = null;
    target.mTopContainerRlVip = null;
    target.mTopContainerRlVipNot = null;
    target.mFlipperMarqueeView = null;
    target.mRedTextView = null;
    target.mVipIconZswdhytqImageView = null;
    target.mPayInfoTextView = null;
    target.mBottomTv = null;
    target.mMemberTimeTv = null;
    target.mMemberVipTv = null;
    target.mMineMemberStateIv = null;
    target.mUserHeadIv = null;
    target.mIsVipLl = null;
    target.mNotVipLl = null;
    target.mBackIv = null;
    target.mAverageTv = null;
    target.mTabLayout = null;
    target.mNotVipViewPager = null;
    target.mNotVipViewPagerH = null;
    target.mAllReviewTv = null;
    target.mTvToMemberBtn = null;
    target.llRaisePlan = null;
    target.ivRaise = null;

    // The listener is removed through the saved raisePlanView because target.llRaisePlan was
    // already nulled above; raisePlanView is then dropped as well.
    raisePlanView.setOnClickListener(null);
    raisePlanView = null;
  }
}
