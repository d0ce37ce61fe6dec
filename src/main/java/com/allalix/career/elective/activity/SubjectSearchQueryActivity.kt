/*
 * Searches majors by keyword, page by page. search reads the keyword and resets to page 1 whenever
 * the keyword has changed. It then queries the presenter with the cached location province and the
 * current calendar year. showSubjectResult appends each page to majors and turns the query button
 * into load more while pages remain, restoring plain search on the last page.
 */
package com.allalix.career.elective.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import com.allalix.career.base.SimpleQueryActivity
import com.allalix.career.elective.contract.SubjectSearchQueryView
import com.allalix.career.elective.presenter.SubjectSearchQueryPresenter
import com.allalix.hfs.preference.UserInfoSPCache
import com.allalix.yxrequest.career.elective.entity.Major
import com.allalix.yxrequest.career.elective.entity.SubjectSearchQueryEntity
import java.util.Calendar

/**
 * 选科查询: searches majors by name and shows the subject requirement of each.
 */
class SubjectSearchQueryActivity : SimpleQueryActivity(), SubjectSearchQueryView {

    companion object {
        fun start(context: Context?) {
            context ?: return
            context.startActivity(Intent(context, SubjectSearchQueryActivity::class.java))
        }
    }

    private lateinit var presenter: SubjectSearchQueryPresenter
    private lateinit var keywordEt: EditText
    private val majors = ArrayList<Major>()
    private var page = 1
    private var lastKeyword = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageTitle("选科查询")
        presenter = SubjectSearchQueryPresenter(this)
        keywordEt = addInput("请输入专业名称", false)
        setQueryButton("搜索") { search(1) }
    }

    private fun search(page: Int) {
        val keyword = keywordEt.text.toString().trim()
        if (keyword.isEmpty()) {
            showToast("请输入专业名称")
            return
        }
        // A changed keyword always starts at page 1, even from load more: editing the text and
        // tapping 加载更多 searches the new word from the top.
        this.page = if (keyword == lastKeyword) page else 1
        lastKeyword = keyword
        // A missing or non-numeric cached province is sent as 0.
        val province = UserInfoSPCache.getLocationProvince()?.toIntOrNull() ?: 0
        presenter.querySubjects(keyword, province, Calendar.getInstance().get(Calendar.YEAR), this.page)
    }

    override fun showSubjectResult(data: SubjectSearchQueryEntity) {
        // page is the page requested, so a first page clears earlier results and later pages
        // append.
        if (page == 1) majors.clear()
        majors.addAll(data.result)
        showRows(majors.map { "${it.name}  ${it.first_class_name}/${it.second_class_name}" })
        if (data.pageNum < data.totalPage) setQueryButton("加载更多") { search(page + 1) } else setQueryButton("搜索") { search(1) }
    }

    override fun showNoSubject() {
        // An empty later page keeps the rows already shown.
        if (page == 1) showRows(emptyList(), "没有找到相关专业")
    }
}
