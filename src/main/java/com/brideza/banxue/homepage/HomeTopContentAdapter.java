/*
 * Multi-type adapter for the home top section. Each row is a helper registered under a type code,
 * and the view type at a position is the key at that index of the helpers map. Banner data lives
 * in the banners field. addBanners replaces it, and the two removal methods rebuild it; each then
 * calls notifyTypeChanged(BANNER) so the banner holder rebinds with the new list.
 */
package com.brideza.banxue.homepage;

import android.content.Context;
import android.view.View;

import com.allalix.hfs.base.mutiAdapter.MultiTypeAdapter;
import com.allalix.hfs.base.mutiAdapter.MultiTypeHelper;
import com.allalix.hfs.base.mutiAdapter.MultiViewHolder;
import com.allalix.hfs.score.helper.FeaturesHelper;
import com.allalix.hfs.score.helper.MainBannerHelper;
import com.allalix.yxrequest.config.entity.AdData;
import com.allalix.yxrequest.feed.entity.Feed;
import com.allalix.yxrequest.feed.enums.FeedCustomType;

import java.util.ArrayList;
import java.util.List;

public class HomeTopContentAdapter extends MultiTypeAdapter<Feed> {

    private List<AdData> banners;
    private boolean bannerChanged = false;

    public HomeTopContentAdapter(Context context) {
        super(context);
    }


    void addBanners(int index, List<AdData> data, MainBannerHelper bannerHelper) {
        banners = data;
        insertHelper(index, FeedCustomType.BANNER, bannerHelper);
    }

    @Override
    public int getViewType(int position) {
        // Row order follows the iteration order of the helpers key set; for example, with keys
        // BANNER then FEATURE, position 0 is the banner and position 1 the features row.
        ArrayList<Integer> lists = new ArrayList<Integer>(this.getHelpers().keySet());
        return lists.get(position);
    }


    public void openMainTab(int index) {
            Context context = this.context;
            // Tab switching works only when the adapter's context is a MainActivity; for any other
            // context it does nothing.
            if (context instanceof MainActivity) {
                ((MainActivity) context).selectTab(index);
            }

    }

    public boolean isBannerChanged() {
        return bannerChanged;
    }

    @Override
    public int getItemCount() {
        // Each registered helper adds one row on top of the base class count.
        return super.getItemCount() + getHelpers().size();

    }

    void removeBanner(int index) {
        if (banners != null) {
            List<AdData> list = new ArrayList<>();
            // A copy is made that skips the given position; for example, with three banners and
            // index 1, items 0 and 2 remain, and an index out of range keeps all of them.
            for (int i = 0; i < banners.size(); i++) {
                if (index != i) {
                    list.add(banners.get(i));
                }
            }
            // bannerChanged becomes true only here, and this class never clears it.
            bannerChanged = true;
            banners = list;
            notifyTypeChanged(FeedCustomType.BANNER);
        }
    }

    void removeBannerView(View bannerView) {
        if (banners != null) {
            List<AdData> list = new ArrayList<>();
            for (AdData data : banners) {
                // The comparison is by reference, so every banner whose ttad view is this exact
                // object is dropped.
                if (bannerView != data.getTtadView()) {
                    list.add(data);
                }
            }
            banners = list;
            notifyTypeChanged(FeedCustomType.BANNER);
        }
    }

    @Override
    public void onBindViewHolder(MultiViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (getViewType(position) == FeedCustomType.BANNER.getCode()) {
            MainBannerHelper.BannerViewHolder bannerHolder = (MainBannerHelper.BannerViewHolder)holder;
           // Tab requests from the banner holder are forwarded to openMainTab.
           bannerHolder.setTabListener((position1) -> {
                    openMainTab(position1);
                });
            bannerHolder.bind(banners);
        } else if (getViewType(position) == FeedCustomType.FEATURE.getCode()) {
            ((FeaturesHelper.FeaturesHolder) holder).bind(listener);
        }
    }

    public <H> void registerType(FeedCustomType type, MultiTypeHelper helper) {
        // Helpers are stored under the type's code, which is the same value getViewType returns
        // and onBindViewHolder compares.
        super.putHelper(type.getCode(), helper);
    }
}
