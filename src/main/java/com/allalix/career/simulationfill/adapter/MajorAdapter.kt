/*
 * Lists a college's majors as numbered lines such as "1.[code]name" for use inside the cards of
 * BatchMajorAdapter.
 */
package com.allalix.career.simulationfill.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.allalix.career.R
import com.allalix.yxrequest.career.simulationfill.entity.MajorsBean

class MajorAdapter(majorList: List<MajorsBean>?) : BaseQuickAdapter<MajorsBean, BaseViewHolder>(R.layout.item_simulation_results_major, majorList) {
    override fun convert(helper: BaseViewHolder, item: MajorsBean?) {
        // Numbering is 1-based, so position 0 shows "1.".
        helper.getView<TextView>(R.id.indexMajorTv).text = "${helper.adapterPosition + 1}."
        val code = item?.code
        // A null, empty or blank code is shown as "暂无", e.g. code " " and name "X" give "[暂无]X".
        helper.getView<TextView>(R.id.majorNameTv).text = "[${if (code.isNullOrBlank()) "暂无" else code}]${item?.name}"
    }
}
