/*
 * Shows the batch lines of one province and category. Options load first, and a province–category
 * pair is then preselected or picked by the user. The presenter then loads that pair's batch
 * details, which feed both the LineChart, through BatchLineChartHelper, and a list of rows sorted
 * by year. provinceId and category hold the current pick. curYear is fixed when the options arrive
 * and is passed to setData as the year to use.
 */
package com.allalix.career.batchline

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.allalix.career.base.SimpleQueryActivity
import com.allalix.hfs.HfsCommonPref
import com.allalix.yxrequest.career.batch.Batch
import com.allalix.yxrequest.career.batch.BatchInfo
import com.allalix.yxrequest.career.batch.BatchOptions
import com.github.mikephil.charting.charts.LineChart

/**
 * 批次线查询: the admission batch lines of a province and category over the years, as a chart
 * and as a list.
 */
@Route(path = "/career/batchline/BatchLineActivity")
class BatchLineActivity : SimpleQueryActivity(), BatchView {

    companion object {
        /**
         * Passed as the first argument of every options and batch-info load, here and in
         * BatchAddressActivity.
         */
        const val MARK = "1"

        fun launch(context: Context?) {
            context ?: return
            context.startActivity(Intent(context, BatchLineActivity::class.java))
        }
    }

    private lateinit var presenter: BatchPresenter
    private lateinit var chart: LineChart
    private lateinit var chartHelper: BatchLineChartHelper
    private var provinceId = ""
    private var category = ""
    private var curYear = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageTitle("批次线查询")
        useContainerAndList()
        chart = LineChart(this)
        container.addView(chart)
        chartHelper = BatchLineChartHelper(this)
        chartHelper.initChart(chart)
        presenter = BatchPresenter(this)
        presenter.loadOptions(MARK)
    }

    override fun showOptions(options: BatchOptions) {
        clearOptions()
        // one entry per province and category
        val entries: List<Batch> = options.batch.distinctBy { "${it.provinceId}-${it.category}" }
        val saved = HfsCommonPref.getBatchAddress()
        // The preselection tries the saved batch address, matched by province name, then the
        // server default's province and category, then index 0; with no saved address and no
        // matching default, the first entry is selected.
        var selected = entries.indexOfFirst { !saved.isNullOrEmpty() && it.province == saved }
        if (selected < 0) selected = entries.indexOfFirst {
            it.provinceId == options.default?.provinceId && it.category == options.default?.category
        }
        if (selected < 0) selected = 0
        // curYear is default.year when it is positive, otherwise the first gkYear key, otherwise
        // empty; a default year of 0 therefore falls back to the first key.
        curYear = (options.default?.year ?: 0L).takeIf { it > 0 }?.toString() ?: options.gkYear.keys.firstOrNull() ?: ""
        // Each pick stores provinceId and category as strings and loads the batch info for that
        // pair.
        addChoice("省份科类", entries.map { "${it.province} · ${it.categoryName}" }, selected) { index, _ ->
            provinceId = entries[index].provinceId.toString()
            category = entries[index].category.toString()
            presenter.loadBatchInfo(MARK, provinceId, category)
        }
    }

    override fun showOptionsError(msg: String) {
        showRows(emptyList(), msg.ifEmpty { "获取省份失败" })
    }

    override fun showBatchInfo(info: BatchInfo) {
        // The years keep the order in which they first appear in info.batch; when curYear is
        // empty, the largest year string is used instead.
        val years = ArrayList(info.batch.map { it.year.toString() }.distinct())
        chartHelper.setData(chart, info.batch, years, curYear.ifEmpty { years.maxOrNull() ?: "" })
        // Rows run from the newest year down and, within a year, by ascending sort.
        showRows(info.batch.sortedWith(compareByDescending<com.allalix.yxrequest.career.batch.BatchDetail> { it.year }.thenBy { it.sort })
                .map { "${it.year}  ${it.name}  ${it.score}分" })
    }

    override fun showBatchInfoError(msg: String) {
        showRows(emptyList(), msg.ifEmpty { "暂无批次线数据" })
    }
}
