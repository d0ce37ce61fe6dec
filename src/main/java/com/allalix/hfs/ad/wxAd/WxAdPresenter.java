/*
 * Loads the ad's display state through WxAdTask and reports it to the view. A second call returns
 * an ad query stream for the caller to subscribe to. Each call creates a new WxAdTask.
 */
package com.allalix.hfs.ad.wxAd;

import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.yxrequest.userCenter.entity.WxAdsInfo;
import com.allalix.yxrequest.userCenter.request.WxAdsReq;

import io.reactivex.Flowable;

public class WxAdPresenter implements WxAdContract.Presenter {

    /**
     * Stays null when the no-argument constructor is used. loadWxAd dereferences it, so without a
     * view only queryWxAds can be used.
     */
    private WxAdContract.WxAdView view;

    public WxAdPresenter(WxAdContract.WxAdView view) {
        this.view = view;
    }

    public WxAdPresenter() {

    }

    @Override
    public void loadWxAd() {
        // The subscription is passed to the view's addDisposable, so the view holds on to it.
        view.addDisposable(new WxAdTask().getWxAdsInfo()
                .compose(YxSchedulers.applySchedulers())
                .subscribeWith(new YxSubscriber<YxHttpResult<WxAdsInfo>>() {
                    @Override
                    public void onResult(YxHttpResult<WxAdsInfo> wxAdsInfoYxHttpResult) {
                        // A result with data sets visibility from isDisplay(); a result without
                        // data shows the no-ad state.
                        if (wxAdsInfoYxHttpResult.haveData()) {
                            view.setAdVisible(wxAdsInfoYxHttpResult.getData().isDisplay());
                        } else {
                            view.showNoAd();
                        }
                    }
                }));
    }


    @Override
    public Flowable<YxHttpResult> queryWxAds(WxAdsReq wxAdsReq) {
        // Nothing is sent until the caller subscribes. Schedulers are applied here, and the caller
        // owns the subscription.
        return new WxAdTask().getWxAds(wxAdsReq)
                .compose(YxSchedulers.applySchedulers());

    }


}
