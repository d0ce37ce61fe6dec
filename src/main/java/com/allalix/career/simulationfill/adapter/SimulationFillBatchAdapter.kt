/*
 * Shows the admission batches as cards with their name and score, and draws the focused batch in
 * an accented style.
 */
package com.allalix.career.simulationfill.adapter

import android.support.v4.content.ContextCompat
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.allalix.career.R
import com.allalix.utils.extensions.formatFloat
import com.allalix.yxrequest.career.simulationfill.entity.Batch

/**
 * The batch list is handed straight to BaseQuickAdapter as its data.
 */
class SimulationFillBatchAdapter(batchs: List<Batch>) :
        BaseQuickAdapter<Batch, BaseViewHolder>(R.layout.item_simulation_fill_batch, batchs) {

    override fun convert(helper: BaseViewHolder, batch: Batch?) {
        val batchInfoLl = helper.getView<LinearLayout>(R.id.batchInfoLl)
        val batchNameTv = helper.getView<TextView>(R.id.batchNameTv)
        val batchScoreTv = helper.getView<TextView>(R.id.batchScoreTv)
        batchNameTv.text = batch?.name
        // The score goes through formatFloat and gets a suffix character appended.
        batchScoreTv.text = "${batch?.let { formatFloat(it.score) }}分"
        // Only focus == true selects c12 text on the c04 stroke background. False or a null batch
        // falls back to c04 text on the 40c04 stroke. Both branches set all three views, so
        // recycled cards never keep the other style.
        if (batch?.focus == true) {
            batchInfoLl.setBackgroundResource(R.drawable.bg_stroke_c04_1_corner_4)
            batchNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.c12))
            batchScoreTv.setTextColor(ContextCompat.getColor(mContext, R.color.c12))
        } else {
            batchInfoLl.setBackgroundResource(R.drawable.bg_stroke_40c04_1_corner_4)
            batchNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.c04))
            batchScoreTv.setTextColor(ContextCompat.getColor(mContext, R.color.c04))
        }
    }
}
