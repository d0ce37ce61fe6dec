/*
 * Declares a single submitSimulation action that takes an OperateSimulationReq.
 */
package com.allalix.career.simulationfill.contract

import com.allalix.yxrequest.career.simulationfill.request.OperateSimulationReq

interface SimulatedVolunteerPresent {

    fun submitSimulation(request: OperateSimulationReq)

}
