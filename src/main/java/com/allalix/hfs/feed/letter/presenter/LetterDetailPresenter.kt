/*
 * Carries out letter detail actions by starting FeedTask requests and passing each result to the
 * view. Both methods follow the same steps: show the loading indicator, build a new FeedTask,
 * subscribe, and hand the subscription to the view. The callback hides the indicator first and
 * then forwards the result unchanged. The presenter keeps no state of its own besides the view.
 */
package com.allalix.hfs.feed.letter.presenter

import com.allalix.hfs.feed.letter.contract.LetterDetailPresent
import com.allalix.hfs.feed.letter.contract.LetterDetailView
import com.allalix.hfs.score.FeedTask
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.yxrequest.feed.entity.LetterItem

class LetterDetailPresenter(val view: LetterDetailView) : LetterDetailPresent {
    override fun loadDetail(id: String) {
        view.showLoading()
        view.addSubscription(
                FeedTask().getLetterItem(id).subscribeWith(object : YxSubscriber<YxHttpResult<LetterItem>>(){
                    override fun onCallback(result: YxHttpResult<LetterItem>) {
                        view.hideLoading()
                        view.showLetterDetail(result)
                    }
                })
        )
    }

    override fun deleteLetter(id: String) {
        view.showLoading()
        view.addSubscription(
                FeedTask().getLetterText(id).subscribeWith(object : YxSubscriber<YxHttpResult<String>>(){
                    override fun onCallback(result: YxHttpResult<String>) {
                        view.hideLoading()
                        view.showActionResult(result)
                    }
                })
        )
    }
}
