/*
 * Pairs a view and a presenter for one ad. The presenter loads whether to show the ad and can send
 * an ad query; the view shows or hides the ad and keeps track of subscriptions through BaseView.
 */
package com.allalix.hfs.ad.wxAd;

import com.allalix.hfs.base.BaseView;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.userCenter.request.WxAdsReq;

import io.reactivex.Flowable;

public interface WxAdContract {
    interface WxAdView extends BaseView{

        void setAdVisible(boolean visible);

        void showNoAd();
    }

    interface Presenter{

        void loadWxAd();

        Flowable<YxHttpResult> queryWxAds(WxAdsReq wxAdsReq);
    }

}
