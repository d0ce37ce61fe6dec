/*
 * Shows a lecture course pack as two rows, directory and introduction, each opening its fragment
 * in the container. The course id, subject name and a v3 flag come from the intent. The presenter
 * loads the detail, and showCoursePackDetail stores it, copies the subject name in and opens the
 * directory. Activity results are passed on to every attached fragment.
 */
package com.allalix.career.famous.activity

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.allalix.career.base.SimpleQueryActivity
import com.allalix.career.famous.fragment.LectureDirectoryFragment
import com.allalix.career.famous.fragment.LectureIntroduceFragment
import com.allalix.hfs.sy.contract.LectureDetailContract
import com.allalix.hfs.sy.presenter.LectureDetailPresenter
import com.allalix.yxrequest.career.famous.entity.CoursePackDetail

/**
 * A famous-teacher lecture course: its directory (try or buy each section, play) and its
 * introduction.
 */
@Route(path = "/career/famous/activity/LectureCourseDetailActivity")
class LectureCourseDetailActivity : SimpleQueryActivity(), LectureDetailContract.View {

    private var detail: CoursePackDetail? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageTitle(intent.getStringExtra("key_subject_name") ?: "课程详情")
        useContainerAndList()
        LectureDetailPresenter(this).getLectureDetail(intent.getStringExtra("key_course_id") ?: "",
                intent.getBooleanExtra("key_use_v3", false))
    }

    override fun showCoursePackDetail(coursePackDetail: CoursePackDetail) {
        // The subject name from the intent replaces whatever the server sent, and may be null.
        coursePackDetail.subject = intent.getStringExtra("key_subject_name")
        detail = coursePackDetail
        showRows(listOf("课程目录", "课程介绍"))
        onRowClick(0)
    }

    override fun onRowClick(position: Int) {
        // A row tapped before the detail has loaded does nothing.
        val detail = detail ?: return
        showFragment(if (position == 0) {
            // The directory gets the same v3 flag used for the load, and an empty callback.
            LectureDirectoryFragment.newInstance(detail, intent.getBooleanExtra("key_use_v3", false)) { }
        } else {
            LectureIntroduceFragment.newInstance(detail)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every attached fragment receives every result whatever its request code, so each
        // fragment must ignore codes it did not start.
        supportFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }
}
