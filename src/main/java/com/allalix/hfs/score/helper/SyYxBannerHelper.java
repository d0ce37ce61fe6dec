/*
 * Shows a paged ad banner inside a multi-type list, with follow and cancel buttons wired to a
 * listener. The helper only inflates the layout and builds the holder. The holder's constructor
 * sizes the banner and registers the page image loader and the click handlers. Data arrives later
 * through loadAds, which fetches ads and hands them to showAds. The ads field must hold the same
 * list last given to the banner, because a page click looks its ad up by position in that field.
 */
package com.allalix.hfs.score.helper;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.stx.xhb.xbanner.XBanner;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.R;
import com.allalix.hfs.ad.AdTask;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.base.mutiAdapter.MultiTypeHelper;
import com.allalix.hfs.base.mutiAdapter.MultiViewHolder;
import com.allalix.hfs.utils.UmengEvent;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.utils.CommonUtils;
import com.allalix.utils.GlideUtil;
import com.allalix.utils.ListUtils;
import com.allalix.yxrequest.config.entity.AdData;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SyYxBannerHelper implements MultiTypeHelper<SyYxBannerHelper.SyYxBannerViewHolder> {
    @NonNull
    @Override
    public SyYxBannerViewHolder createViewHolder(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_sy_yx_banner, parent, false);
        return new SyYxBannerViewHolder(context, view, this);
    }

    public static class SyYxBannerViewHolder extends MultiViewHolder<String> {

        private XBanner banner;
        private List<AdData> ads = new ArrayList<>();
        OnViewClickListener mClickListener;

        public SyYxBannerViewHolder(Context context, View itemView, MultiTypeHelper helper) {
            super(itemView, helper);
            this.banner = (XBanner) itemView.findViewById(R.id.xBannerAd);
            ViewGroup.LayoutParams params = banner.getLayoutParams();
            params.width = CommonUtils.getScreenWidth(context);
            // Height is 16% of the width minus 14dp on each side. For example, with a width of
            // 1080 and dp2px(14) returning 42, (1080 - 84) * 0.16 = 159.36, which the cast
            // truncates to 159.
            params.height = (int) ((params.width - 2 * CommonUtils.dp2px(14.0F)) * 0.16);
            // Runs for each page the banner draws; a model that is not AdData gets no image and no
            // click handler.
            banner.loadImage((banner, model, view, position) -> {
                if (model instanceof AdData) {
                    ImageView ivPublicAccounts = (ImageView) view.findViewById(R.id.ivPublicAccounts);
                    GlideUtil.loadImage(context, ((AdData) model).getPicUrl(), ivPublicAccounts);
                    view.setOnClickListener(v -> {
                        // Reads the ad from the ads field by position rather than from the model,
                        // so it depends on showAds having stored the same list it passed to the
                        // banner.
                        AdData data = ads.get(position);
                        Intent switchIntent = HfsApp.getInstance().getIntentHelp().prepare(context, data).createIntent(context, data);
                        // When no intent can be built for the ad, the click does nothing.
                        if (switchIntent != null) {
                            context.startActivity(switchIntent);
                        }
                    });
                }
            });
            // Each button logs its event before checking the listener, so the event is recorded
            // even when setClickListener has not been called.
            itemView.findViewById(R.id.iv_now_follow).setOnClickListener(v -> {
                UmengEvent.onEvent(context, "kf_sy_Bljgz");
                if (mClickListener != null) {
                    mClickListener.onFollowClick();
                }
            });
            itemView.findViewById(R.id.iv_cancel).setOnClickListener(v -> {
                UmengEvent.onEvent(context, "kf_sy_Bqxgztc");
                if (mClickListener != null) {
                    mClickListener.cancel();
                }
            });
        }

        /**
         * Requests the ads for id 101. Only a result with code 0 and non-null data reaches
         * showAds, so any other outcome leaves the banner as it was. The subscription joins the
         * activity's disposables only when the context is a BaseActivity.
         */
        public void loadAds(final Context context) {
            Disposable disposable = new AdTask().getAds(101)
                    .compose(YxSchedulers.applySchedulers())
                    .subscribeWith(new YxSubscriber<YxHttpResult<List<AdData>>>() {
                        @Override
                        public void onResult(YxHttpResult<List<AdData>> listYxHttpResult) {
                            if (listYxHttpResult.getCode() == 0 && listYxHttpResult.getData() != null) {
                                showAds(listYxHttpResult.getData());
                            }
                        }
                    });
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).addDisposable(disposable);
            }
        }

        public void showAds(List<AdData> ads) {
            // A null list is stored as an empty list, so the click handler never indexes null.
            this.ads = ads == null ? new ArrayList<>() : ads;
            this.banner.setBannerData(R.layout.item_x_banner_ad, ads);
            this.banner.setVisibility(ListUtils.isEmpty(ads) ? View.GONE : View.VISIBLE);
        }

        public void setClickListener(OnViewClickListener listener) {
            mClickListener = listener;
        }

        /**
         * Uses nothing from the bound value; content comes only through loadAds or showAds.
         */
        @Override
        public void bind(String data) {

        }

        public interface OnViewClickListener {
            void onFollowClick();

            void cancel();
        }
    }
}
