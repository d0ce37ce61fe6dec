/*
 * Lists the courses held in the course-video map of UserInfoSPCache. The list is rebuilt on every
 * onResume, so entries saved elsewhere show up when the screen returns. onViewCreated binds
 * recyclerView before onActivityCreated attaches the adapter. The adapter's empty view carries a
 * button that runs the callback given to setToStudy, and tapping an item opens the course detail
 * route with that item's own subject.
 */
package com.allalix.hfs.sy

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.allalix.hfs.R
import com.allalix.hfs.preference.UserInfoSPCache
import com.allalix.yxrequest.career.famous.entity.CoursePackDetail

class LookCourseRecorderFragment : BaseCourseFragment() {

    private lateinit var recyclerView: RecyclerView
    /**
     * No-op until setToStudy replaces it, which is read when the empty view's button is tapped.
     */
    private var toStudyAction: () -> Unit = {}
    override fun getLayoutId(): Int {
        return R.layout.fragment_course_recorder
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        courseAdapter = LectureCourseAdapter()
        courseAdapter.emptyView = LayoutInflater.from(activity).inflate(R.layout
                .no_data_adapter_view, null, false).apply {
            findViewById<View>(R.id.toStudent).setOnClickListener {
                toStudyAction()
            }
        }
        courseAdapter.setOnItemClickListener { _, _, position ->
            val item = courseAdapter.getItem(position)
            item?.apply {
                ARouter.getInstance()
                        .build("/career/famous/activity/LectureCourseDetailActivity")
                        .withString("key_course_id", this._id)
                        .withBoolean("key_use_v3", true)
                        .withString("key_subject_name", subject)
                        .navigation()
            }
        }
        recyclerView.adapter = courseAdapter
    }


    override fun onResume() {
        super.onResume()
        var data = arrayListOf<CoursePackDetail>()
        // A null map gives an empty list and so the empty view; rows follow the map's value order.
        data.addAll((UserInfoSPCache.getCourseVideos() ?: hashMapOf()).values)
        courseAdapter.setNewData(data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recyclerView)
    }

    fun setToStudy(toStudy: () -> Unit) {
        toStudyAction = toStudy
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
