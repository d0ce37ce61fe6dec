/*
 * View contract, on top of BaseView, that receives the string-typed HTTP result of a submission.
 */
package com.allalix.career.elective.contract

import com.allalix.hfs.base.BaseView
import com.allalix.networkmodule.request.YxHttpResult

interface DisciplineOrientationView : BaseView {
    fun showResult(hope: YxHttpResult<String>)
}
