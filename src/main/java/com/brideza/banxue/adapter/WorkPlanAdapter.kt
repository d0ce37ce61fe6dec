/*
 * Binds each ScheduleBean into an item_work_plan row with its name and a time label. Times are
 * four-digit HHmm strings. A 0000–2359 span shows the all-day text, and any other span shows
 * formatted clock times.
 */
package com.brideza.banxue.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brideza.banxue.R
import com.allalix.yxrequest.workplan.entity.ScheduleBean

class WorkPlanAdapter : BaseQuickAdapter<ScheduleBean, BaseViewHolder>(R.layout.item_work_plan) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: ScheduleBean) {
        val planNameTv = helper.getView<TextView>(R.id.planNameTv)
        val planTimeTv = helper.getView<TextView>(R.id.planTimeTv)
        planNameTv.text = item.name
        // Both times are parsed before comparing, so a malformed start time fails either way
        if (((item.endTime?.toInt()?:0) == 2359) and ((item.startTime?.toInt()?:0) == 0)) {
            planTimeTv.text = "全天"
        } else {
            // The strings are split after two characters, so "0930" and "1800" become
            // "09:30-18:00".
            planTimeTv.text = "${item.startTime?.substring(0,2)}:${item.startTime?.substring(2)}-${item.endTime?.substring(0,2)}:${item.endTime?.substring(2)}"
        }
    }
}
