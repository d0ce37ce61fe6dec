/*
 * Builds and fills an MPAndroidChart line chart of batch scores across years. initChart styles the
 * chart once, and setData calls it on first use if the caller has not. setData then groups the
 * BatchDetail records by year and by name, and turns each name into one curved line whose x is the
 * year's position in the sorted year list. It also attaches a marker view that shares the year
 * groups, and refills batchNameList with the line names in order of first appearance.
 */
package com.allalix.career.batchline

import android.graphics.Color
import android.graphics.DashPathEffect
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.allalix.career.R
import com.allalix.hfs.base.BaseActivity
import com.allalix.yxrequest.career.batch.BatchDetail

class BatchLineChartHelper(val activity: BaseActivity, var batchNameList: MutableList<String> = mutableListOf()) {

    /**
     * Set only by initChart, so setData styles the chart itself on its first call when the caller
     * has not done so.
     */
    private var initialized: Boolean = false

    fun initChart(chart: LineChart) {
        chart.setDrawGridBackground(false)
        chart.setBackgroundColor(Color.TRANSPARENT)

        val des = Description()
        des.text = ""
        chart.description = des

        chart.setNoDataText("暂无数据")
        chart.setNoDataTextColor(ContextCompat.getColor(activity, R.color.r07))
        chart.setNoDataTextSize(12f)
        chart.setDrawMarkers(true)

        chart.setTouchEnabled(true)
        chart.isDragEnabled = false
        chart.setScaleEnabled(false)
        chart.setPinchZoom(false)

        val leftAxis = chart.axisLeft
        leftAxis.gridColor = ContextCompat.getColor(activity, R.color.c03)
        leftAxis.gridLineWidth = 1f
        // Starting ceiling of 600 with 100-point steps; setData raises the maximum when a parsed
        // score goes above it.
        leftAxis.axisMaximum = 600f
        leftAxis.axisMinimum = 0f
        leftAxis.removeAllLimitLines()
        leftAxis.isEnabled = true
        leftAxis.granularity = 100f
        leftAxis.setLabelCount(10, false)
        leftAxis.setDrawAxisLine(false)
        leftAxis.gridDashedLine = DashPathEffect(floatArrayOf(10f, 5f, 10f, 5f), 0f)

        val rightAxis = chart.axisRight
        rightAxis.isEnabled = false

        val xAxis = chart.xAxis
        xAxis.axisLineWidth = 1f
        xAxis.axisLineColor = ContextCompat.getColor(activity, R.color.c03)
        // The x axis counts year positions from 0, with one label per whole step.
        xAxis.axisMinimum = 0f
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawLabels(true)
        xAxis.setDrawGridLines(false)
        xAxis.textColors = intArrayOf(ContextCompat.getColor(activity, R.color.c25))
        xAxis.textSize = 11f
        xAxis.granularity = 1f
        xAxis.xOffset = 8f
        xAxis.position = XAxis.XAxisPosition.BOTTOM

        initialized = true
    }


    fun setData(chart: LineChart, batch: ArrayList<BatchDetail>, yearList: ArrayList<String>, curYear: String) {
        // Copy, so sorting does not reorder the caller's list; the formatter and the marker view
        // keep referring to this copy.
        val sorted = ArrayList<String>(yearList)
        if (!initialized) {
            initChart(chart)
        }
        chart.clear()
        // The y ceiling never falls below 600; it only grows to the largest parsed score.
        var max = 600f


        if (sorted.size > 1)
            // Years must parse as integers, or toInt throws; sorting is numeric, so the years come
            // out ascending whatever the input order.
            sorted.sortBy { it.toInt() }

        // batchMap groups records by year for the marker view, and nameMap groups them by name
        // with one line per key; both are LinkedHashMap, so keys keep the order of first
        // appearance in batch.
        val batchMap = LinkedHashMap<String, MutableList<BatchDetail>>()
        val nameMap = LinkedHashMap<String, MutableList<BatchDetail>>()

        for (detail in batch) {
            val key = detail.year.toString()
            if (batchMap.containsKey(key))
                batchMap[key]?.add(detail)
            else
                batchMap[key] = mutableListOf(detail)

            if (nameMap.containsKey(detail.name)) {
                nameMap[detail.name]?.add(detail)
            } else
                nameMap[detail.name] = mutableListOf(detail)
        }


        val lines = ArrayList<LineDataSet>()
        batchNameList.clear()
        for (name: String in nameMap.keys) {
            batchNameList.add(name)
            val values = ArrayList<Entry>()

            val list = nameMap[name].orEmpty()
            for (detail in list) {
                // Scores that are empty or contain a dash are left out of both the line and the
                // maximum; any other score must parse as a float.
                if (!TextUtils.isEmpty(detail.score) && !detail.score.contains("-")) {
                    max = if (max > detail.score.toFloat()) max else detail.score.toFloat()
                    // x is the index of the record's year in the sorted list, so a year absent
                    // from yearList gives x = -1.
                    values.add(Entry((sorted.indexOf(detail.year.toString())).toFloat(), detail.score.toFloat()))
                }
            }

            if (values.size > 1)
                // Entries of a line need ascending x, and records may arrive in any year order.
                values.sortBy { it.x }

            lines.add(createDataSet(values, name))
        }

        chart.marker = BatchLineMarkerView(activity, chart, batchMap, sorted)

        chart.data = LineData(lines)

        val xAxis = chart.xAxis
        // With three years, x runs from 0 to 3 and labels are produced for positions 0, 1 and 2,
        // while position 3 gets an empty label.
        xAxis.axisMaximum = sorted.size.toFloat()
        xAxis.setLabelCount(sorted.size, false)

        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                // Prevents indexing past the last year, such as the extra position at axisMaximum.
                if ((sorted.size - 1).toFloat() >= value)
                    return sorted[value.toInt()] + "年"
                return ""
            }
        }

        val leftAxis = chart.axisLeft
        // scores that are not a multiple of 100 get extra room above the highest value
        max = if (max % 100 != 0f) (max / 100 + 1) * 100 else max
        leftAxis.axisMaximum = max

        val legend = chart.legend
        legend.isEnabled = false

        // Highlights the current year on the first data set so the marker shows on load; if
        // curYear is not in the list, position 0 is highlighted instead.
        if (sorted.contains(curYear)) {
            chart.highlightValue(sorted.indexOf(curYear).toFloat(), 0)
        } else {
            chart.highlightValue(0f, 0)
        }

    }


    /**
     * The colour starts as OTHER and is replaced by every enum entry whose batchName contains the
     * line name, so the last match wins. Circles reuse that colour with a hole, and only a dashed
     * vertical highlight line is drawn.
     */
    private fun createDataSet(list: ArrayList<Entry>, s: String): LineDataSet {
        val set = LineDataSet(list, s)
        set.color = BatchEnum.OTHER.batchColor
        for (batch in BatchEnum.values()) {
            if (batch.batchName.contains(s))
                set.color = batch.batchColor
        }
        set.mode = LineDataSet.Mode.CUBIC_BEZIER
        set.lineWidth = 1f
        set.setDrawCircles(true)
        set.setDrawCircleHole(true)
        set.circleRadius = 3f
        set.circleHoleRadius = 2f
        set.circleColor = set.color
        set.circleHoleColor = ContextCompat.getColor(activity, R.color.c01)
        set.setDrawValues(false)
        set.setDrawFilled(false)
        set.setDrawVerticalHighlightIndicator(true)
        set.enableDashedHighlightLine(10f, 5f, 0f)
        set.setDrawHorizontalHighlightIndicator(false)
        set.highlightLineBottomOffset = 15f
        set.highlightLineWidth = 1f
        set.isHighlightEnabled = true
        set.highLightColor = ContextCompat.getColor(activity, R.color.c03)
        return set
    }
}
