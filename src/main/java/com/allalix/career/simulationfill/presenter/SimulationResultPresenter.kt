/*
 * Fetches the saved simulation fill result through one shared SimulationFillTask and hands it to
 * the view unchanged.
 */
package com.allalix.career.simulationfill.presenter

import com.allalix.career.simulationfill.SimulationFillTask
import com.allalix.career.simulationfill.contract.SimulationResultPresent
import com.allalix.career.simulationfill.contract.SimulationResultView
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.yxrequest.career.simulationfill.entity.SimulationFillResult

class SimulationResultPresenter(val view: SimulationResultView) : SimulationResultPresent {
    private val task = SimulationFillTask()
    /**
     * No progress indicator is shown. The subscription is registered with the view, and the raw
     * result goes to showResult.
     */
    override fun loadResult() {
        view.addDisposable(task.getSimulationFillResult().subscribeWith(object : YxSubscriber<YxHttpResult<SimulationFillResult>>() {
            override fun onResult(t: YxHttpResult<SimulationFillResult>) {
                view.showResult(t)
            }
        }))
    }
}
