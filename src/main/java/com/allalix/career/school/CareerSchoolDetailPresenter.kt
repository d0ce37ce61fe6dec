/*
 * Loads a detail and its play info and posts watch time through CareerSchoolTask, adding each
 * subscription to the view. Only loadDetail shows progress and reports failure, using both a toast
 * and onDetailLoadFailed. Play info reaches the view only when data is present, and loadPlayInfo
 * checks its nullable result first. The watch-time response is not used.
 */
package com.allalix.career.school

import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.utils.ToastUtils
import com.allalix.yxrequest.career.school.entity.CareerSchoolDetail
import com.allalix.yxrequest.career.school.entity.CareerXtPlayEntity
import com.allalix.yxrequest.career.school.request.WatchTime

class CareerSchoolDetailPresenter(mView: CareerSchoolDetailView) : CareerSchoolDetailPresent {

    /**
     * Set from the constructor parameter and never reassigned in this class.
     */
    private var view: CareerSchoolDetailView = mView

    override fun postWatchTime(watchTime: WatchTime) {
        view.addDisposable(
                CareerSchoolTask().postWatchTime(watchTime)
                        .subscribeWith(object : YxSubscriber<YxHttpResult<Any>>() {
                            // The response is discarded, so neither success nor failure of the
                            // watch-time post reaches the view.
                            override fun onResult(result: YxHttpResult<Any>?) {

                            }
                        })
        )
    }

    override fun loadPlayInfo(playId: Int) {
        view.addDisposable(
                CareerSchoolTask().getPlayInfo(playId)
                        .subscribeWith(object : YxSubscriber<YxHttpResult<CareerXtPlayEntity>>() {
                            override fun onResult(result: YxHttpResult<CareerXtPlayEntity>?) {
                                // A null result, or one without data, is dropped silently with no
                                // toast or callback.
                                if (result != null && result.haveData()) {
                                    view.showPlayInfo(result.data!!)
                                }
                            }
                        })
        )
    }

    override fun loadDetail(xtId: String) {
        view.showProgress()
        view.addDisposable(
                CareerSchoolTask().getSchoolDetail(xtId)
                        .subscribeWith(object : YxSubscriber<YxHttpResult<CareerSchoolDetail>>() {
                            override fun onResult(result: YxHttpResult<CareerSchoolDetail>) {
                                view.dismissProgress()
                                if (result.haveData()) {
                                    view.showDetail(result.data!!)
                                } else {
                                    // Both the toast and onDetailLoadFailed run, so the view can
                                    // respond to the failure as well as showing the message.
                                    ToastUtils.show(view.getContext(), result.msg)
                                    view.onDetailLoadFailed()
                                }
                            }
                        })
        )
    }

}
