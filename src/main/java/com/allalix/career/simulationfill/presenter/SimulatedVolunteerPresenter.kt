/*
 * Submits a filled simulation through SimulationFillTask.operateSimulation and reports the outcome
 * to the view, showing progress until the result arrives.
 */
package com.allalix.career.simulationfill.presenter

import com.allalix.career.simulationfill.SimulationFillTask
import com.allalix.career.simulationfill.contract.SimulatedVolunteerPresent
import com.allalix.career.simulationfill.contract.SimulatedVolunteerView
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.yxrequest.career.simulationfill.request.OperateSimulationReq

class SimulatedVolunteerPresenter(val view: SimulatedVolunteerView) : SimulatedVolunteerPresent {

    /**
     * Builds a new task per call and registers the subscription with the view. The untyped result
     * goes to onOperateResult as received.
     */
    override fun submitSimulation(req: OperateSimulationReq) {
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
