/*
 * Screen callbacks for the major list: one takes a YxHttpResult of MajorSecondClass and the other
 * a YxHttpResult of MajorQuery. The interface extends BaseView.
 */
package com.allalix.career.voluntaryfill.contract

import com.allalix.hfs.base.BaseView
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.yxrequest.career.voluntaryfilling.entity.MajorQuery
import com.allalix.yxrequest.career.voluntaryfilling.entity.MajorSecondClass

interface MajorListView: BaseView {

    fun showMajorSecondClass(result: YxHttpResult<MajorSecondClass>)

    fun showMajorQuery(result: YxHttpResult<MajorQuery>)
}
