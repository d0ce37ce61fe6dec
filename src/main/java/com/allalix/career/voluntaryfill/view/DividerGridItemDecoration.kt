/*
 * Draws thin divider lines between the items of a RecyclerView laid out as a grid or staggered
 * grid. getItemOffsets reserves a dividerSize gap on the right and bottom of each item, and leaves
 * the gap out for items judged to be in the last column or last row. onDraw paints filled bars
 * below and to the right of every visible child. The last-row and last-column tests use only the
 * adapter position and span count. Their rules swap when a staggered grid scrolls horizontally.
 */
package com.allalix.career.voluntaryfill.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.support.v4.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.allalix.career.R
import com.allalix.utils.CommonUtils

class DividerGridItemDecoration(
        val context: Context
) : RecyclerView.ItemDecoration() {

    private val dividerSize = CommonUtils.dpToPx(0.5f)
    private val dividerColor: Int = R.color.c04
    private var paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * dividerColor is a resource id, so it is resolved to a real color once here, before any
     * drawing.
     */
    init {
        paint.color = ContextCompat.getColor(context, dividerColor)
    }

    private fun isLastColumn(parent: RecyclerView, pos: Int, spanCount: Int,
                             childCount: Int): Boolean {
        var childCount = childCount
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {

            // Position modulo span count: with 3 spans, positions 2, 5 and 8 end a row, so they
            // get no right gap.
            if ((pos + 1) % spanCount == 0) {
                return true
            }
        } else if (layoutManager is StaggeredGridLayoutManager) {
            val orientation = layoutManager.orientation
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0) {
                    // 如果是最后一列，则不需要绘制右边
                    return true
                }
            } else {
                // In a horizontal staggered grid the trailing partial group counts as the last
                // column; with 10 items and 3 spans the cutoff is 9.
                childCount = childCount - childCount % spanCount
                if (pos >= childCount)
                // 如果是最后一列，则不需要绘制右边
                    return true
            }
        }
        return false
    }

    private fun isLastRow(parent: RecyclerView, pos: Int, spanCount: Int,
                          childCount: Int): Boolean {
        var childCount = childCount
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            val remainder = childCount % spanCount
            // a full last row starts spanCount items before the end
            childCount = if (remainder == 0) childCount - spanCount else childCount - remainder
            if (pos >= childCount)
            // 如果是最后一行，则不需要绘制底部
                return true
        } else if (layoutManager is StaggeredGridLayoutManager) {
            val orientation = layoutManager.orientation
            // StaggeredGridLayoutManager 且纵向滚动
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {

                if (pos >= childCount - childCount % spanCount) {
                    return true
                }
            } else {

                if ((pos + 1) % spanCount == 0) {
                    return true
                }
            }
        }
        return false
    }


    private fun drawHorizontal(c: Canvas, parent: RecyclerView) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {

            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val dLeft = child.left - params.leftMargin
            // The bar runs dividerSize past the right margin so it also fills the corner where
            // this child's bottom and right gaps meet.
            val dRight = child.right + params.rightMargin + dividerSize
            val dTop = child.bottom + params.bottomMargin
            val dBottom = dTop + dividerSize
            c.drawRect(dLeft.toFloat(), dTop.toFloat(), dRight.toFloat(), dBottom.toFloat(),
                    paint)
        }
    }

    private fun drawVertical(c: Canvas, parent: RecyclerView) {

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val dTop = child.top - params.topMargin
            val dBottom = child.bottom + params.bottomMargin

            val dLeft = child.right + params.rightMargin
            val dRight = dLeft + dividerSize
            c.drawRect(dLeft.toFloat(), dTop.toFloat(), dRight.toFloat(), dBottom.toFloat(),
                    paint)
        }
    }

    /**
     * Uses the adapter's itemCount rather than the visible child count, because the position
     * checks need the total number of items. With no adapter the count is 0.
     */
    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
        val spanCount = getSpanCount2(parent)
        val childCount = parent.adapter?.itemCount ?: 0

        val lastRow = isLastRow(parent, itemPosition, spanCount, childCount)
        val lastColumn = isLastColumn(parent, itemPosition, spanCount, childCount)
        outRect.set(0, 0, if (lastColumn) 0 else dividerSize, if (lastRow) 0 else dividerSize)

    }

    /**
     * Runs before the children are drawn, so item views paint over any part of a bar they cover.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        drawHorizontal(c, parent)
        drawVertical(c, parent)

    }

    /**
     * Returns -1 for any other layout manager. Both position checks then return false, so every
     * item gets right and bottom gaps.
     */
    private fun getSpanCount2(parent: RecyclerView): Int {
        // 列数
        var spanCount = -1
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            spanCount = layoutManager.spanCount
        } else if (layoutManager is StaggeredGridLayoutManager) {
            spanCount = layoutManager.spanCount
        }

        return spanCount
    }
}
