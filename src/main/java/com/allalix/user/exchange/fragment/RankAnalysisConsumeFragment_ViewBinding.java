/*
 * Connects the fragment's notice text view and banner view to the layout, and sends banner clicks
 * to sampleReport through a debouncing listener. unbind undoes both and clears the fragment's view
 * fields.
 */
package com.allalix.user.exchange.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allalix.ui.PercentImageView;
import com.allalix.user.R;

public class RankAnalysisConsumeFragment_ViewBinding implements Unbinder {
    private RankAnalysisConsumeFragment target;

    /**
     * Kept so that unbind can remove the click listener from this same view.
     */
    private View pivBannerView;

    @UiThread
    public RankAnalysisConsumeFragment_ViewBinding(final RankAnalysisConsumeFragment target,
            View source) {
        this.target = target;

        View view;
        target.mSweetTipTv = Utils.findRequiredViewAsType(source, R.id.sweetTipTv, "field 'mSweetTipTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.piv_banner, "field 'mPivBanner' and method 'sampleReport'");
        target.mPivBanner = Utils.castView(view, R.id.piv_banner, "field 'mPivBanner'", PercentImageView.class);
        pivBannerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.sampleReport();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RankAnalysisConsumeFragment target = this.target;
        // A second call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSweetTipTv = null;
        target.mPivBanner = null;

        // Removing the listener drops the reference to the fragment that the anonymous listener
        // holds.
        pivBannerView.setOnClickListener(null);
        pivBannerView = null;
    }
}
