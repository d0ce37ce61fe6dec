/*
 * Shows a course pack's introduction text and its teacher list, both taken from the
 * CoursePackDetail that newInstance stores in the arguments. onActivityCreated restores that
 * detail first and then calls initContent, which needs the view inflated in onCreateView.
 */
package com.allalix.career.famous.fragment

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.allalix.career.R
import com.allalix.career.famous.adapter.IntroduceTeacherAdapter
import com.allalix.hfs.base.BaseFragment
import com.allalix.yxrequest.career.famous.entity.CoursePackDetail

class LectureIntroduceFragment : BaseFragment() {
    private lateinit var teacherAdapter: IntroduceTeacherAdapter
    private var courseDetail = CoursePackDetail()

    companion object {
        private const val COURSE_DETAIL_KEY = "key_course_detail"

        fun newInstance(courseDetail: CoursePackDetail): LectureIntroduceFragment {
            val fragment = LectureIntroduceFragment()
            val args = Bundle()
            args.putSerializable(COURSE_DETAIL_KEY, courseDetail)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Each call creates a fresh adapter and hands it the teachers list, while the text view
     * receives pack_intro as it is.
     */
    private fun initContent() {
        requireView().findViewById<TextView>(R.id.contentTv).text = courseDetail.pack_intro
        teacherAdapter = IntroduceTeacherAdapter()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = teacherAdapter
        teacherAdapter.setNewData(courseDetail.teachers)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            // newInstance always writes this key; a bundle without it would make the cast to a
            // non-null type throw.
            courseDetail = it.get(COURSE_DETAIL_KEY) as CoursePackDetail
        }
        initContent()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_lecture_introduce, container, false)
    }

}
