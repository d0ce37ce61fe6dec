/*
 * Shows a paged list of lecture courses for one grade, subject and type, loaded through a
 * LectureSearchPresenter that reports back through showLectures. Settings are packed into a Bundle
 * by withParams, usually via newInstance. They are read back in onActivityCreated, which sets up
 * the list and the version label and then runs the first search. searchCourses requests page 1 on
 * refresh or the stored pageIndex on load-more. showLectures replaces or appends rows and advances
 * pageIndex only when a full page of pageSize items arrived.
 */
package com.allalix.hfs.sy

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.allalix.hfs.R
import com.allalix.hfs.preference.StudentInfoSPCache
import com.allalix.hfs.sy.contract.LectureSearchView
import com.allalix.hfs.sy.presenter.LectureSearchPresenter
import com.allalix.hfs.utils.UmengEvent
import com.allalix.utils.ListUtils
import com.allalix.utils.ToastUtils
import com.allalix.utils.extensions.onClick
import com.allalix.yxrequest.career.famous.entity.CoursePackDetail
import com.allalix.yxrequest.career.famous.entity.SearchResult
import com.allalix.yxrequest.career.famous.entity.Subjects
import com.allalix.yxrequest.career.famous.entity.Types
import kotlinx.android.synthetic.main.fragment_lecture_course.*

class LectureCourseFragmentV2 : BaseCourseFragment(), LectureSearchView {
    private var presenter: LectureSearchPresenter? = null
    private var grade: Int = 0
    private var subject: Int = 0
    private var type: Int = 0
    private var keyword: String = ""
    // Version the current list was loaded with; it is shown in tvVersion, compared in
    // refreshVersion, and sent to the presenter.
    private var lastVersion: String = ""
    private var mode = 1
    private var gradeName: String = ""
    private val pageSize = 20
    // Next page to request on load-more; it is set to 2 after a full first page and incremented
    // after each further full page.
    private var pageIndex = 1
    private var subjectName: String = ""
    override fun getLayoutId(): Int {
        return R.layout.fragment_lecture_course
    }

    private fun setupList() {
        courseAdapter = LectureCourseAdapter()
        // Opens the course detail route with the course id and this fragment's subjectName; items
        // that are not a CoursePackDetail do nothing.
        courseAdapter.setOnItemClickListener { adapter, view, position ->
            val coursePackDetail = adapter.getItem(position) as? CoursePackDetail
            coursePackDetail?.apply {
                UmengEvent.onEvent(context, "course_kczy_kc_click")
                ARouter.getInstance()
                        .build("/career/famous/activity/LectureCourseDetailActivity")
                        .withString("key_course_id", this._id)
                        .withBoolean("key_use_v3", true)
                        .withString("key_subject_name", subjectName)
                        .navigation()
            }
        }
        recyclerView.adapter = courseAdapter
        // Pull-to-refresh restarts from page 1, while load-more requests the stored pageIndex.
        swipeRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                searchCourses(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                searchCourses()
            }

        })
    }

    override fun refreshVersion() {
        super.refreshVersion()
        val version = StudentInfoSPCache.getLectureVersion(subjectName)
        // Reloads only when the cached version is non-empty and differs from lastVersion, so an
        // unchanged version keeps the list as is. Example: lastVersion "A" and cache "B" sets
        // lastVersion to "B" and reloads page 1.
        if (version != null && version.isNotEmpty() && lastVersion != version) {
            lastVersion = version
            searchCourses()
        }
    }

    private fun searchCourses(isRefresh: Boolean = true) {
        // Creates the presenter if none exists yet, so a search issued before onActivityCreated
        // assigns it still has one.
        if (presenter == null) {
            presenter = LectureSearchPresenter(this)
        }
        presenter?.apply {
            // The page is 1 on refresh and pageIndex otherwise; the keyword field goes in the
            // fourth position, and lastVersion is passed through the named parameter keyword.
            searchLecture(gradeName, subjectName, System.currentTimeMillis().toString(), keyword, grade
                    , subject, type, 0, pageSize, if (isRefresh) 1 else pageIndex, mode,
                    keyword = lastVersion)
        }
        // The label text changes only on refresh, but its visibility is recomputed on every call
        // and is hidden while lastVersion is empty.
        if (isRefresh) {
            tvVersion.text = "当前版本：$lastVersion"
        }
        tvVersion.visibility = if (TextUtils.isEmpty(lastVersion)) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    override fun showSearchResult(result: SearchResult) {

    }

    override fun showVideoUrl(url: String) {

    }

    // pageIndex here is the page that was requested, and 1 means a fresh load; it returns early
    // once the layout's views are gone.
    override fun showLectures(pageIndex: Int, result: List<CoursePackDetail>) {
        if (swipeRefreshLayout == null) {
            return
        }
        if (pageIndex == 1) {
            this.swipeRefreshLayout.finishRefresh()
            if (!ListUtils.isEmpty(result)) {
                this.courseAdapter.setNewData(result)
                // A full page means more may exist. With pageSize 20, a first page of 20 items
                // makes the next load-more ask for page 2; with 15 items, load-more is turned off.
                if (result.size == pageSize) {
                    this.pageIndex = 2
                    this.swipeRefreshLayout.setEnableLoadMore(true)
                } else {
                    this.swipeRefreshLayout.setEnableLoadMore(false)
                }
                empty.visibility = View.GONE
            } else {
                this.swipeRefreshLayout.setEnableLoadMore(false)
                empty.visibility = View.VISIBLE
            }
        } else {
            // Later pages are appended. A partial page leaves pageIndex unchanged and stops
            // load-more, and an empty page also shows a toast.
            swipeRefreshLayout.finishLoadMore()
            empty.visibility = View.GONE
            if (!ListUtils.isEmpty(result)) {
                this.courseAdapter.addData(result)
                if (result.size == pageSize) {
                    this.pageIndex++
                    this.swipeRefreshLayout.setEnableLoadMore(true)
                } else {
                    this.swipeRefreshLayout.setEnableLoadMore(false)

                }
            } else {
                ToastUtils.show(getHostContext(), "没有更多了")
                this.swipeRefreshLayout.setEnableLoadMore(false)
            }
        }
    }

    override fun showEmptyView() {
        empty?.visibility = View.VISIBLE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Missing keys fall back to empty strings and 0, and a stored null string also reads as
        // empty.
        arguments?.apply {
            gradeName = getString(KEY_GRADE_NAME, "")
            keyword = getString(KEY_KEYWORD, "")
            grade = getInt(KEY_GRADE)
            subject = getInt(KEY_SUBJECT)
            subjectName = getString(KEY_SUBJECT_NAME, "")
            type = getInt(KEY_TYPE)
            lastVersion = getString(KEY_LAST_VERSION) ?: ""
        }
        setupList()
        tvVersion.text = "当前版本：$lastVersion"
        // Resolves the settings route to its Activity class through LogisticsCenter.completion so
        // it can be started with startActivityForResult and REQUEST_CODE_SETTING, passing this
        // subject.
        tvVersion.onClick {
            startActivityForResult(Intent(activity,
                    ARouter.getInstance().build("/user/activity/RGVSettingActivity").apply {
                        LogisticsCenter.completion(this)
                    }.destination)
                    .apply {
                        putExtra("key_course_subject", subjectName)
                    }, REQUEST_CODE_SETTING)
        }

        // Runs the first page-1 load once arguments and listeners are in place.
        presenter = LectureSearchPresenter(this)
        searchCourses()
    }

    // Must run before the fragment reaches onActivityCreated, where these values are read. A null
    // gradeName or version is stored as "", while keyword is stored as given.
    fun withParams(gradeName: String? = "", keyword: String?, grade: Int, subject: Int,
                   type: Int,
                   version: String? = "", subjectName: String = ""): LectureCourseFragmentV2 {
        val arguments = Bundle()
        arguments.putString(KEY_GRADE_NAME, gradeName ?: "")
        arguments.putString(KEY_KEYWORD, keyword)
        arguments.putInt(KEY_GRADE, grade)
        arguments.putInt(KEY_SUBJECT, subject)
        arguments.putInt(KEY_TYPE, type)
        arguments.putString(KEY_LAST_VERSION, version ?: "")
        arguments.putString(KEY_SUBJECT_NAME, subjectName)
        this.arguments = arguments
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val REQUEST_CODE_SETTING = 1100
        private const val KEY_KEYWORD = "key_keyword"
        private const val KEY_GRADE = "key_grade"
        private const val KEY_GRADE_NAME = "key_grade_name"
        private const val KEY_SUBJECT = "key_subject"
        private const val KEY_TYPE = "key_type"
        private const val KEY_LAST_VERSION = "key_last_version"
        private const val KEY_SUBJECT_NAME = "KEY_SUBJECT_NAME"
        /**
         * Uses an empty keyword and takes the version from the cached lecture version for the
         * subject name.
         */
        fun newInstance(types: Types, subject: Subjects): LectureCourseFragmentV2 {
            return LectureCourseFragmentV2().withParams(types.gradeName, "", types.grade,
                    subject.subject, types.type, StudentInfoSPCache.getLectureVersion(subject
                    .subjectName), subject.subjectName ?: "")
        }
    }
}
