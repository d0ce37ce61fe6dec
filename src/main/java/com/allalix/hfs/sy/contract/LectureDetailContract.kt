/*
 * Pairs a view that displays one course pack with a presenter that loads it by pack id, where
 * isNews defaults to true.
 */
package com.allalix.hfs.sy.contract

import android.widget.ImageView
import com.allalix.hfs.base.BaseView
import com.allalix.yxrequest.career.famous.entity.CoursePackDetail

interface LectureDetailContract {
    interface View : BaseView {
        fun showCoursePackDetail(coursePackDetail: CoursePackDetail)
    }

    interface Presenter {
        fun getLectureDetail(packId:String, isNews:Boolean=true)
    }
}
