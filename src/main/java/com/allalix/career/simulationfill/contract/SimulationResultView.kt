/*
 * Extends BaseView with a single callback that receives a SimulationFillResult wrapped in
 * YxHttpResult.
 */
package com.allalix.career.simulationfill.contract

import com.allalix.hfs.base.BaseView
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.yxrequest.career.simulationfill.entity.SimulationFillResult

interface SimulationResultView: BaseView {

    fun showResult(response: YxHttpResult<SimulationFillResult>)
}
