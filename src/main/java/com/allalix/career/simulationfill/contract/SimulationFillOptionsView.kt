/*
 * Extends BaseView with two callbacks that each take a YxHttpResult wrapper, one for
 * SimulationFillProvinceInfo and one for SimulationFillResult.
 */
package com.allalix.career.simulationfill.contract

import com.allalix.hfs.base.BaseView
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.yxrequest.career.simulationfill.entity.SimulationFillProvinceInfo
import com.allalix.yxrequest.career.simulationfill.entity.SimulationFillResult

interface SimulationFillOptionsView: BaseView {
    fun showProvinceInfo(response: YxHttpResult<SimulationFillProvinceInfo>)
    fun showFillResult(response: YxHttpResult<SimulationFillResult>)
}
