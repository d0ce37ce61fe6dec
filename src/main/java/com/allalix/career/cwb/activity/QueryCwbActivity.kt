/*
 * Builds the 测冲稳保 query form and pages through its results. Use counts and level options load in
 * parallel at start. showLevelOptions builds either a subject choice (when xgkState is 1 and
 * subjects exist) or a category choice, then the score input and the query button. Batch options
 * come back through showOptions and replace any earlier batch choice. query sends the current
 * category, subjects, batch and page. showResult adds each page to items and offers load more
 * until pageTotal is reached.
 */
package com.allalix.career.cwb.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.allalix.career.base.SimpleQueryActivity
import com.allalix.career.cwb.CwbQueryPresenter
import com.allalix.career.cwb.CwbResultPresenter
import com.allalix.career.cwb.CwbResultView
import com.allalix.career.cwb.QueryCwbView
import com.allalix.yxrequest.career.UseCounts
import com.allalix.yxrequest.career.cwb.CwbResultEntity
import com.allalix.yxrequest.career.cwb.Item
import com.allalix.yxrequest.career.cwb.LevelOptions
import com.allalix.yxrequest.career.cwb.Option
import com.allalix.yxrequest.career.cwb.QprResultReq
import java.util.ArrayList

/**
 * 测冲稳保: from the category (or elective subjects), the score and the batch, lists the
 * colleges and majors to reach for, to match and to be safe with.
 */
@Route(path = "/career/cwb/activity/QueryCwbActivity")
class QueryCwbActivity : SimpleQueryActivity(), QueryCwbView, CwbResultView {

    companion object {
        fun toActivity(context: Context?) {
            context ?: return
            context.startActivity(Intent(context, QueryCwbActivity::class.java))
        }
    }

    private lateinit var queryPresenter: CwbQueryPresenter
    private lateinit var resultPresenter: CwbResultPresenter
    private lateinit var scoreEt: EditText
    private var category: String = ""
    private var subjects: String = ""
    private var batch: String = ""
    /**
     * Results of every page loaded so far; cleared when a first page arrives.
     */
    private var items = ArrayList<Item>()
    private var pageNum = 1
    /**
     * The batch choice now in optionsLayout, kept so that a new batch list replaces it instead of
     * adding a second row.
     */
    private var batchView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageTitle("测冲稳保")
        queryPresenter = CwbQueryPresenter(this)
        resultPresenter = CwbResultPresenter(this)
        queryPresenter.loadUseCounts()
        queryPresenter.loadLevelOptions()
    }

    override fun showUseCounts(useCounts: UseCounts) {
        showTip("剩余查询次数：${useCounts.rest.toInt()}/${useCounts.total.toInt()}")
    }

    override fun showLevelOptions(levelOptions: LevelOptions) {
        clearOptions()
        if (levelOptions.xgkState == 1 && levelOptions.subjects.isNotEmpty()) {
            addChoice("选科", levelOptions.subjects.map { it.zh }) { index, _ ->
                subjects = levelOptions.subjects[index].en
            }
            // In the subject branch the user does not pick a category: it is the first option of
            // the first list, or empty when there is none, and an empty one skips loading batches
            // below.
            category = levelOptions.options.values.firstOrNull()?.firstOrNull()?.id ?: ""
        } else {
            // The categories of latestYear are preferred, then the first list of any year, then
            // none.
            val categories = levelOptions.options[levelOptions.latestYear.toString()]
                    ?: levelOptions.options.values.firstOrNull() ?: arrayListOf()
            addChoice("科类", categories) { _, option ->
                if (category.isNotEmpty() && option.id != category) {
                    batch = ""
                    queryPresenter.loadQueryOptions(option.id)
                }
                category = option.id
            }
        }
        scoreEt = addInput("请输入你的分数")
        setQueryButton("查询") { query(1) }
        // Only the subject branch has set category by this point, so only it loads batches right
        // away.
        if (category.isNotEmpty()) queryPresenter.loadQueryOptions(category)
    }

    override fun showLevelError() {
        showToast("获取查询条件失败")
    }

    /** The batches of the category. */
    override fun showOptions(options: ArrayList<Option>) {
        batchView?.let { optionsLayout.removeView(it) }
        batchView = addChoice("批次", options) { _, option -> batch = option.id }
    }

    override fun showOptionsError() {
        showToast("获取批次失败")
    }

    private fun query(page: Int) {
        val score = scoreEt.text.toString().trim()
        if (score.isEmpty()) {
            showToast("请先输入分数")
            return
        }
        // pageNum is set before the response arrives, so the load-more callback asks for the page
        // after the one requested.
        pageNum = page
        resultPresenter.loadResult(QprResultReq(category = category, subjects = subjects, score = score,
                display = "1", batch = batch, pageNum = page))
    }

    override fun showResult(entity: CwbResultEntity) {
        // A page number of 1 or below starts a new list, and higher pages append; page 2 adds its
        // items after those of page 1.
        if (entity.pageNum <= 1) items.clear()
        items.addAll(entity.list)
        showTip("冲 ${entity.cTotal} · 稳 ${entity.wTotal} · 保 ${entity.bTotal}")
        showRows(items.map {
            // Types 1, 2 and 3 get the reach, match and safe prefixes, and any other value gets
            // none.
            val kind = when (it.type) { 1 -> "[冲] "; 2 -> "[稳] "; 3 -> "[保] "; else -> "" }
            "$kind${it.collegeName}  ${it.batchName}  最低分${it.minScore}  位次${it.minRank}  录取概率${it.pr}%"
        })
        // Load more is offered only while entity.pageNum < pageTotal; on the last page null is
        // passed.
        setLoadMore(if (entity.pageNum < entity.pageTotal) ({ query(pageNum + 1) }) else null)
    }

    override fun showError() {
        showRows(emptyList(), "查询失败，请稍后重试")
    }
}
