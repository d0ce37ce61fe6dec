package com.allalix.career.cwb

import com.allalix.hfs.base.BaseView
import com.allalix.yxrequest.career.cwb.CwbResultEntity

/**
 * View that shows a loaded CwbResultEntity or reports a failed load.
 */
interface CwbResultView : BaseView {
    fun showResult(entity: CwbResultEntity)

    fun showError()

}
