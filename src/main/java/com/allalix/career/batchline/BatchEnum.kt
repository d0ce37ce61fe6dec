/*
 * Fixed set of admission batches, each with its display name, its chart colour parsed once into an
 * ARGB int, and its marker drawable.
 */
package com.allalix.career.batchline

import android.graphics.Color
import com.allalix.career.R

/**
 * The admission batches drawn on the batch-line chart, each with its line colour and the marker
 * icon of the chart's pop-up.
 */
enum class BatchEnum(val batchName: String, val batchColor: Int, val markId: Int) {
    BKYP("本科一批", Color.parseColor("#FF5B5B"), R.drawable.cal_batch_mark_bkyp),
    BKEP("本科二批", Color.parseColor("#FFA33A"), R.drawable.cal_batch_mark_bkep),
    /**
     * BKPTP and ZKPTP hold several names separated by spaces in one batchName.
     */
    BKPTP("本科批 本科普通批", Color.parseColor("#3A8BFF"), R.drawable.cal_batch_mark_bkptp),
    ZKPTP("专科批 专科普通批 高职专科批", Color.parseColor("#2EC27E"), R.drawable.cal_batch_mark_zkptp),
    OTHER("其他", Color.parseColor("#9B6BFF"), R.drawable.cal_batch_mark_other)
}
