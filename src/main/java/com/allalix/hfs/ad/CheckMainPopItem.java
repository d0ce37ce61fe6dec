/*
 * Shows a full-window ad popup over the activity's decor view as one step of a check chain. check
 * first tests whether ads are switched on for the current client type, then calls getAds(2) on the
 * IO thread and uses only the first ad of a successful, non-empty result. An ad marked closed
 * earlier is skipped; otherwise showBanner inflates the popup and adds it to the window only after
 * its image has loaded. The reply proceeds when the ad is skipped, fails to load, is tapped or is
 * closed, while cancel only hides the view.
 */
package com.allalix.hfs.ad;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.R;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.check.CheckItem;
import com.allalix.hfs.check.CheckReply;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.utils.GlideUtil;
import com.allalix.utils.ListUtils;
import com.allalix.yxrequest.config.entity.AdData;

import java.lang.ref.WeakReference;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CheckMainPopItem implements CheckItem {
    private WeakReference<BaseActivity> activityRef;
    /**
     * The popup view, its window root and its child views are built in showBanner and then used by
     * the load callbacks and the hide methods; they stay null until showBanner runs.
     */
    private View bannerView;
    private ViewGroup rootView;
    private ImageView bannerImage;
    private ImageButton closeButton;


    public CheckMainPopItem(BaseActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void cancel() {
        hideBannerView();
    }

    private boolean shouldShowAd() {
        // Student clients use the student ad switch and parent clients the parent switch; a client
        // that is neither never shows the ad.
        return (HfsApp.getInstance().isStudentClient() && HfsCommonPref.getSwitchConfig().isShowStuAd()) ||
                (HfsApp.getInstance().isParentClient() && HfsCommonPref.getSwitchConfig().isShowParAd());
    }
    
    /**
     * Hides the popup and also releases the chain, unlike hideBannerView, which only hides.
     */
    private synchronized void hideBanner(CheckReply reply) {
        if (bannerView != null) {
            bannerView.setVisibility(View.GONE);
        }
        reply.proceed();
    }


    @Override
    public void check(@NotNull CheckReply reply) {
        if (!shouldShowAd()) {
            reply.proceed();
            return;
        }
        if (activityRef == null || activityRef.get() == null) {
            // Returns without calling proceed when the activity is gone.
            return;
        }

        YxSubscriber<YxHttpResult<List<AdData>>> subscriber = new AdTask()
                .getAds(2)
                .compose(YxSchedulers.ioToMain())
                .subscribeWith(new YxSubscriber<YxHttpResult<List<AdData>>>() {
                    @Override
                    public void onResult(YxHttpResult<List<AdData>> result) {
                        if (result.isSuccess() && !ListUtils.isEmpty(result.getData())) {
                            AdData data = result.getData().get(0);

                            // If no popup has been built yet, hideBanner only proceeds.
                            if (HfsCommonPref.isAdClosed(data.getId())) {
                                // 如果该弹窗曾经关闭过，则不弹
                                hideBanner(reply);
                            } else {
                                showBanner(data, reply);
                            }
                        } else {
                            reply.proceed();
                        }
                    }
                });
        activityRef.get().addDisposable(subscriber);
    }

    private synchronized void showBanner(AdData adData, CheckReply reply) {
        if (activityRef == null || activityRef.get() == null) {
            return;  //防止空指针
        }
        BaseActivity activity = activityRef.get();

        rootView = (ViewGroup) activity.getWindow().getDecorView();
        // attachToRoot is false so nothing appears before the image is ready; the view is added in
        // onResourceReady.
        bannerView = LayoutInflater.from(activity).inflate(R.layout.sy_layout_banner, rootView, false);
        bannerImage = (ImageView) bannerView.findViewById(R.id.iv_banner);
        closeButton = (ImageButton) bannerView.findViewById(R.id.ib_clear);

        GlideUtil.loadImage(activity, adData.getPicUrl(), bannerImage, new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                hideBanner(reply);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                // Adds the view only when it has no parent yet, so a second ready callback does
                // not add it twice.
                if (bannerView.getParent() == null) {
                    rootView.addView(bannerView);
                }
                bannerView.setVisibility(View.VISIBLE);
                if (adData != null && adData.getData() != null) {
                    // Marks the ad's nested data with isSyTanchang(true) once the popup is
                    // displayed.
                    adData.getData().isSyTanchang(true);
                }
                bannerImage.setOnClickListener(v -> {
                    // Only a tap on the image marks the ad closed, so later checks skip it; the
                    // close button below just hides the popup, and the same ad can appear again on
                    // the next check.
                    HfsCommonPref.setAdClosed(adData.getId());
                    HfsCommonPref.saveAdClicked(adData.getId());
                    hideBanner(reply);
                    // The chain is released before the intent is started, and a null intent means
                    // nothing opens.
                    Intent intent = HfsApp.getInstance().getIntentHelp().prepare(activity, adData)
                            .createIntent(activity, adData);

                    if (intent != null) {
                        activity.startActivity(intent);
                    }
                });
                closeButton.setOnClickListener(v -> {
                    hideBanner(reply);
                });
                return false;
            }
        });

    }

    /**
     * Used by cancel: hides the popup without proceeding the reply.
     */
    private void hideBannerView() {
        if (bannerView != null) {
            bannerView.setVisibility(View.GONE);
        }
    }


}
