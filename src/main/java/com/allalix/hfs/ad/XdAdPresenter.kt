/*
 * Loads three ad slots from the ad task, each with its own ad plan id and the cached user tag.
 * Each request runs on io, is observed on main, and is registered with the view for disposal. A
 * successful, non-empty list is passed to the slot's show method; any other result shows the
 * slot's empty state. Progress is hidden both in onResult and in doFinally.
 */
package com.allalix.hfs.ad

import com.allalix.hfs.preference.UserInfoSPCache
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSchedulers
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.yxrequest.config.entity.AdData
import io.reactivex.functions.Action

/**
 * 广告
 */
class XdAdPresenter(val view: XdAdContract.View, private val adTask: XdAdTask = XdAdTask()) : XdAdContract.Presenter {

    override fun loadFirstAd() {
        // The first slot asks for up to 12 ads from offset 0.
        view.addDisposable(adTask.queryAds("YOUR_AD_APP_ID","680889033987d576053766cd",0, 12,
                UserInfoSPCache.getUserTag())
                .compose(YxSchedulers.io_main())
                .doFinally(Action { view.hideProgress() })
                .subscribeWith(object : YxSubscriber<YxHttpResult<List<AdData>>>() {
                    override fun onResult(result: YxHttpResult<List<AdData>>) {
                        // Three conditions must all hold to show ads: success flag, non-null data
                        // and at least one item; an empty list, e.g. size 0, falls to the empty
                        // state.
                        if (result.isSuccess && result.data != null
                                && result.data!!.isNotEmpty()) {
                            view.showFirstAds(result.data!!)
                        } else {
                            view.showFirstEmpty()
                        }
                        view.hideProgress()
                    }
                })
        )
    }

    override fun loadSecondAd() {
        // The second slot also asks for up to 12 ads from offset 0, under a different plan id.
        view.addDisposable(adTask.queryAds("YOUR_AD_APP_ID","67e2627a876e266f1d114d0d",0, 12,
            UserInfoSPCache.getUserTag())
                .compose(YxSchedulers.io_main())
                .doFinally(Action { view.hideProgress() })
                .subscribeWith(object : YxSubscriber<YxHttpResult<List<AdData>>>() {
                    override fun onResult(result: YxHttpResult<List<AdData>>) {
                        if (result.isSuccess && result.data != null
                                && result.data!!.isNotEmpty()) {
                            view.showSecondAds(result.data!!)
                        } else {
                            view.showSecondEmpty()
                        }
                        view.hideProgress()
                    }
                })
        )
    }

    override fun loadThirdAd() {
        // The third slot asks for a single ad, since limit is 1.
        view.addDisposable(adTask.queryAds("YOUR_AD_APP_ID","68a581bf89796d59f1ce331f",0, 1,
            UserInfoSPCache.getUserTag())
            .compose(YxSchedulers.io_main())
            .doFinally(Action { view.hideProgress() })
            .subscribeWith(object : YxSubscriber<YxHttpResult<List<AdData>>>() {
                override fun onResult(result: YxHttpResult<List<AdData>>) {
                    if (result.isSuccess && result.data != null
                        && result.data!!.isNotEmpty()) {
                        view.showThirdAds(result.data!!)
                    } else {
                        view.showThirdEmpty()
                    }
                    view.hideProgress()
                }
            })
        )
    }
}
