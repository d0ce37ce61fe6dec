/*
 * Fills the six view fields of one mail row holder from its item view, and sets them all back to
 * null on unbind. The holder's constructor triggers this through ButterKnife.bind.
 */
package com.allalix.user.noticecenter.system;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allalix.user.R;

public class SystemMailAdapter$ViewHolder_ViewBinding implements Unbinder {

    private SystemMailAdapter.ViewHolder target;

    @UiThread
    public SystemMailAdapter$ViewHolder_ViewBinding(SystemMailAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails fast when the row layout lacks the id or holds a different view type,
        // and the quoted field name is used in that error.
        target.mMailTimeTv = Utils.findRequiredViewAsType(source, R.id.mailTimeTv, "field 'mMailTimeTv'", TextView.class);
        target.mMailContentTv = Utils.findRequiredViewAsType(source, R.id.mailContentTv, "field 'mMailContentTv'", TextView.class);
        target.mRewardExpiryTv = Utils.findRequiredViewAsType(source, R.id.rewardExpiryTv, "field 'mRewardExpiryTv'", TextView.class);
        target.mReceiveBtn = Utils.findRequiredViewAsType(source, R.id.receiveBtn, "field 'mReceiveBtn'", Button.class);
        target.mRewardTv = Utils.findRequiredViewAsType(source, R.id.rewardTv, "field 'mRewardTv'", TextView.class);
        target.mRewardLayout = Utils.findRequiredViewAsType(source, R.id.rewardLayout, "field 'mRewardLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SystemMailAdapter.ViewHolder target = this.target;
        // Unbinding twice throws because the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null releases the holder's hold on its row views after unbind.
        target.mMailTimeTv = null;
        target.mMailContentTv = null;
        target.mRewardExpiryTv = null;
        target.mReceiveBtn = null;
        target.mRewardTv = null;
        target.mRewardLayout = null;
    }
}
