/*
 * Draws the radar chart's value labels through the library renderer hook. Each call sets the base
 * renderer's shared value paint to the given color and draws the text at x and y.
 */
package com.brideza.banxue.homepage

import android.annotation.SuppressLint
import android.graphics.Canvas

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.RadarChart
import com.github.mikephil.charting.renderer.RadarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

class CustomRadarChartRenderer(mChart: RadarChart, animator: ChartAnimator?, viewPortHandler: ViewPortHandler?) : RadarChartRenderer(mChart, animator, viewPortHandler) {

    private val tag = "CustomRadarChartRenderer"

    @SuppressLint("LongLogTag")
    override fun drawValue(c: Canvas?, valueText: String?, x: Float, y: Float, color: Int) {
        mValuePaint.color = color
        val message = "valueText = $valueText , color = $color"
        // The two `!!` assertions throw NullPointerException if the canvas or the text arrives
        // null.
        c!!.drawText(valueText!!, x, y, mValuePaint)
    }
}
