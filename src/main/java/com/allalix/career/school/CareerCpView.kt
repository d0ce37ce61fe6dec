/*
 * View callbacks for Cp results, for clearing the list after a failed add, and for a removed code.
 */
package com.allalix.career.school

import com.allalix.hfs.base.BaseView
import com.allalix.yxrequest.career.elective.entity.CpResults

interface CareerCpView : BaseView {

    fun showCpResults(results: CpResults?)

    fun clearCpList()

    fun onCpRemoved(code: String?)
}
