/*
 * Screen callback that receives a YxHttpResult wrapping MajorFirstClass data, on top of the
 * BaseView contract.
 */
package com.allalix.career.voluntaryfill.contract

import com.allalix.hfs.base.BaseView
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.yxrequest.career.voluntaryfilling.entity.MajorFirstClass

interface MajorClassifyView: BaseView {

    fun showMajorFirstClass(result: YxHttpResult<MajorFirstClass>)
}
