/*
 * Screen callbacks to clear the shown results or to show a possibly null list of UniversityInfo.
 */
package com.allalix.career.voluntaryfill.contract

import com.allalix.hfs.base.BaseView
import com.allalix.yxrequest.career.voluntaryfilling.entity.UniversityInfo

interface QueryUniversityResultView : BaseView {

    fun clearResults()

    fun showUniversities(universities: List<UniversityInfo>?)

}
