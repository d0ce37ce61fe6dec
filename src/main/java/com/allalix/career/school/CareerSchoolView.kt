/*
 * Callbacks for a career school list page: it receives the menu data, which may be null, or an
 * empty state.
 */
package com.allalix.career.school

import com.allalix.hfs.base.BaseView
import com.allalix.yxrequest.career.school.entity.CareerSchoolListEntity

/**
 * A page listing the career school (生涯学堂) menus and items.
 */
interface CareerSchoolView : BaseView {

    fun showSchoolList(data: CareerSchoolListEntity?)

    fun showEmpty()

}
