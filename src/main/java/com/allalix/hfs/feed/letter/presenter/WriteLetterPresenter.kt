/*
 * Sends a written letter through FeedTask and gives the result to the view, hiding the loading
 * indicator first.
 */
package com.allalix.hfs.feed.letter.presenter

import com.allalix.hfs.feed.letter.contract.WriteLetterPresent
import com.allalix.hfs.feed.letter.contract.WriteLetterView
import com.allalix.hfs.score.FeedTask
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.yxrequest.feed.req.FeedLetterReq

class WriteLetterPresenter(val view: WriteLetterView) : WriteLetterPresent {

    /**
     * The request object is built with columnId, content, title in that order, unlike this
     * method's title-then-content order, so keep that order if the call is edited.
     */
    override fun submitLetter(id: String, columnId: String, title: String, content: String) {
        view.showLoading()
        view.addSubscription(
                FeedTask().sendLetter(id, FeedLetterReq(columnId, content, title)).subscribeWith(object : YxSubscriber<YxHttpResult<String>>(){
                    override fun onCallback(result: YxHttpResult<String>) {
                        view.hideLoading()
                        view.showSubmitResult(result)
                    }
                })
        )
    }

}
