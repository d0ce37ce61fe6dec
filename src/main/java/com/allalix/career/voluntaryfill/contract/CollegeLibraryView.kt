/*
 * Screen callbacks that take a YxHttpResult of screening options or of college info; implementers
 * also carry the BaseView contract.
 */
package com.allalix.career.voluntaryfill.contract

import com.allalix.hfs.base.BaseView
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.yxrequest.career.voluntaryfilling.entity.CollegeInfo
import com.allalix.yxrequest.career.voluntaryfilling.entity.ScreenOption

interface CollegeLibraryView: BaseView {

    fun showScreenOptions(result: YxHttpResult<ScreenOption>)

    fun showCollegeInfo(result: YxHttpResult<CollegeInfo>)
}
