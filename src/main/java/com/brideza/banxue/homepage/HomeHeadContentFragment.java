/*
 * Top part of the home feed: a RecyclerView that does not scroll, backed by HomeTopContentAdapter.
 * It holds a features row and, once ads for slot 101 arrive, a main banner. An AdPresenter created
 * in onCreate reports back through the AdContract.View callbacks. A non-empty ad list replaces the
 * banner, an empty one removes the banner row, and the banner helper's callback drops single
 * items. Banner auto-play follows fragment visibility and is stopped before the banner is
 * replaced. The fragment registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.brideza.banxue.homepage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brideza.banxue.R;
import com.allalix.hfs.ActivityLifecycleCallbacksImpl;
import com.allalix.hfs.ad.AdContract;
import com.allalix.hfs.ad.AdPresenter;
import com.allalix.hfs.feed.HomeConfigsFragment;
import com.allalix.hfs.preference.CommonSPCache;
import com.allalix.hfs.preference.StudentInfoSPCache;
import com.allalix.hfs.score.helper.FeaturesHelper;
import com.allalix.hfs.score.helper.MainBannerHelper;
import com.allalix.hfs.utils.UmengEvent;
import com.allalix.utils.ListUtils;
import com.allalix.yxrequest.config.entity.AdData;
import com.allalix.yxrequest.config.entity.Channel;
import com.allalix.yxrequest.config.entity.ControlConfig;
import com.allalix.yxrequest.feed.enums.FeedCustomType;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeHeadContentFragment extends HomeConfigsFragment implements AdContract.View {

    private RecyclerView topRecyclerView;
    private HomeTopContentAdapter topAdapter;
    private MainBannerHelper bannerHelper;

    public static HomeHeadContentFragment newInstance() {
        HomeHeadContentFragment fragment = new  HomeHeadContentFragment();
        return fragment;
    }

    private boolean hasBanner() {
        // A banner counts as present only when the helper exists and the adapter holds a BANNER
        // row, so start, stop and restore calls are skipped before the first ad load or after
        // removal.
        return bannerHelper != null && (topAdapter != null && topAdapter.indexOfType(FeedCustomType
                .BANNER) >= 0);
    }

    private void startBanner() {
        if (hasBanner()) {
            bannerHelper.startAutoPlay();
        }
    }

    private void stopBanner() {
        if (hasBanner()) {
            bannerHelper.stopAutoPlay();
        }
    }

    //开启mainBanner轮播
    void showBanners(List<AdData> list) {
        // The helper is created lazily on the first banner load and reused afterwards, so its
        // removal callback stays bound to the same adapter.
        if (bannerHelper == null) {
            bannerHelper = new MainBannerHelper(new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer integer) {
                    // The index the helper reports goes to removeBanner, which rebuilds the banner
                    // list without that position.
                    topAdapter.removeBanner(integer);
                    return Unit.INSTANCE;
                }
            });
        }
        // Banners are inserted at position 0, above the features row registered in setupViews.
        topAdapter.addBanners(0, list, bannerHelper);

    }


    @Override
    public void hideTopBanner() {
        onAdEmpty();
    }

    @Override
    public void showTopBanner(ControlConfig controlConfig) {
        onControlConfigLoaded(controlConfig);
    }

    @Override
    public void onAdEmpty() {
        if (getActivity() != null) {
            // The adapter change is posted to the UI thread so the row is removed on the main
            // thread whichever thread calls this; when detached, nothing happens.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    topAdapter.removeHelper(FeedCustomType.BANNER);
                }
            });
        }
    }


    void addFeatures() {
        // Tapping features logs the event and switches to tab 1; the cast requires the host
        // activity to be a MainActivity.
        FeaturesHelper featuresHelper = new FeaturesHelper(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (getActivity() != null) {
                    UmengEvent.onEvent(getActivity(), "sy_kc_click");
                    MainActivity activity = (MainActivity) getActivity();
                    activity.selectTab(1);
                    activity.reportTabEvent("sy_kc_click");
                }
                return Unit.INSTANCE;
            }
        });
        // The features row is registered before setAdapter, so it is part of the first layout.
        topAdapter.registerType(FeedCustomType.FEATURE, featuresHelper);
    }

    @Override
    protected void setupViews(View view) {
        topRecyclerView = (RecyclerView) view.findViewById(R.id.rvTopView);
        topAdapter = new HomeTopContentAdapter(getActivity());
        topAdapter.setListener(locations -> {});
        // Vertical scrolling is turned off, so this list never scrolls by itself.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false; //禁止滑动
            }
        };
        topRecyclerView.setLayoutManager(mLayoutManager);
        addFeatures();
        topRecyclerView.setAdapter(topAdapter);
    }



    @Override
    public Flowable<List<View>> getTinyBannerViews(ControlConfig controlConfig) {
        ControlConfig.AdConfig data;
        if (controlConfig != null && controlConfig.getAdConfig() != null) {
            data = controlConfig.getAdConfig();
        } else {
            data = new ControlConfig.AdConfig();
        }
        // Members read the vip channel and others the non-vip one; when the config or its AdConfig
        // is missing, a fresh AdConfig is used instead.
        Channel adChannels = StudentInfoSPCache.isMember() ? data.getVip() : data
                .getNotVip();
        adChannels.showMainTinyBanner();
        CommonSPCache.isVipStatusChanged();
        return null;
    }

    @Override
    protected void prepareConfig(ControlConfig configData) {
        // Only the FEATURE row is redrawn here; the banner is left to the ad callbacks.
        topAdapter.notifyTypeChanged(FeedCustomType.FEATURE);
    }

    @Override
    protected void onVisibleChanged() {
        super.onVisibleChanged();
        // isFragmentVisible comes from the base class, and auto-play runs only while the fragment
        // is visible.
        if (isFragmentVisible) {
            startBanner();
        } else {
            stopBanner();
        }
    }



    @Override
    public void onControlConfigLoaded(ControlConfig controlConfig) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                     // Auto-play stops before the config is re-read, so a banner that is being
                     // changed is not left animating.
                     stopBanner();
                    ControlConfig.AdConfig data;
                    // A null config or null AdConfig falls back to an empty AdConfig, the same
                    // choice getTinyBannerViews makes.
                    if (controlConfig != null && controlConfig.getAdConfig() != null) {
                        data = controlConfig.getAdConfig();
                    } else {
                        data = new ControlConfig.AdConfig();
                    }
                    Channel adChannels = StudentInfoSPCache.isMember() ? data
                            .getVip() : data.getNotVip();
                    // 如果是会员状态变化
                    if (CommonSPCache.isVipStatusChanged()) {
                        topAdapter.isBannerChanged();
                    }
                    List<AdData> banners = new ArrayList<>();
                    // All three levels are null-checked before the ad channel list and its index
                    // are read.
                    if (adChannels != null && adChannels.getMainBanner() != null &&
                            adChannels.getMainBanner().getAdChannel() != null) {
                        List<Integer> adData = adChannels.getMainBanner().getAdChannel();
                        int limitItems = adChannels.getMainBanner().getIndex();
                    }
                }
            });
        }
    }

    @Override
    public void onAdRemoved(int postions) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adPresenter = new AdPresenter(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check avoids unregistering a subscriber that is no longer registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toScrollMainBanner(ActivityLifecycleCallbacksImpl.ToScrollMainBanner event) {
        if (hasBanner()) {
            bannerHelper.restoreBannerPosition();
        }
    }

    @Override
    public void onAdLoaded(@Nullable List<AdData> datas, int mSlotId) {
        // Only slot 101, the home banner, is handled here. A non-empty list stops auto-play and
        // replaces the banners, and a null or empty list removes the banner row.
        if (mSlotId == 101) { //首页banner
            if (!ListUtils.isEmpty(datas)) {
                stopBanner();
                showBanners(datas);
            } else {
                onAdEmpty();
            }
        }
    }




}
