/*
 * Shows third-party ad views in a banner row of the home feed, for rows of view type 5. The owner
 * passes a close callback at construction and may set a width ratio before binding. convert sets
 * the banner height from the screen width and that ratio, then feeds the banner the row's AdData
 * list. For each page it hides the static image, puts the ad's own view in its container, and
 * wires the cancel button to the close callback.
 */
package com.allalix.hfs.feed.adapter.itemProvider;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.stx.xhb.xbanner.XBanner;
import com.allalix.hfs.R;
import com.allalix.utils.CommonUtils;
import com.allalix.yxrequest.config.entity.AdData;
import com.allalix.yxrequest.home.HomeConfigs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ThirdAdProvider extends BaseItemProvider<HomeConfigs.ThirdAd, BaseViewHolder> {

    /**
     * Called with the feed row position when a page's cancel button is tapped; when it is null,
     * taps do nothing.
     */
    private Function1<Integer, Unit> closeListener;
    /**
     * Scales the padded screen width into the ad height; at 1 the height equals that width plus
     * the 10dp margin.
     */
    private float widthRatio = 1;

    public ThirdAdProvider(Function1<Integer, Unit> closeListener) {
        this.closeListener = closeListener;
    }

    public void setWidthRatio(float ratio) {
        this.widthRatio = ratio;
    }

    @Override
    public int viewType() {
        return 5;
    }

    @Override
    public int layout() {
        return R.layout.item_configs_banner;
    }

    @Override
    public void convert(@NonNull final BaseViewHolder helper, final HomeConfigs.ThirdAd item, int position) {
        XBanner pager = helper.getView(R.id.xBannerConfigs);
        // Example at density 3 on a 1080px screen with a ratio of 0.5: (1080 - 84) * 0.5 = 498,
        // plus 30px for 10dp, gives a full-width area 528px tall.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) ((CommonUtils.getScreenWidth(mContext) - CommonUtils.dp2px(14f) * 2) * widthRatio) + CommonUtils.dp2px(10f));
        pager.setLayoutParams(lp);

        pager.setBannerData(R.layout.layout_item_banner, item.getAdDataList());
        pager.setAutoPlayAble(item.getAdDataList().size() > 1);
        pager.loadImage((XBanner.XBannerAdapter) (banner, model, view, position1) -> {
            ViewStub viewStub = view.findViewById(R.id.viewStub);
            ImageView bannerIv = view.findViewById(R.id.iv_banner);
            bannerIv.setVisibility(View.GONE);
            // The model must be an AdData whose getTtadView result is a View; the cast throws
            // otherwise.
            final View templateView = (View) ((AdData) model).getTtadView();
            if (viewStub != null) {
                viewStub.setVisibility(View.VISIBLE);
            }
            FrameLayout videoView = view.findViewById(R.id.flTTAdContainer);
            ImageView cancelImage = view.findViewById(R.id.cancelImage);
            // A View can have only one parent, so a view left over from an earlier bind is
            // detached first; otherwise addView would throw.
            if (templateView.getParent() != null) {
                ((ViewGroup) templateView.getParent()).removeView(templateView);
            }
            videoView.addView(templateView);
            if (cancelImage != null) {
                cancelImage.setOnClickListener(v -> {
                    if (closeListener != null) {
                        // Passes the row position from convert, not the banner page index, so the
                        // callback learns which feed row was closed.
                        closeListener.invoke(position);
                    }
                });
            }
        });
    }
}
