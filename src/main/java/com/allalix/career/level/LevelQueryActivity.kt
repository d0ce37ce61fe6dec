/*
 * Shows the one-score-one-band table: the presenter supplies options keyed by year with a category
 * list per year, and showLevelOptions turns them into year and category choices. These choices
 * keep year, category and categoryName consistent with each other. query sends the current picks,
 * an optional score and the page to the presenter. showLevelResult either appends the page of
 * bands or, when a score matched one band, shows that band alone. setLoading lets the presenter
 * step the page counter back on a load-more.
 */
package com.allalix.career.level

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import com.alibaba.android.arouter.facade.annotation.Route
import com.allalix.career.base.SimpleQueryActivity
import com.allalix.yxrequest.career.level.LevelForm
import com.allalix.yxrequest.career.level.LevelOptions
import com.allalix.yxrequest.career.level.LevelQueryResult

/**
 * 分数位次转化 (一分一段): for a year and category lists each score band with its count and rank.
 */
@Route(path = "/career/level/LevelQueryActivity")
class LevelQueryActivity : SimpleQueryActivity(), LevelContract.LevelView {

    companion object {
        fun toActivity(context: Context?) {
            context ?: return
            context.startActivity(Intent(context, LevelQueryActivity::class.java))
        }
    }

    private lateinit var presenter: LevelContract.LevelPresent
    /**
     * Holds the picked year's key as text and stays empty until a year is chosen.
     */
    private var year = ""
    private var category = ""
    /**
     * Holds the picked category's name, which is kept so that a later year change can find the
     * category with the same name in that year's list.
     */
    private var categoryName = ""
    private var page = 1
    private val rows = ArrayList<LevelForm>()
    private var scoreEt: EditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageTitle("分数位次转化")
        presenter = LevelPresenter(this)
        presenter.loadLevelOptions()
    }

    override fun showLevelOptions(levelOptions: LevelOptions) {
        dismissProgress()
        clearOptions()
        val years = levelOptions.options.keys.map { it.toString() }
        addChoice("年份", years) { _, y ->
            year = y
            // The option keys are Ints, so the chosen label is converted back to an Int. The
            // category with the same name is kept when that year has it, otherwise the year's
            // first category is used, otherwise the category becomes empty.
            val categories = levelOptions.options[y.toInt()] ?: arrayListOf()
            category = (categories.firstOrNull { it.name == categoryName } ?: categories.firstOrNull())?.id?.toString() ?: ""
        }
        // The category labels come from the first year in the map. Later picks are resolved
        // against the chosen year's own list.
        val categories = levelOptions.options.values.firstOrNull() ?: arrayListOf()
        addChoice("科类", categories.map { it.name }) { index, _ ->
            categoryName = categories[index].name
            // While no year is picked, toIntOrNull returns null, so the first year's list is used.
            val current = year.toIntOrNull()?.let { levelOptions.options[it] } ?: categories
            category = (current.firstOrNull { it.name == categoryName } ?: categories[index]).id.toString()
        }
        scoreEt = addInput("请输入你的分数")
        setQueryButton("查询") { query(false) }
    }

    private fun query(loadMore: Boolean) {
        // A fresh query restarts at page 1. A load-more moves to the next page.
        page = if (loadMore) page + 1 else 1
        // with a score only the band holding it comes back, its rank worked out within the band
        val score = scoreEt?.text?.toString()?.trim()
        presenter.queryLevelScore(loadMore, false, year, category, if (score.isNullOrEmpty()) null else score, null, page)
    }

    override fun setLoading(loadMore: Boolean) {
        // On a load-more, this undoes the increment made in query, so the next query(true)
        // requests the same page again.
        if (loadMore && page > 1) page--
    }

    override fun showLevelResult(isLoadMore: Boolean, isMajorLevel: Boolean, levelQueryResult: LevelQueryResult) {
        // A fresh result replaces the rows, and a load-more result appends to them.
        if (!isLoadMore) rows.clear()
        rows.addAll(levelQueryResult.list)
        val score = scoreEt?.text?.toString()?.trim()
        // When a score was entered and exactly one band came back, a two-line summary of that band
        // is shown and load-more is turned off.
        if (!score.isNullOrEmpty() && rows.size == 1) {
            val band = rows[0]
            showRows(listOf("分数 $score  位次 ${band.rank}", "本段 ${band.minScore}-${band.maxScore}分  人数 ${band.count}  位次 ${band.rankArea}"))
            setLoadMore(null)
            return
        }
        // Falls back to rank when rankArea is empty.
        showRows(rows.map { "分数 ${it.minScore}-${it.maxScore}  人数 ${it.count}  位次 ${it.rankArea.ifEmpty { it.rank }}" })
        setLoadMore(if (levelQueryResult.pageNum < levelQueryResult.pageTotal) ({ query(true) }) else null)
    }
}
