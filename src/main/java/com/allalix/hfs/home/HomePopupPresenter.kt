/*
 * Fetches the home popups through HomePopupTask and hands each one to the view. Both loaders
 * follow the same path: the task's Flowable is put on the schedulers from YxSchedulers, progress
 * is hidden when the stream ends, and the result reaches the view only if it succeeded and has
 * data. Each subscription is registered with the view through addDisposable, so its lifetime is
 * tied to the view's. The two requests are independent and may be called in any order.
 */
package com.allalix.hfs.home

import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSchedulers
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.yxrequest.popup.entity.Popup

class HomePopupPresenter(
        var view: HomePopupContract.View,
        private val popupTask: HomePopupTask
) : HomePopupContract.Presenter {

    /**
     * A failed result, or a success with null data, shows nothing, but progress is still hidden.
     */
    override fun loadRateScorePopup() {
        // doFinally runs on completion, on error or on cancellation, so hideProgress is called in
        // every case.
        view.addDisposable(
                popupTask.fetchRateScorePopup()
                        .compose(YxSchedulers.applySchedulers())
                        .doFinally { view.hideProgress() }
                        .subscribeWith(object : YxSubscriber<YxHttpResult<Popup>>() {
                            override fun onResult(result: YxHttpResult<Popup>) {
                                if (result.isSuccess) {
                                    result.data?.let { view.showRateScorePopup(it) }
                                }
                            }
                        })
        )
    }

    /**
     * Same flow as the rate-score loader, but for the newer-coupon popup type and its show method.
     */
    override fun loadNewerCouponPopup() {
        view.addDisposable(
                popupTask.fetchNewerCouponPopup()
                        .compose(YxSchedulers.applySchedulers())
                        .doFinally { view.hideProgress() }
                        .subscribeWith(object : YxSubscriber<YxHttpResult<Popup>>() {
                            override fun onResult(result: YxHttpResult<Popup>) {
                                if (result.isSuccess) {
                                    result.data?.let { view.showNewerCouponPopup(it) }
                                }
                            }
                        })
        )
    }
}
