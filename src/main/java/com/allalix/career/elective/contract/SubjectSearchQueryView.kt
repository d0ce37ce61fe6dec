/*
 * View contract with two outcomes: either a subject query entity is shown, or the no-subject state
 * is shown.
 */
package com.allalix.career.elective.contract

import com.allalix.hfs.base.BaseView
import com.allalix.yxrequest.career.elective.entity.SubjectSearchQueryEntity

interface SubjectSearchQueryView : BaseView {
    fun showSubjectResult(data: SubjectSearchQueryEntity)

    fun showNoSubject()
}
