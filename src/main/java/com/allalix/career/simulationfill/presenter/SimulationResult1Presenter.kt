/*
 * Drives the batch result screen: it loads the saved simulation result merged with the volunteer
 * limit and refreshes volunteers on request. loadBatchResult zips the result and limit requests
 * and copies only zyNum into the result before showing it. refreshVolunteer sends a
 * RefreshVolunteerReq and passes the response on. Both paths show progress, register their
 * subscription with the view and dismiss progress when a result arrives.
 */
package com.allalix.career.simulationfill.presenter

import com.allalix.career.simulationfill.SimulationFillTask
import com.allalix.career.simulationfill.contract.SimulationResultPresent1
import com.allalix.career.simulationfill.contract.SimulationResultView1
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.yxrequest.career.simulationfill.entity.SimulationFillLimit
import com.allalix.yxrequest.career.simulationfill.entity.SimulationFillResult
import com.allalix.yxrequest.career.simulationfill.request.RefreshVolunteerReq

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

class SimulationResult1Presenter(val view: SimulationResultView1) : SimulationResultPresent1 {
    private val task = SimulationFillTask()
    override fun loadBatchResult(batch: Int) {
        view.showProgress()
        view.addDisposable(
                Flowable.zip(
                        task.getSimulationFillResult(),
                        task.getSimulationFillLimit(),
                        BiFunction<YxHttpResult<SimulationFillResult>,
                                YxHttpResult<SimulationFillLimit>,
                                YxHttpResult<SimulationFillResult>> { simulationFillResult, limitResult ->
                            if (simulationFillResult.haveData() && limitResult.haveData()) {
                                // Only zyNum is copied here, not majorNum as on the options
                                // screen. It falls back to 0 when the limit's value is null, and
                                // nothing is copied unless both results have data.
                                simulationFillResult.data?.zyNum = limitResult.data?.zyNum ?: 0
                            }
                            // The fill result is returned even when no limit was merged in, so the
                            // view always gets the result the server sent.
                            simulationFillResult
                        })
                        .subscribeWith(object : YxSubscriber<YxHttpResult<SimulationFillResult>>() {
                            override fun onResult(t: YxHttpResult<SimulationFillResult>) {
                                view.dismissProgress()
                                view.showResult(t)
                            }
                        })
        )
    }

    /**
     * Builds a fresh SimulationFillTask instead of reusing task. The untyped response goes
     * straight to onOperateResult.
     */
    override fun refreshVolunteer(req: RefreshVolunteerReq) {
        view.showProgress()
        view.addDisposable(
                SimulationFillTask().refreshVolunteer(req).subscribeWith(object : YxSubscriber<YxHttpResult<Any>>() {
                    override fun onResult(t: YxHttpResult<Any>) {
                        view.dismissProgress()
                        view.onOperateResult(t)
                    }
                })
        )
    }

}
