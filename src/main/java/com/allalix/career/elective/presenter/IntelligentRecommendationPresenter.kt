/*
 * Fetches the recommendation for one index and passes the whole response to the view, which
 * decides how to treat missing data.
 */
package com.allalix.career.elective.presenter

import com.allalix.career.elective.contract.IntelligentRecommendationPresent
import com.allalix.career.elective.contract.IntelligentRecommendationView
import com.allalix.career.elective.task.ElectiveTask
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSchedulers
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.yxrequest.career.elective.entity.RecommendResult

class IntelligentRecommendationPresenter(val view:IntelligentRecommendationView):IntelligentRecommendationPresent {
    override fun loadRecommendation(index: Int) {
        view.showProgress()
        // A new ElectiveTask is made per call. The request runs on YxSchedulers.applySchedulers()
        // and the view owns the subscription.
        view.addDisposable(ElectiveTask().getRecommendResult(index).compose(YxSchedulers.applySchedulers()).subscribeWith(object : YxSubscriber<YxHttpResult<RecommendResult>>(){

            override fun onResult(result: YxHttpResult<RecommendResult>) {
                view.dismissProgress()
                // The result is passed on unchecked, even when it has no data.
                view.showRecommendation(result)
            }

        }))
    }

}
