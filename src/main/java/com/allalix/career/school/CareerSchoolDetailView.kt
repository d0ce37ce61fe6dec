/*
 * View side of the detail screen: it receives the detail, its play info, and a signal that the
 * detail failed to load.
 */
package com.allalix.career.school

import com.allalix.hfs.base.BaseView
import com.allalix.yxrequest.career.school.entity.CareerSchoolDetail
import com.allalix.yxrequest.career.school.entity.CareerXtPlayEntity

interface CareerSchoolDetailView : BaseView {

    fun showDetail(result: CareerSchoolDetail)

    fun showPlayInfo(info: CareerXtPlayEntity)

    fun onDetailLoadFailed()

}
