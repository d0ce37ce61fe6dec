/*
 * Renders the final list of chosen colleges, each with its admission year, its minimum score and a
 * numbered list of its majors below.
 */
package com.allalix.career.simulationfill.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.allalix.career.R
import com.allalix.yxrequest.career.simulationfill.entity.CollegeInfo

class SimulatedResultAdapter(private val isNewGaoKao: Boolean) :
    BaseQuickAdapter<CollegeInfo, BaseViewHolder>(R.layout.item_simulation_results) {

    override fun convert(helper: BaseViewHolder, item: CollegeInfo) {
        val position = helper.adapterPosition
        val majorsContainerLl = helper.getView<LinearLayout>(R.id.majorsLl)
        // recycled holders still carry the previous item's majors
        majorsContainerLl.removeAllViews()
        helper.getView<TextView>(R.id.minScoreTv).text =
            "${item.data_year}录取最低分：${item.min_score}"
        // Rows are lettered while the whole list has at most 26 entries: position 0 gives char 65,
        // 'A', and position 25 gives 'Z'. A 27th item switches every row to numbers starting at 1.
        helper.getView<TextView>(R.id.collegeNameTv).text =
            if (data.size <= 26) "${(65 + position).toChar()}.${if (isNewGaoKao) item.college?.name else item.enrollForward}"
            else "${position + 1}.${if (isNewGaoKao) item.college?.name else item.enrollForward}"
        // Majors are numbered from 1, and the container is hidden when the list is null or empty.
        if (!item.majors.isNullOrEmpty()) {
            var count = 0
            item.majors!!.forEach {
                val majorTv = TextView(mContext)
                majorTv.text = "${++count}.${it.name}"
                majorsContainerLl.addView(majorTv)
            }
            majorsContainerLl.visibility = View.VISIBLE
        } else {
            majorsContainerLl.visibility = View.GONE
        }
    }
}
