/*
 * Runs university searches either by rank or by score, each described by its own request object,
 * and reports the matches to a QueryUniversityResultView. Both paths share one
 * VoluntaryFillingTask and the same result handling. Loading is hidden first. Then the view either
 * gets the list or is told to clear its results.
 */
package com.allalix.career.voluntaryfill.presenter

import com.allalix.career.voluntaryfill.VoluntaryFillingTask
import com.allalix.career.voluntaryfill.contract.QueryUniversityResultPresent
import com.allalix.career.voluntaryfill.contract.QueryUniversityResultView
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.yxrequest.career.voluntaryfilling.entity.QueryUniversityResult
import com.allalix.yxrequest.career.voluntaryfilling.request.QueryUniversityByRankReq
import com.allalix.yxrequest.career.voluntaryfilling.request.QueryUniversityByScoreReq

class QueryUniversityResultPresenter(val resultView: QueryUniversityResultView) : QueryUniversityResultPresent {

    val task = VoluntaryFillingTask()

    override fun queryByRank(req: QueryUniversityByRankReq) {
        resultView.showLoading()
        resultView.addSubscription(task.queryUniversityByRank(req)
                .subscribeWith(object : YxSubscriber<YxHttpResult<QueryUniversityResult>>() {
                    override fun onResult(result: YxHttpResult<QueryUniversityResult>) {
                        resultView.hideLoading()

                        // Even when haveData() is true, data is read with a safe call, so a null
                        // data or list reaches showUniversities as null. When it is false,
                        // clearResults is called and nothing is passed.
                        if (result.haveData()){
                            resultView.showUniversities(result.data?.list)
                        }else{
                            resultView.clearResults()
                        }
                    }
                }))
    }

    /**
     * Same flow as queryByRank, differing only in the request type and the task method called.
     */
    override fun queryByScore(req: QueryUniversityByScoreReq) {
        resultView.showLoading()
        resultView.addSubscription( task.queryUniversityByScore(req).subscribeWith(object :YxSubscriber<YxHttpResult<QueryUniversityResult>>(){
            override fun onResult(result: YxHttpResult<QueryUniversityResult>) {
                resultView.hideLoading()
                if (result.haveData()){
                    resultView.showUniversities(result.data?.list)
                }else{
                    resultView.clearResults()
                }

            }
        }))
    }
}
