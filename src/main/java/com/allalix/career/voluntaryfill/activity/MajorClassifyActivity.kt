/*
 * Browses majors in two levels on one row list. The first-class answer adds a level choice, and
 * picking a level shows its undergraduate or specialty first classes. Tapping a first class
 * requests its second classes, shown as a tip, and its majors, which replace the rows.
 * showingMajors records which level the rows hold, and back returns from majors to first classes
 * before leaving the page.
 */
package com.allalix.career.voluntaryfill.activity

import android.os.Bundle
import com.allalix.career.base.SimpleQueryActivity
import com.allalix.career.voluntaryfill.contract.MajorClassifyView
import com.allalix.career.voluntaryfill.contract.MajorListView
import com.allalix.career.voluntaryfill.presenter.MajorClassifyPresenter
import com.allalix.career.voluntaryfill.presenter.MajorListPresenter
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.yxrequest.career.voluntaryfilling.entity.Category
import com.allalix.yxrequest.career.voluntaryfilling.entity.MajorFirstClass
import com.allalix.yxrequest.career.voluntaryfilling.entity.MajorQuery
import com.allalix.yxrequest.career.voluntaryfilling.entity.MajorSecondClass
import com.allalix.yxrequest.career.voluntaryfilling.entity.Result

/**
 * 专业库: undergraduate or specialty (专科) first classes, then the second classes and majors of the
 * chosen one; a keyword searches all majors.
 */
class MajorClassifyActivity : SimpleQueryActivity(), MajorClassifyView, MajorListView {

    private lateinit var classifyPresenter: MajorClassifyPresenter
    private lateinit var listPresenter: MajorListPresenter
    /**
     * The whole first-class answer, kept so that switching level needs no new request.
     */
    private var firstClasses: MajorFirstClass? = null
    /**
     * 0 picks undergraduate first classes; any other value picks specialty.
     */
    private var levelIndex = 0
    /**
     * The first classes currently drawn, indexed by row position.
     */
    private var shown: List<Category> = emptyList()
    private var majors: List<Result> = emptyList()
    private var firstClass = ""
    /**
     * True while the rows show majors; row taps and back both depend on it.
     */
    private var showingMajors = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageTitle("专业库")
        classifyPresenter = MajorClassifyPresenter(this)
        listPresenter = MajorListPresenter(this)
        val keywordEt = addInput("搜索专业", false)
        setQueryButton("搜索") {
            val keyword = keywordEt.text.toString().trim()
            // A blank keyword sends nothing. A search asks for page 1 across all classes with that
            // keyword.
            if (keyword.isNotEmpty()) listPresenter.queryMajors(keyword, "", "", 1)
        }
        classifyPresenter.loadMajorClassify()
    }

    override fun showMajorFirstClass(result: YxHttpResult<MajorFirstClass>) {
        firstClasses = result.data
        // The level choice is added when first classes arrive; the picked index is stored and the
        // matching list is drawn.
        addChoice("层次", listOf("本科", "专科")) { index, _ ->
            levelIndex = index
            showFirstClasses()
        }
    }

    private fun showFirstClasses() {
        val data = firstClasses?.firstClass
        // Missing data for a level gives an empty list and the empty text.
        shown = (if (levelIndex == 0) data?.undergraduate else data?.specialty) ?: emptyList()
        showingMajors = false
        showRows(shown.map { it.name }, "暂无专业门类")
    }

    override fun onRowClick(position: Int) {
        // Rows of majors do not respond to taps here.
        if (showingMajors) return
        val category = shown.getOrNull(position) ?: return
        // The class id is kept as text for both requests.
        firstClass = category.id.toString()
        listPresenter.requestSecondClass(firstClass)
        // Both requests go out together, so the second-class tip and the major rows may arrive in
        // either order.
        listPresenter.queryMajors("", firstClass, "", 1)
    }

    override fun showMajorSecondClass(result: YxHttpResult<MajorSecondClass>) {
        // The second-class names are joined with 、 into one tip above the rows.
        showTip(result.data?.secondClass?.joinToString("、") { it.name })
    }

    override fun showMajorQuery(result: YxHttpResult<MajorQuery>) {
        // Any major answer, whether from a keyword search or a class query, switches the rows to
        // majors.
        majors = result.data?.result ?: emptyList()
        showingMajors = true
        showRows(majors.map { "${it.name}  ${it.code}\n${it.first_class_name}-${it.second_class_name}" }, "暂无专业")
    }

    override fun onBackPressed() {
        // While majors are shown, back clears the tip and returns to the first classes of the
        // current level instead of closing.
        if (showingMajors) {
            showTip(null)
            showFirstClasses()
        } else {
            super.onBackPressed()
        }
    }
}
