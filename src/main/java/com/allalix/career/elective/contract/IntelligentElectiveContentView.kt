/*
 * View contract receiving a merged elective result, which is nullable, so implementations must
 * handle null.
 */
package com.allalix.career.elective.contract

import com.allalix.hfs.base.BaseView
import com.allalix.yxrequest.career.elective.entity.ElectiveMergeResult

interface IntelligentElectiveContentView : BaseView{
    fun showMergeResult(data: ElectiveMergeResult?)
}
