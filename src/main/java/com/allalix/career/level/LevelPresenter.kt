/*
 * Turns the level screen's view requests into LevelTask calls and sends each response back to the
 * view. Each call shows progress and registers its subscription through addDisposable. It
 * dismisses progress once onResult fires. Responses with data go to the matching show method; any
 * other response toasts the server message.
 */
package com.allalix.career.level

import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.yxrequest.career.level.LevelOptions
import com.allalix.yxrequest.career.level.LevelQueryResult

class LevelPresenter(var view: LevelContract.LevelView) : LevelContract.LevelPresent {
    override fun loadLevelOptions() {
        view.showProgress()
        view.addDisposable(
                LevelTask().getLevelOptions()
                        .subscribeWith(object : YxSubscriber<YxHttpResult<LevelOptions>>() {
                            // Progress is dismissed before branching, on success or failure.
                            override fun onResult(t: YxHttpResult<LevelOptions>) {
                                view.dismissProgress()

                                if (t.haveData()) {
                                    view.showLevelOptions(t.data!!)
                                } else {
                                    view.toast(t.msg)
                                }
                            }
                        })
        )
    }

    /**
     * Always asks for pages of 10 rows. The two flags are passed back unchanged, so the view can
     * tell whether to append or replace and which list the rows belong to.
     */
    override fun queryLevelScore(isLoadMore: Boolean, isMajorLevel: Boolean, year: String, category: String, subject: String?, track: String?, page: Int) {
        view.showProgress()
        view.addDisposable(
                LevelTask().getLevelScore(year, category, subject, track, page, 10)
                        .subscribeWith(object : YxSubscriber<YxHttpResult<LevelQueryResult>>() {
                            override fun onResult(t: YxHttpResult<LevelQueryResult>) {
                                view.dismissProgress()

                                // Only haveData decides the branch, so a response without data is
                                // treated as a failure whatever its code.
                                if (t.haveData()) {
                                    view.showLevelResult(isLoadMore, isMajorLevel, t.data!!)
                                } else {
                                    // Only the failure branch calls setLoading, and it passes the
                                    // same isLoadMore flag. On success showLevelResult receives
                                    // that flag instead.
                                    view.setLoading(isLoadMore)
                                    view.toast(t.msg)
                                }
                            }
                        })
        )
    }
}
