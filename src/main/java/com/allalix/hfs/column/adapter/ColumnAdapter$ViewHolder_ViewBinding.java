/*
 * Connects a ColumnAdapter.ViewHolder to the views of one inflated row. The constructor looks up
 * each view by its id, checks its class and stores it in the matching holder field. unbind later
 * drops those references again. The holder's fields can be read only after binding, and unbind may
 * run only once per binding.
 */
package com.allalix.hfs.column.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allalix.hfs.R;

public class ColumnAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ColumnAdapter.ViewHolder target;

    @UiThread
    public ColumnAdapter$ViewHolder_ViewBinding(ColumnAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Utils.findRequiredViewAsType throws if the id is missing from this view tree or the view
        // has another class; the quoted field name only labels that error message.
        viewHolder.mIvPic = Utils.findRequiredViewAsType(view, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
        viewHolder.mTvColumnName = Utils.findRequiredViewAsType(view, R.id.tv_column_name, "field 'mTvColumnName'",
                TextView.class);
        viewHolder.mIvSubscribeIcon = Utils.findRequiredViewAsType(view, R.id.iv_subscribe_icon,
                "field 'mIvSubscribeIcon'", ImageView.class);
        viewHolder.mTvSubscribe = Utils.findRequiredViewAsType(view, R.id.tv_subscribe, "field 'mTvSubscribe'", TextView
                .class);
        viewHolder.mLlSubscribe = Utils.findRequiredViewAsType(view, R.id.ll_subscribe, "field 'mLlSubscribe'",
                LinearLayout.class);
        viewHolder.mTvColumnIntroduction = Utils.findRequiredViewAsType(view, R.id.tv_column_introduction,
                "field 'mTvColumnIntroduction'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ColumnAdapter.ViewHolder viewHolder = this.target;
        // A second unbind finds target already null and fails loudly instead of silently doing
        // nothing.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.mIvPic = null;
        viewHolder.mTvColumnName = null;
        viewHolder.mIvSubscribeIcon = null;
        viewHolder.mTvSubscribe = null;
        viewHolder.mLlSubscribe = null;
        viewHolder.mTvColumnIntroduction = null;
    }
}
