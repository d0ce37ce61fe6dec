/*
 * Screen callback that receives screening options wrapped in a YxHttpResult, on top of the
 * BaseView contract.
 */
package com.allalix.career.voluntaryfill.contract

import com.allalix.hfs.base.BaseView
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.yxrequest.career.voluntaryfilling.entity.ScreenOption

interface ScreenOptionsView : BaseView {

    fun showScreenOptions(result: YxHttpResult<ScreenOption>)
}
