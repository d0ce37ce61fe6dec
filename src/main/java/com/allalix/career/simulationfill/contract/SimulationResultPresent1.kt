/*
 * Declares loading results for one batch and refreshing through a RefreshVolunteerReq.
 */
package com.allalix.career.simulationfill.contract

import com.allalix.yxrequest.career.simulationfill.request.RefreshVolunteerReq

interface SimulationResultPresent1 {

    /**
     * batchType is an Int here, while the other contracts pass batch type as a String.
     */
    fun loadBatchResult(batchType:Int)

    fun refreshVolunteer(request: RefreshVolunteerReq)
}
