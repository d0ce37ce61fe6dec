/*
 * Binds the FeedDetailActivity's view fields to views in its layout and connects the like and
 * favorite containers to likeClick and favoriteClick. The constructor fills every field, and
 * unbind clears them and detaches both click listeners. The two containers are kept in their own
 * fields so unbind can remove their listeners after the activity's references are nulled.
 */
package com.allalix.hfs.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allalix.hfs.R;
import com.allalix.hfs.score.likebutton.LikeImageView;
import com.allalix.ui.AdvancedWebView;
import com.allalix.ui.BrowserProgressBar;

public class FeedDetailActivity_ViewBinding implements Unbinder {
  private FeedDetailActivity target;

  private View likeView;

  private View favoriteView;

  @UiThread
  public FeedDetailActivity_ViewBinding(FeedDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this is constructed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedDetailActivity_ViewBinding(final FeedDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view is not of the expected
    // class, so a layout change that drops a view is caught here.
    target.mBrowserProgressBar = Utils.findRequiredViewAsType(source, R.id.browser_progress_bar, "field 'mBrowserProgressBar'", BrowserProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", AdvancedWebView.class);
    View view = Utils.findRequiredView(source, R.id.rl_like, "field 'mRlLike' and method 'likeClick'");
    target.mRlLike = Utils.castView(view, R.id.rl_like, "field 'mRlLike'", RelativeLayout.class);
    likeView = view;
    // The debouncing listener filters out rapid repeated taps before calling into the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.likeClick();
      }
    });
    target.mIvLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'mIvLike'", LikeImageView.class);
    target.mTvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'mTvLike'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_favorite, "field 'mRlFavorite' and method 'favoriteClick'");
    target.mRlFavorite = Utils.castView(view, R.id.rl_favorite, "field 'mRlFavorite'", RelativeLayout.class);
    favoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.favoriteClick();
      }
    });
    target.mIvFavorite = Utils.findRequiredViewAsType(source, R.id.iv_favorite, "field 'mIvFavorite'", LikeImageView.class);
    target.mTvFavorite = Utils.findRequiredViewAsType(source, R.id.tv_favorite, "field 'mTvFavorite'", TextView.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mLineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'mLineBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedDetailActivity target = this.target;
    // A second unbind call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBrowserProgressBar = null;
    target.mWebView = null;
    target.mRlLike = null;
    target.mIvLike = null;
    target.mTvLike = null;
    target.mRlFavorite = null;
    target.mIvFavorite = null;
    target.mTvFavorite = null;
    target.mLlBottom = null;
    target.mLineBottom = null;

    // Clearing the listeners drops the anonymous listeners that hold the activity, so the views no
    // longer reach it.
    likeView.setOnClickListener(null);
    likeView = null;
    favoriteView.setOnClickListener(null);
    favoriteView = null;
  }
}
