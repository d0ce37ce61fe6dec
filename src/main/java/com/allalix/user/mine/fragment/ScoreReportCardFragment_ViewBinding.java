/*
 * Assigns the fragment's two view fields from the inflated layout and sends clicks on the record
 * row to showScoreCardRecord. unbind clears the fields and the listener, and it can run once.
 */
package com.allalix.user.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allalix.user.R;

public class ScoreReportCardFragment_ViewBinding implements Unbinder {
  private ScoreReportCardFragment target;

  private View scoreCardRecordView;

  @UiThread
  public ScoreReportCardFragment_ViewBinding(final ScoreReportCardFragment target, View source) {
    this.target = target;

    View view;
    target.mScoreCardPeriodTv = Utils.findRequiredViewAsType(source, R.id.scoreCardPeriodTv, "field 'mScoreCardPeriodTv'", TextView.class);
    // One lookup serves both the field and the click handler; the view is kept so unbind can
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.scoreCardRecordRl, "field 'mActivieRl' and method 'showScoreCardRecord'");
    target.mActivieRl = Utils.castView(view, R.id.scoreCardRecordRl, "field 'mActivieRl'", RelativeLayout.class);
    scoreCardRecordView = view;
    // The debouncing listener filters rapid repeat clicks before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showScoreCardRecord();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreReportCardFragment target = this.target;
    // A second unbind throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScoreCardPeriodTv = null;
    target.mActivieRl = null;

    scoreCardRecordView.setOnClickListener(null);
    scoreCardRecordView = null;
  }
}
