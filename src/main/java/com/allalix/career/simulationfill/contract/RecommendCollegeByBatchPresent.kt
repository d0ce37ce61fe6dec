/*
 * Declares loading recommended colleges by province, subject type, batch, rank type and plan, plus
 * applying an OperateSimulationReq.
 */
package com.allalix.career.simulationfill.contract

import com.allalix.yxrequest.career.simulationfill.request.OperateSimulationReq

interface RecommendCollegeByBatchPresent {

    fun loadRecommendCollege(province: String, subjectType: String, batchType: String, rankType: Int, planId: String)

    fun operateSimulation(request: OperateSimulationReq)
}
