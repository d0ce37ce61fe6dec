/*
 * View contract with two outcomes: either a university search entity is shown, or the no-result
 * state is shown.
 */
package com.allalix.career.elective.contract

import com.allalix.hfs.base.BaseView
import com.allalix.yxrequest.career.elective.entity.SearchUniversityEntity

interface ElectiveQueryResultView : BaseView {
    fun showSearchResult(data: SearchUniversityEntity)

    fun showNoResult()
}
