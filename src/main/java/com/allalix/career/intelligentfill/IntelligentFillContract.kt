/*
 * Pairs the intelligent-fill view with its presenter: loadOptions reports through showOptions or
 * showError, and loadUseCounts reports through showUseCounts.
 */
package com.allalix.career.intelligentfill

import com.allalix.hfs.base.BaseView
import com.allalix.yxrequest.career.Intelligence.InteligenceOptions
import com.allalix.yxrequest.career.UseCounts

interface IntelligentFillContract {
       interface IntelligentFillView: BaseView{
              fun showOptions(options: InteligenceOptions)
              fun showUseCounts(counts: UseCounts)
              fun showError()
       }

       interface IntelligentFillPresent{
              fun loadOptions()
              fun loadUseCounts()
       }
}
