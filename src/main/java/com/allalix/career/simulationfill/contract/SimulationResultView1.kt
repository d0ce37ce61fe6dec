/*
 * Extends BaseView with the same SimulationFillResult callback as SimulationResultView, plus an
 * untyped callback for operation results.
 */
package com.allalix.career.simulationfill.contract

import com.allalix.hfs.base.BaseView
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.yxrequest.career.simulationfill.entity.SimulationFillResult

interface SimulationResultView1: BaseView {

    fun showResult(response: YxHttpResult<SimulationFillResult>)

    fun onOperateResult(response: YxHttpResult<Any>)
}
