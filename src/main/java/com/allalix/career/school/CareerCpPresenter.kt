/*
 * Adds or removes Cp entries through ElectiveTask and reports the outcome to a nullable
 * CareerCpView. Both calls show progress and hide it in doFinally, which runs on completion, error
 * or disposal, not only when a result arrives. Every view access uses a safe call, so nothing
 * touches the view if it has been set to null.
 */
package com.allalix.career.school

import com.allalix.career.elective.task.ElectiveTask
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSchedulers
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.yxrequest.career.elective.entity.CpResults
import io.reactivex.functions.Action

class CareerCpPresenter(var view: CareerCpView?) : CareerCpPresent {

    /**
     * Applies defaultSchedulers to the task's Flowable here, while removeCp does not. A null code
     * is passed on to ElectiveTask as is.
     */
    override fun addCp(code: String?) {
        view?.showProgress()
        view?.addDisposable(
                ElectiveTask().addCp(code)
                        .compose(YxSchedulers.defaultSchedulers())
                        .doFinally(Action { view?.dismissProgress() })
                        .subscribeWith(object : YxSubscriber<YxHttpResult<CpResults>>() {
                            override fun onResult(t: YxHttpResult<CpResults>) {
                                if (t.code == 0) {
                                    view?.showCpResults(t.data)
                                } else {
                                    // On failure the list is cleared before the message is
                                    // toasted, so earlier results do not stay visible.
                                    view?.clearCpList()
                                    view?.toast(t.msg)
                                }
                            }
                        })
        )
    }

    override fun removeCp(code: String?) {
        // A null code returns at once, with no progress shown and no request sent. After this
        // check code is smart-cast to non-null for removeCp and onCpRemoved.
        code ?: return
        view?.showProgress()
        view?.addDisposable(
                ElectiveTask().removeCp(code)
                        .doFinally(Action { view?.dismissProgress() })
                        .subscribeWith(object : YxSubscriber<YxHttpResult<Any>>() {
                            override fun onResult(t: YxHttpResult<Any>) {
                                // Only code 0 notifies the view; other codes get no toast and no
                                // callback.
                                if (t.code == 0) {
                                    view?.onCpRemoved(code)
                                }
                            }
                        })
        )
    }
}
