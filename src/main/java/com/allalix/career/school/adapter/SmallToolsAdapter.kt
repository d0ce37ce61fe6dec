/*
 * Binds tool entries into list rows. A row's tip and button text depend on whether the tool
 * already has results, and taps on the button go to the adapter's child-click listener.
 */
package com.allalix.career.school.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.allalix.career.R
import com.allalix.utils.DateUtils
import com.allalix.utils.GlideUtil
import com.allalix.utils.ListUtils
import com.allalix.yxrequest.career.school.entity.Tool

class SmallToolsAdapter : BaseQuickAdapter<Tool, BaseViewHolder>(
        R.layout.item_small_tools) {

    override fun convert(helper: BaseViewHolder, item: Tool) {
        // There is no divider above the first row; every later row shows it.
        if (helper.adapterPosition == 0) {
            helper.setGone(R.id.line, false)
        } else {
            helper.setVisible(R.id.line, true)
        }
        GlideUtil.loadRoundCornerImage(mContext, item.icon, 4f, 15,
                R.drawable.bg_score_video_default, helper.getView(R.id.ivCover))

        var result = item.result
        // With no results, the row offers to start the tool and shows its caption. Otherwise it
        // shows the creation time of the first result and offers to view the report.
        if (ListUtils.isEmpty(result)) {
            helper.setText(R.id.tvNowOpen, "立即开启")
            helper.setText(R.id.tvTip, item.caption)
        } else {
            val createTime = result[0].createTime
            helper.setText(R.id.tvTip, "生成时间：${DateUtils.formatDate(createTime)}")
            helper.setText(R.id.tvNowOpen, "查看报告")
        }
        helper.setText(R.id.tvShortTitle, item.name)

        helper.addOnClickListener(R.id.tvNowOpen)
    }
}
