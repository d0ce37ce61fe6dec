/*
 * View contract that renders chances and the finish count through separate calls, plus an empty
 * state for when there is nothing to show.
 */
package com.allalix.career.elective.contract

import com.allalix.hfs.base.BaseView
import com.allalix.yxrequest.career.elective.entity.Chance
import com.allalix.yxrequest.career.elective.entity.FinishCount

interface IntelligentElectiveMainView : BaseView{
    fun showChance(chance: Chance)
    fun showFinishCount(finishCount: FinishCount)
    fun showEmptyState()
}
