/*
 * Extends BaseView with one callback that receives an untyped YxHttpResult after an operation.
 */
package com.allalix.career.simulationfill.contract

import com.allalix.hfs.base.BaseView
import com.allalix.networkmodule.request.YxHttpResult

interface SimulatedVolunteerView: BaseView {

    fun onOperateResult(response: YxHttpResult<Any>)

}
