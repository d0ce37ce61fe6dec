/*
 * Lists colleges page by page from CollegeLibraryPresenter. Every search, filter change or more
 * tap goes through load, which sends the keyword, the filters kept in fields and a page number.
 * showCollegeInfo then replaces or extends the list, depending on that page. Filters come from
 * ScreenOptionsFragment in the drawer through onSureClick. Tapping a college that has a site
 * address opens it in WebViewActivity.
 */
package com.allalix.career.voluntaryfill.activity

import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.DrawerLayout
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.allalix.career.R
import com.allalix.career.voluntaryfill.contract.CollegeLibraryView
import com.allalix.career.voluntaryfill.fragment.ScreenOptionsFragment
import com.allalix.career.voluntaryfill.presenter.CollegeLibraryPresenter
import com.allalix.hfs.base.BaseActivity
import com.allalix.hfs.h5.WebViewActivity
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.yxrequest.career.voluntaryfilling.entity.College
import com.allalix.yxrequest.career.voluntaryfilling.entity.CollegeInfo
import com.allalix.yxrequest.career.voluntaryfilling.entity.ScreenOption

/**
 * 院校库: colleges by name, filtered by province, level, type, attach and special tags in the
 * side drawer (ScreenOptionsFragment).
 */
class CollegeLibraryActivity : BaseActivity(), CollegeLibraryView, ScreenOptionsFragment.OnClickSureListener {

    private lateinit var presenter: CollegeLibraryPresenter
    private lateinit var drawer: DrawerLayout
    private lateinit var keywordEt: EditText
    private lateinit var listView: ListView
    private lateinit var emptyView: TextView
    /**
     * All colleges loaded so far, in row order, so a row position indexes this list directly.
     */
    private val colleges = ArrayList<College>()
    /**
     * The filter values stay empty until the drawer's confirm button sets them.
     */
    private var level = ""
    private var provinceId = ""
    private var type = ""
    private var attach = ""
    private var attribute = ""
    /**
     * The page last requested; showCollegeInfo reads it to decide whether to clear the list.
     */
    private var page = 1
    /**
     * The keyword of the last request, compared on every load to detect a new search.
     */
    private var lastKeyword = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cal_activity_college_library)
        drawer = findViewById(R.id.drawerLayout)
        keywordEt = findViewById(R.id.etKeyword)
        listView = findViewById(R.id.lvCollege)
        emptyView = findViewById(R.id.tvEmpty)
        findViewById<View>(R.id.tvBack).setOnClickListener { finish() }
        findViewById<View>(R.id.tvSearch).setOnClickListener { load(1) }
        findViewById<View>(R.id.tvScreen).setOnClickListener { drawer.openDrawer(findViewById<View>(R.id.screenFl)) }
        // Asks for the next page. If the keyword was edited meanwhile, load turns this into a
        // fresh first page.
        findViewById<View>(R.id.tvMore).setOnClickListener { load(page + 1) }
        listView.setOnItemClickListener { _, _, position, _ ->
            val url = colleges.getOrNull(position)?.site_url
            // Colleges without a site address do nothing on tap.
            if (!url.isNullOrEmpty()) startActivity(Intent(this, WebViewActivity::class.java).putExtra("url", url))
        }
        // The filter fragment lives in the drawer. State loss is allowed, so the commit does not
        // throw if the state was already saved.
        supportFragmentManager.beginTransaction().replace(R.id.screenFl, ScreenOptionsFragment()).commitAllowingStateLoss()
        presenter = CollegeLibraryPresenter(this)
        load(1)
    }

    private fun load(page: Int) {
        val keyword = keywordEt.text.toString().trim()
        // A changed keyword always restarts at page 1. For example, with page 3 shown and a new
        // keyword, a more tap calls load(4) but requests page 1.
        this.page = if (keyword == lastKeyword) page else 1
        lastKeyword = keyword
        // The page field is set before the answer arrives, so showCollegeInfo sees the page it is
        // answering.
        presenter.loadUniversities(level, keyword, provinceId, type, attach, attribute, this.page)
    }

    override fun onSureClick(provinceIds: String, levelIds: String, typeIds: String, attachIds: String, specialIds: ArrayList<String>) {
        provinceId = provinceIds
        level = levelIds
        type = typeIds
        attach = attachIds
        // Special tags are joined with commas, so [a, b] becomes a,b; the other filters already
        // arrive as strings.
        attribute = specialIds.joinToString(",")
        // A new filter always starts from page 1, which clears the old rows.
        load(1)
    }

    /**
     * This page does not use the filter options.
     */
    override fun showScreenOptions(result: YxHttpResult<ScreenOption>) {}

    override fun showCollegeInfo(result: YxHttpResult<CollegeInfo>) {
        // Page 1 replaces the rows; later pages append to them.
        if (page == 1) colleges.clear()
        colleges.addAll(result.data?.list ?: emptyList())
        // The adapter is rebuilt from the whole list on each answer.
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, colleges.map {
            "${it.name}（${it.province}）\n${it.type}  ${if (it.is_985) "985 " else ""}${if (it.is_211) "211 " else ""}${if (it.is_double_top) "双一流" else ""}"
        })
        emptyView.visibility = if (colleges.isEmpty()) View.VISIBLE else View.GONE
        // An empty later page rolls the counter back, so the next more tap asks for that page
        // again. For example: page 2 is shown, load(3) comes back empty, and page returns to 2.
        if (!result.haveData() && page > 1) page--
    }
}
