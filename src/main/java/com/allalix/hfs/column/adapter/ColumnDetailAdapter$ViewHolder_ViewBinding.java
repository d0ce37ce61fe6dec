/*
 * Connects a ColumnDetailAdapter.ViewHolder to its row views. The constructor finds seven views by
 * id, checks each one's class and assigns it to the holder field of the same name. unbind clears
 * those fields again so the holder stops referencing the row. The fields are usable only between
 * those two calls.
 */
package com.allalix.hfs.column.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allalix.hfs.R;

public class ColumnDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ColumnDetailAdapter.ViewHolder target;

    @UiThread
    public ColumnDetailAdapter$ViewHolder_ViewBinding(ColumnDetailAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Each lookup throws when its id is missing, so the row layout must contain all seven
        // views.
        viewHolder.mIvCover = Utils.findRequiredViewAsType(view, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
        viewHolder.mIvFeedType = Utils.findRequiredViewAsType(view, R.id.iv_feed_type, "field 'mIvFeedType'", ImageView
                .class);
        viewHolder.mIvFeedIcon = Utils.findRequiredViewAsType(view, R.id.iv_feed_icon, "field 'mIvFeedIcon'",
                ImageView.class);
        viewHolder.mRlCover = Utils.findRequiredViewAsType(view, R.id.rl_cover, "field 'mRlCover'", RelativeLayout
                .class);
        viewHolder.mFeedTypeAliasTv = Utils.findRequiredViewAsType(view, R.id.feed_type_alias_tv, "field " +
                "'mFeedTypeAliasTv'", TextView.class);
        // R.id.linearLayout must resolve to a RelativeLayout despite its id; any other class makes
        // the lookup throw.
        viewHolder.mLinearLayout = Utils.findRequiredViewAsType(view, R.id.linearLayout, "field 'mLinearLayout'",
                RelativeLayout.class);
        viewHolder.mTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'mTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ColumnDetailAdapter.ViewHolder viewHolder = this.target;
        // target is nulled before the fields, so a repeated unbind always hits this check and
        // throws.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.mIvCover = null;
        viewHolder.mIvFeedType = null;
        viewHolder.mIvFeedIcon = null;
        viewHolder.mRlCover = null;
        viewHolder.mFeedTypeAliasTv = null;
        viewHolder.mLinearLayout = null;
        viewHolder.mTitle = null;
    }
}
