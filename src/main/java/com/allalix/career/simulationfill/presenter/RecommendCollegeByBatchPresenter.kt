/*
 * Turns two view requests into SimulationFillTask calls: one pages through recommended colleges
 * for a batch, the other sends a simulation operation. Both show progress first and pass their
 * subscription to the view's addDisposable. When a result arrives they hide progress and hand the
 * raw YxHttpResult back to the view unchanged.
 */
package com.allalix.career.simulationfill.presenter

import com.allalix.career.simulationfill.SimulationFillTask
import com.allalix.career.simulationfill.contract.RecommendCollegeByBatchPresent
import com.allalix.career.simulationfill.contract.RecommendCollegeByBatchView
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.yxrequest.career.simulationfill.entity.RecommendCollege
import com.allalix.yxrequest.career.simulationfill.request.OperateSimulationReq

class RecommendCollegeByBatchPresenter(val view: RecommendCollegeByBatchView) : RecommendCollegeByBatchPresent {

    /**
     * Requests a fixed page size of 10 at the given pageNum. Nothing here stores the page, so the
     * view must track and advance pageNum itself. A new SimulationFillTask is built on each call.
     */
    override fun loadRecommendCollege(batch: String, category: String, subjects: String, pageNum: Int, searchContent: String) {
        view.showProgress()
        view.addDisposable(
                SimulationFillTask().getRecommendCollege(  batch, category, subjects, 10, pageNum, searchContent).subscribeWith(object : YxSubscriber<YxHttpResult<RecommendCollege>>() {
                    override fun onResult(t: YxHttpResult<RecommendCollege>) {
                        view.dismissProgress()
                        view.showRecommendCollege(t)
                    }
                })
        )
    }

    /**
     * The response is typed as Any, so the view judges success from the YxHttpResult wrapper
     * alone.
     */
    override fun operateSimulation(req: OperateSimulationReq) {
        view.showProgress()
        view.addDisposable(
                SimulationFillTask().operateSimulation(req).subscribeWith(object : YxSubscriber<YxHttpResult<Any>>() {
                    override fun onResult(t: YxHttpResult<Any>) {
                        view.dismissProgress()
                        view.onOperateResult(t)
                    }
                })
        )
    }

}
