/*
 * Binds the views of a CreditConsumeActivity layout to the activity's fields and wires its click
 * handlers, then undoes all of it in unbind. The constructor looks up each required view by id
 * under a root view, casts it where the field has a narrower type, and assigns it to the target.
 * For each clickable view it also keeps the view in a private field and attaches a debouncing
 * listener that calls one method on the target. unbind works once per binding: it clears the
 * target's fields, detaches every listener and drops the stored views, and a second call throws.
 */
package com.allalix.user.exchange.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allalix.ui.titlebarfactory.YxTitleContainer;
import com.allalix.user.R;

public class CreditConsumeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; unbind nulls it first and uses null to detect a
   * repeated call.
   */
  private CreditConsumeActivity target;

  /**
   * Each of these seven view fields is kept only so unbind can remove the click listener set in
   * the constructor.
   */
  private View creditBuyView;

  private View xuebiBuyView;

  private View useCardView;

  private View tobeMemberView;

  private View earnCreditView;

  private View earnXuebiView;

  private View goParentView;

  @UiThread
  public CreditConsumeActivity_ViewBinding(CreditConsumeActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole window
    // and the layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditConsumeActivity_ViewBinding(final CreditConsumeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the given class; the
    // quoted description names the field in that error message.
    target.mCardNameTv = Utils.findRequiredViewAsType(source, R.id.cardNameTv, "field 'mCardNameTv'", TextView.class);
    target.mNeedXuebiCountTv = Utils.findRequiredViewAsType(source, R.id.needXuebiCountTv, "field 'mNeedXuebiCountTv'", TextView.class);
    target.mCardCountTv = Utils.findRequiredViewAsType(source, R.id.cardCountTv, "field 'mCardCountTv'", TextView.class);
    // Looked up as a plain View first because the same object is needed twice: cast into the
    // button field, and kept in creditBuyView for listener removal.
    view = Utils.findRequiredView(source, R.id.creditBuyBtn, "field 'mCreditBuyBtn' and method 'creditBuy'");
    target.mCreditBuyBtn = Utils.castView(view, R.id.creditBuyBtn, "field 'mCreditBuyBtn'", Button.class);
    creditBuyView = view;
    // The debouncing listener drops clicks that arrive before it re-enables, so a fast double tap
    // calls creditBuy once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.creditBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.xuebiBuyBtn, "field 'mXuebiBuyBtn' and method 'xuebiBuy'");
    target.mXuebiBuyBtn = Utils.castView(view, R.id.xuebiBuyBtn, "field 'mXuebiBuyBtn'", Button.class);
    xuebiBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xuebiBuy();
      }
    });
    target.mBuyCardLy = Utils.findRequiredViewAsType(source, R.id.buyCardLy, "field 'mBuyCardLy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.immediatelyUseBtn, "field 'mImmediatelyUseBtn' and method 'useCard'");
    target.mImmediatelyUseBtn = Utils.castView(view, R.id.immediatelyUseBtn, "field 'mImmediatelyUseBtn'", Button.class);
    useCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.useCard();
      }
    });
    target.mCreditCountTv = Utils.findRequiredViewAsType(source, R.id.creditCountTv, "field 'mCreditCountTv'", TextView.class);
    target.mXuebiCountTv = Utils.findRequiredViewAsType(source, R.id.xuebiCountTv, "field 'mXuebiCountTv'", TextView.class);
    target.mExtendFl = Utils.findRequiredViewAsType(source, R.id.extendFl, "field 'mExtendFl'", FrameLayout.class);
    target.mCreditCountRl = Utils.findRequiredViewAsType(source, R.id.creditCountRl, "field 'mCreditCountRl'", RelativeLayout.class);
    target.mXuebiCountRl = Utils.findRequiredViewAsType(source, R.id.xuebiCountRl, "field 'mXuebiCountRl'", RelativeLayout.class);
    // Assigned as a plain View with no cast, so any view type under this id is accepted.
    target.mTopMiddleLine = Utils.findRequiredView(source, R.id.topMiddleLine, "field 'mTopMiddleLine'");
    view = Utils.findRequiredView(source, R.id.tobeMemberTv, "field 'mTobeMemberTv' and method 'tobeMember'");
    target.mTobeMemberTv = Utils.castView(view, R.id.tobeMemberTv, "field 'mTobeMemberTv'", TextView.class);
    tobeMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tobeMember();
      }
    });
    target.mMemberLy = Utils.findRequiredViewAsType(source, R.id.memberLy, "field 'mMemberLy'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", YxTitleContainer.class);
    target.mFreeChanceTv = Utils.findRequiredViewAsType(source, R.id.freeChanceTv, "field 'mFreeChanceTv'", TextView.class);
    target.mLlGoParent = Utils.findRequiredViewAsType(source, R.id.ll_go_parent, "field 'mLlGoParent'", LinearLayout.class);
    target.mLlConsumeHead = Utils.findRequiredViewAsType(source, R.id.ll_consume_head, "field 'mLlConsumeHead'", LinearLayout.class);
    target.mTvPayTip = Utils.findRequiredViewAsType(source, R.id.tv_pay_tip, "field 'mTvPayTip'", TextView.class);
    // These last three views get a click handler but no field on the target, so only the private
    // view fields keep them for unbind.
    view = Utils.findRequiredView(source, R.id.earnCreditTv, "method 'earnCredit'");
    earnCreditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.earnCredit();
      }
    });
    view = Utils.findRequiredView(source, R.id.earnXuebiTv, "method 'earnXuebi'");
    earnXuebiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.earnXuebi();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_parent, "method 'goParent'");
    goParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goParent();
      }
    });
  }

  /**
   * Must run at most once and only after construction; subclasses overriding it must call this
   * version.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreditConsumeActivity target = this.target;
    // A second unbind reaches here with target already null and fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes so the binding no longer references the activity even if a
    // later step throws.
    this.target = null;

    target.mCardNameTv = null;
    target.mNeedXuebiCountTv = null;
    target.mCardCountTv = null;
    target.mCreditBuyBtn = null;
    target.mXuebiBuyBtn = null;
    target.mBuyCardLy = null;
    target.mImmediatelyUseBtn = null;
    target.mCreditCountTv = null;
    target.mXuebiCountTv = null;
    target.mExtendFl = null;
    target.mCreditCountRl = null;
    target.mXuebiCountRl = null;
    target.mTopMiddleLine = null;
    target.mTobeMemberTv = null;
    target.mMemberLy = null;
    target.mTitle = null;
    target.mFreeChanceTv = null;
    target.mLlGoParent = null;
    target.mLlConsumeHead = null;
    target.mTvPayTip = null;

    // Each anonymous listener captures the activity, so removing it stops the view from keeping
    // the activity reachable after unbind.
    creditBuyView.setOnClickListener(null);
    creditBuyView = null;
    xuebiBuyView.setOnClickListener(null);
    xuebiBuyView = null;
    useCardView.setOnClickListener(null);
    useCardView = null;
    tobeMemberView.setOnClickListener(null);
    tobeMemberView = null;
    earnCreditView.setOnClickListener(null);
    earnCreditView = null;
    earnXuebiView.setOnClickListener(null);
    earnXuebiView = null;
    goParentView.setOnClickListener(null);
    goParentView = null;
  }
}
