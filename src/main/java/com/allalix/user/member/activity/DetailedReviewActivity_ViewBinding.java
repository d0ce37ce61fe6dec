/*
 * Connects DetailedReviewActivity's seven view fields to the views in its layout and later
 * disconnects them. The one-argument constructor uses the activity's decor view as the lookup root
 * and passes it to the two-argument constructor, which finds each id and writes the typed view
 * straight into the activity's fields. unbind clears the target and every field; a second call
 * throws.
 */
package com.allalix.user.member.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allalix.ui.titlebarfactory.YxTitleContainer;
import com.allalix.user.R;

public class DetailedReviewActivity_ViewBinding implements Unbinder {
    private DetailedReviewActivity target;

    @UiThread
    public DetailedReviewActivity_ViewBinding(DetailedReviewActivity target) {
        // The decor view contains the content set by setContentView, so that call must already
        // have happened.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DetailedReviewActivity_ViewBinding(DetailedReviewActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing or the view has
        // another type, so the layout and the field types must agree.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", YxTitleContainer.class);
        target.mTvItemUserReviewName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvItemUserReviewName'", TextView.class);
        target.mItemRb = Utils.findRequiredViewAsType(source, R.id.item_rb, "field 'mItemRb'", RatingBar.class);
        target.mTvItemUserReviewSchool = Utils.findRequiredViewAsType(source, R.id.tv_user_school, "field 'mTvItemUserReviewSchool'", TextView.class);
        target.mTvReviewTime = Utils.findRequiredViewAsType(source, R.id.tv_review_time, "field 'mTvReviewTime'", TextView.class);
        target.mCommentContentTv = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mCommentContentTv'", TextView.class);
        target.mBottomTextView = Utils.findRequiredViewAsType(source, R.id.bottom_text_view, "field 'mBottomTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailedReviewActivity target = this.target;
        // Because target is cleared on the first call, a repeated unbind throws instead of passing
        // silently.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mTvItemUserReviewName = null;
        target.mItemRb = null;
        target.mTvItemUserReviewSchool = null;
        target.mTvReviewTime = null;
        target.mCommentContentTv = null;
        target.mBottomTextView = null;
    }
}
