/*
 * Carries out letter list actions through FeedTask and reports results to the view. Each call
 * shows the loading indicator, starts a request on a fresh FeedTask and gives the subscription to
 * the view. The callback hides the indicator before forwarding the result.
 */
package com.allalix.hfs.feed.letter.presenter

import com.allalix.hfs.feed.letter.contract.LetterListPresent
import com.allalix.hfs.feed.letter.contract.LetterListView
import com.allalix.hfs.score.FeedTask
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.yxrequest.feed.entity.LetterItem
import com.allalix.yxrequest.feed.entity.Letters

class LetterListPresenter(val view: LetterListView): LetterListPresent {
    override fun loadLetters(page: Int) {
        view.showLoading()
        view.addSubscription(
                FeedTask().getLetters(page).subscribeWith(object : YxSubscriber<YxHttpResult<Letters>>(){
                    override fun onCallback(result: YxHttpResult<Letters>) {
                        view.hideLoading()
                        view.showLetters(result)
                    }
                })
        )
    }

    /**
     * item may be null; item?.id then passes null to getLetterText, and the same item, null or
     * not, goes back to onDeleteResult with the result.
     */
    override fun deleteLetter(item: LetterItem?) {
        view.showLoading()
        view.addSubscription(
                FeedTask().getLetterText(item?.id).subscribeWith(object : YxSubscriber<YxHttpResult<String>>(){
                    override fun onCallback(result: YxHttpResult<String>) {
                        view.hideLoading()
                        view.onDeleteResult(result, item)
                    }
                })
        )
    }
}
