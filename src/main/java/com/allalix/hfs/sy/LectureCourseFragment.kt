/*
 * Shows a paged list of lecture course packs from a search, with pull-to-refresh and load-more.
 * The search settings come in as fragment arguments, written by newInstance/withArguments and read
 * back in onActivityCreated, which then asks the presenter for page 1. The presenter replies
 * through showLectures with the page number it loaded: page 1 replaces the list, and any other
 * page is appended. After each full page the `page` counter moves to the next page. The `useV3`
 * flag picks which presenter search method is called. The grade, subject, type and version filters
 * are sent only when `fromHome` is true; otherwise they go as null.
 */
package com.allalix.hfs.sy

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.allalix.hfs.R
import com.allalix.hfs.sy.contract.LectureSearchView
import com.allalix.hfs.sy.presenter.LectureSearchPresenter
import com.allalix.hfs.utils.UmengEvent
import com.allalix.utils.ListUtils
import com.allalix.utils.ToastUtils
import com.allalix.yxrequest.career.famous.entity.CoursePackDetail
import com.allalix.yxrequest.career.famous.entity.SearchResult
import kotlinx.android.synthetic.main.fragment_lecture_course.*

class LectureCourseFragment : BaseCourseFragment(), LectureSearchView {
    // Assigned in onActivityCreated. Calling reloadCourses before that throws
    // UninitializedPropertyAccessException.
    private lateinit var presenter: LectureSearchPresenter
    // Decides whether the four numeric filters are sent to the presenter or replaced by null.
    private var fromHome = false
    private var grade = 0
    private var subject = 0
    private var type = 0
    private var version = 0
    private var useV3 = false
    private var keyword = ""
    private var subjectName = ""
    private var lastVersion = ""
    // Never reassigned in this class, so every request sends 1.
    private var order = 1

    private val pageSize = 20
    // The next page that load-more asks for. showLectures resets it to 1 on a first page and adds
    // one after each full page. For example, page 1 with 20 items makes it 2; page 2 with 20 items
    // makes it 3; page 3 with 7 items leaves it at 3 and turns load-more off.
    private var page = 1

    override fun getLayoutId(): Int {
        return R.layout.fragment_lecture_course
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no arguments, every field keeps its default and the search runs with an empty
        // keyword.
        arguments?.apply {
            fromHome = getBoolean(KEY_IS_FROM_HOME)
            keyword = getString(KEY_KEYWORD, "")
            grade = getInt(KEY_GRADE)
            subject = getInt(KEY_SUBJECT)
            subjectName = getString(KEY_SUBJECT_NAME, "")
            type = getInt(KEY_TYPE)
            version = getInt(KEY_VERSION)
            // getString without a default can return null, so null is mapped to an empty string
            // here.
            lastVersion = getString(KEY_LAST_VERSION) ?: ""
            useV3 = getBoolean(KEY_UDE_V3)
        }
        initList()
        presenter = LectureSearchPresenter(this)
        // First load always asks for page 1, the same request onRefresh sends.
        if (useV3) {
            presenter.searchLectureV3(
                    timestamp = System.currentTimeMillis().toString(),
                    keyword = keyword,
                    grade = if (fromHome) grade else null,
                    subject = if (fromHome) subject else null,
                    type = if (fromHome) type else null,
                    version = if (fromHome) version else null,
                    order = order, page = 1, pageSize = pageSize, lastVersion = lastVersion)
        } else {
            presenter.searchLecture(
                    System.currentTimeMillis().toString(),
                    keyword,
                    if (fromHome) grade else null,
                    if (fromHome) subject else null,
                    if (fromHome) type else null,
                    if (fromHome) version else null, order, 1, pageSize, lastVersion)
        }
    }


    private fun initList() {
        courseAdapter = LectureCourseAdapter()
        // getItem returns an untyped item, so only CoursePackDetail rows open a detail screen.
        courseAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position)
            if (item is CoursePackDetail) {
                with(item) {
                    UmengEvent.onEvent(context, "course_kczy_kc_click")
                    // Passes the course id plus this fragment's useV3 and subjectName, so the
                    // detail screen uses the same API variant.
                    ARouter.getInstance().build("/career/famous/activity/LectureCourseDetailActivity")
                            .withString("key_course_id", _id)
                            .withBoolean("key_use_v3", useV3)
                            .withString("key_subject_name", subjectName)
                            .navigation()
                }
            }
        }
        recyclerView.adapter = courseAdapter
        swipeRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // loads the next page
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Uses the `page` field that showLectures moved forward after the last full page.
                if (useV3) {
                    presenter.searchLectureV3(
                            timestamp = System.currentTimeMillis().toString(),
                            keyword = keyword,
                            grade = if (fromHome) grade else null,
                            subject = if (fromHome) subject else null,
                            type = if (fromHome) type else null,
                            version = if (fromHome) version else null,
                            order = order, page = page, pageSize = pageSize, lastVersion = lastVersion)
                } else {
                    presenter.searchLecture(
                            System.currentTimeMillis().toString(),
                            keyword,
                            if (fromHome) grade else null,
                            if (fromHome) subject else null,
                            if (fromHome) type else null,
                            if (fromHome) version else null,
                            order, page, pageSize, lastVersion)
                }
            }

            // reloads the first page
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Always asks for page 1; showLectures resets the counter when that page arrives.
                if (useV3) {
                    presenter.searchLectureV3(
                            timestamp = System.currentTimeMillis().toString(),
                            keyword = keyword,
                            grade = if (fromHome) grade else null,
                            subject = if (fromHome) subject else null,
                            type = if (fromHome) type else null,
                            version = if (fromHome) version else null,
                            order = order, page = 1, pageSize = pageSize, lastVersion = lastVersion)
                } else {
                    presenter.searchLecture(
                            System.currentTimeMillis().toString(),
                            keyword,
                            if (fromHome) grade else null,
                            if (fromHome) subject else null,
                            if (fromHome) type else null,
                            if (fromHome) version else null,
                            order, 1, pageSize, lastVersion)
                }
            }
        })
    }

    // Left empty; only lecture lists are shown by this fragment.
    override fun showSearchResult(result: SearchResult) {

    }

    override fun showEmptyView() {
        // The safe call skips the change when the synthetic view lookup returns null.
        empty?.visibility = View.VISIBLE
    }

    // Called by the presenter with the page it loaded. The result decides whether the list is
    // replaced or appended and whether load-more stays on.
    override fun showLectures(pageNum: Int, result: List<CoursePackDetail>) {
        var newData = result
        // The synthetic view is null once the view is gone, so late replies are dropped.
        if (swipeRefreshLayout == null) {
            return
        }
        // A first-page reply comes from the initial load, a refresh or reloadCourses.
        if (pageNum == 1) {
            swipeRefreshLayout.finishRefresh()
            page = 1
            if (!ListUtils.isEmpty(result)) {
                courseAdapter.setNewData(newData)
                // Only a full page of pageSize items suggests more data; a shorter page ends
                // paging.
                if (newData.size == pageSize) {
                    page++
                    swipeRefreshLayout.setEnableLoadMore(true)
                } else {
                    swipeRefreshLayout.setEnableLoadMore(false)
                }
                empty.visibility = View.GONE

            } else {
                // An empty first page clears nothing in the adapter but shows the empty view.
                swipeRefreshLayout.setEnableLoadMore(false)
                empty.visibility = View.VISIBLE
            }
        } else {
            // Any other page number is treated as a load-more reply and appended.
            swipeRefreshLayout.finishLoadMore()
            empty.visibility = View.GONE
            if (!ListUtils.isEmpty(result)) {
                courseAdapter.addData(newData)
                if (newData.size == pageSize) {
                    page++
                    swipeRefreshLayout.setEnableLoadMore(true)
                } else {
                    swipeRefreshLayout.setEnableLoadMore(false)
                }
            } else {
                // Shows a "no more" toast and stops further load-more when a later page comes back
                // empty.
                ToastUtils.show(getHostContext(), "没有更多了")
                swipeRefreshLayout.setEnableLoadMore(false)
            }
        }
    }

    // Only delegates to the base class.
    override fun onDestroyView() {
        super.onDestroyView()
    }


    // Stores the new filters and lastVersion so that later refresh and load-more requests use
    // them. It then requests page 1 with an empty keyword. The parameters shadow the fields, but
    // they hold the same values. As with every other request, the filters are sent only when
    // fromHome is true.
    fun reloadCourses(lastVersion: String, grade: Int,
                      subject: Int, type: Int, version: Int) {
        this.grade = grade
        this.subject = subject
        this.type = type
        this.version = version
        this.lastVersion = lastVersion
        if (useV3) {
            presenter.searchLectureV3(
                    timestamp = System.currentTimeMillis().toString(),
                    keyword = "",
                    grade = if (fromHome) grade else null,
                    subject = if (fromHome) subject else null,
                    type = if (fromHome) type else null,
                    version = if (fromHome) version else null,
                    order = order, page = 1, pageSize = pageSize, lastVersion = this.lastVersion)
        } else {
            presenter.searchLecture(
                    System.currentTimeMillis().toString(),
                    "",
                    if (fromHome) grade else null,
                    if (fromHome) subject else null,
                    if (fromHome) type else null,
                    if (fromHome) version else null,
                    order, 1, pageSize, this.lastVersion)
        }
    }

    override fun showVideoUrl(url: String) {

    }


    // Argument keys shared by withArguments, which writes them, and onActivityCreated, which reads
    // them.
    companion object {
        private const val KEY_IS_FROM_HOME = "key_is_from_home"
        private const val KEY_KEYWORD = "key_keyword"
        private const val KEY_GRADE = "key_grade"
        private const val KEY_SUBJECT = "key_subject"
        private const val KEY_TYPE = "key_type"
        private const val KEY_VERSION = "key_version"
        private const val KEY_LAST_VERSION = "key_last_version"
        private const val KEY_UDE_V3 = "key_ude_v3"
        private const val KEY_SUBJECT_NAME = "KEY_SUBJECT_NAME"

        /**
         * @return Fragment实例
         */
        fun newInstance(fromHome: Boolean = false,
                        keyword: String?,
                        grade: Int,
                        subject: Int,
                        type: Int,
                        version: Int,
                        lastVersion: String? = "",
                        useV3: Boolean = false,
                        subjectName: String = ""
        ): LectureCourseFragment {
            // Builds a new fragment and fills its arguments through withArguments.
            return LectureCourseFragment().withArguments(
                    fromHome, keyword, grade, subject, type, version, lastVersion, useV3,subjectName
            )
        }
    }

    // Writes every setting into a fresh Bundle, replaces this fragment's arguments and returns the
    // same instance for chaining. A null keyword is stored as null and later read back as ""
    // through getString's default.
    fun withArguments(
            isFromHome: Boolean = false,
            keyword: String?,
            grade: Int,
            subject: Int,
            type: Int,
            version: Int,
            lastVersion: String? = "",
            useV3: Boolean = false,
            subjectName: String = ""
    ): LectureCourseFragment {
        val args = Bundle()
        args.putBoolean(KEY_IS_FROM_HOME, isFromHome)
        args.putString(KEY_KEYWORD, keyword)
        args.putInt(KEY_GRADE, grade)
        args.putInt(KEY_SUBJECT, subject)
        args.putInt(KEY_TYPE, type)
        args.putInt(KEY_VERSION, version)
        // A null lastVersion is stored as an empty string, matching what onActivityCreated falls
        // back to.
        args.putString(KEY_LAST_VERSION, lastVersion ?: "")
        args.putBoolean(KEY_UDE_V3, useV3)
        args.putString(KEY_SUBJECT_NAME, subjectName)
        arguments = args
        return this
    }
}
