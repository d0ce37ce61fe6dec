/*
 * Drives the query screen by fetching level options, remaining use counts and per-category query
 * options through one CwbTask, then handing each result to the view. Every subscription is
 * registered with the view through addDisposable. The view shows progress before the use-count and
 * query-option calls and dismisses it when each callback runs. The level-option and query-option
 * callbacks accept a result only when code is 0 and data is present; otherwise they call the
 * view's matching error method.
 */
package com.allalix.career.cwb

import com.allalix.network.YxHttpResult
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.yxrequest.career.UseCounts
import com.allalix.yxrequest.career.cwb.LevelOptions
import com.allalix.yxrequest.career.cwb.QueryOptions

class CwbQueryPresenter(view: QueryCwbView) : QueryCwbPresent {

    var view: QueryCwbView = view
    var task: CwbTask = CwbTask()

    override fun loadLevelOptions() {
        // The level value 3 is passed unchanged to CwbTask.getLevelOptions.
        view.addDisposable(task.getLevelOptions(3).subscribeWith(object : YxSubscriber<YxHttpResult<LevelOptions>>() {
            override fun onCallback(t: YxHttpResult<LevelOptions>) {
                val options = t.data
                if (t.code == 0 && options != null) {
                    view.showLevelOptions(options)
                } else {
                    view.showLevelError()
                }
            }
        }))
    }

    override fun loadUseCounts() {
        view.showProgress()
        view.addDisposable(task.getUseCounts()
                .subscribeWith(object : YxSubscriber<YxHttpResult<UseCounts>>() {
                    override fun onCallback(result: YxHttpResult<UseCounts>?) {
                        view.dismissProgress()
                        // Only data presence is checked here, not code, so any result with data is
                        // shown.
                        val useCount = result?.data
                        if (useCount != null) {
                            view.showUseCounts(useCount)
                        } else {
                            // Missing data falls back to a toast of the server message; if the
                            // result itself is null, nothing is shown.
                            result?.run { view.toast(msg) }
                        }
                    }

                }))
    }

    override fun loadQueryOptions(category: String) {
        view.showProgress()
        view.addDisposable(task.getQueryOptions(category)
                .subscribeWith(object : YxSubscriber<YxHttpResult<QueryOptions>>() {
                    override fun onCallback(t: YxHttpResult<QueryOptions>) {
                        view.dismissProgress()
                        val options = t.data

                        if (t.code == 0 && options != null) {
                            view.showOptions(options.options)
                        } else {
                            view.showOptionsError()
                        }
                    }

                }))
    }

}
