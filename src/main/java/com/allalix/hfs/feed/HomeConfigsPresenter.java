/*
 * Loads the home feed configuration for a HomeConfigsView and sends the result back to it. If the
 * view supplies a Flowable of small banner ad views, loadHomeConfigs zips it with the HTTP
 * request, so both must finish before anything is shown. Otherwise it falls back to fetchConfigs.
 * Both paths decide whether the top banner is visible. They then call showConfigs on success or
 * onLoadFinished otherwise, and register their Disposable with the view so the view can cancel the
 * work.
 */
package com.allalix.hfs.feed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.utils.ListUtils;
import com.allalix.yxrequest.config.entity.AdData;
import com.allalix.yxrequest.config.entity.ControlConfig;
import com.allalix.yxrequest.home.HomeConfigs;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HomeConfigsPresenter implements HomeConfigsContract.HomeConfigsPresent {

    private HomeConfigsContract.HomeConfigsView view;
    private HomeConfigsTask task;

    public HomeConfigsPresenter(HomeConfigsContract.HomeConfigsView view) {
        this.view = view;
        task = new HomeConfigsTask();
    }

    @Override
    public void loadHomeConfigs(ControlConfig configs) {
        Flowable<List<View>> flowable = this.view.getTinyBannerViews(configs);
        if (flowable == null) {
            fetchConfigs(configs);
        } else {
            // zip pairs one emission from each source, so the combiner runs only after both the
            // request and the ad views have arrived.
            view.addDisposable(Flowable.zip(task.fetchHomeConfigs(), flowable,
                    (yxHttpResult, ads) -> {
                        HomeConfigs.ThirdAd totalAd = null;
                        // Each ad view is wrapped in its own AdData; with no ad views, totalAd
                        // stays null.
                        if (!ListUtils.isEmpty(ads)) {
                            totalAd = new HomeConfigs.ThirdAd();
                            List<AdData> adDataList = new ArrayList<>();
                            for (View ad : ads) {
                                AdData adData = new AdData();
                                adData.setTtadView(ad);
                                adDataList.add(adData);
                            }
                            totalAd.setAdDataList(adDataList);
                        }
                        // A failed request with ads present becomes a success whose data holds
                        // only the ad, so the ads still reach showConfigs. Without ads, the error
                        // code passes through and onLoadFinished runs.
                        if (yxHttpResult.getCode() != 0) {
                            if (totalAd != null) {
                                HomeConfigs homeConfigs = new HomeConfigs();
                                homeConfigs.setAd(totalAd);
                                yxHttpResult.setData(homeConfigs);
                                yxHttpResult.setCode(0);
                            }
                        } else {
                            // A null totalAd is also set, replacing any ad object already in the
                            // response.
                            yxHttpResult.getData().setAd(totalAd);
                            // The combiner runs before the ioToMain switch, so the top-banner view
                            // calls are posted to the main thread.
                            new Handler(Looper.getMainLooper()).post(() -> {
                                if (yxHttpResult.getData().getTopBanner() == null
                                        || !yxHttpResult.getData().getTopBanner().isShow()) {
                                    view.hideTopBanner();
                                } else {
                                    view.showTopBanner(configs);
                                }
                            });
                        }

                        return yxHttpResult;
                    }
            ).compose(YxSchedulers.ioToMain()).subscribeWith(new YxSubscriber<YxHttpResult<HomeConfigs>>() {
                @Override
                public void onCallback(YxHttpResult<HomeConfigs> homeConfigsYxHttpResult) {
                    if (homeConfigsYxHttpResult.getCode() == 0) {
                        view.showConfigs(homeConfigsYxHttpResult.getData());
                    } else {
                        view.onLoadFinished();
                    }
                }
            }));
        }
    }

    @Override
    public void fetchConfigs(ControlConfig configs) {
        Disposable diposable = task.fetchHomeConfigs()
                .compose(YxSchedulers.ioToMain())
                .flatMap(yxHttpResult -> {
                    // The top banner is decided only for a successful response with data. It is
                    // hidden when there is no top banner or it is flagged not to show.
                    if (yxHttpResult.getCode() == 0 && yxHttpResult.getData() != null) {
                        if (yxHttpResult.getData().getTopBanner() == null
                                || !yxHttpResult.getData().getTopBanner().isShow()) {
                            view.hideTopBanner();
                        } else {
                            view.showTopBanner(configs);
                        }
                    }
                    return io.reactivex.Flowable.just(yxHttpResult);
                }).subscribeWith(new YxSubscriber<YxHttpResult<HomeConfigs>>() {
                    @Override
                    public void onCallback(YxHttpResult<HomeConfigs> homeConfigsYxHttpResult) {
                        // A code of 0 shows the data; any other code only signals that loading
                        // ended.
                        if (homeConfigsYxHttpResult.getCode() == 0) {
                            view.showConfigs(homeConfigsYxHttpResult.getData());
                        } else {
                            view.onLoadFinished();
                        }

                    }
                });
        view.addDisposable(diposable);
    }


}
