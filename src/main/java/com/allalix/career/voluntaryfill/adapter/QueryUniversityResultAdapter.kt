/*
 * Renders each UniversityInfo in an item_query_university row. The row shows the badge image
 * loaded through GlideUtil, the college name, the batch name in parentheses, a row of label chips,
 * the archive score and rank, and a major count. createLabelView builds each chip as a plain
 * TextView; flag chips share one style and the province chip uses another.
 */
package com.allalix.career.voluntaryfill.adapter

import android.support.v4.content.ContextCompat
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.allalix.career.R
import com.allalix.utils.GlideUtil
import com.allalix.utils.extensions.dp2px
import com.allalix.yxrequest.career.voluntaryfilling.entity.UniversityInfo

class QueryUniversityResultAdapter : BaseQuickAdapter<UniversityInfo, BaseViewHolder>(R.layout.item_query_university) {

    override fun convert(helper: BaseViewHolder, item: UniversityInfo) {
        GlideUtil.loadObject(mContext, item.college.badge, helper.getView(R.id.universityIv))
        helper.getView<TextView>(R.id.universityNameTv).text = item.college.name
        helper.getView<TextView>(R.id.batchTv).text = "(${item.batch_name})"
        helper.getView<LinearLayout>(R.id.universityLabelLl).apply {
            // Rows are recycled, so the chips left by the previous item are cleared first; without
            // this they would pile up on every rebind.
            removeAllViews()
            if (item.college.is_985) addView(createLabelView("985", false))
            if (item.college.is_211) addView(createLabelView("211", false))
            if (item.college.is_double_top) addView(createLabelView("双一流", false))
            if (item.college.has_gc) addView(createLabelView("研究生院", false))
            if (item.college.is_independent) addView(createLabelView("独立院校", false))
            if (item.college.is_private) addView(createLabelView("民办高校", false))
            // The province chip is always added, last, with the alternate style. For example, a
            // college with only is_985 and is_211 set ends up with three chips: 985, 211, then its
            // province.
            addView(createLabelView(item.college.province, true))
        }
        helper.getView<TextView>(R.id.archiveScoreTv).text = item.archive_score
        helper.getView<TextView>(R.id.archiveRankTv).text = item.archive_rank
        helper.getView<TextView>(R.id.majorCountTv).text = item.major.count.toString()
    }

    /**
     * When province is true the chip gets the y14 colour and background; otherwise it gets the b24
     * pair. Padding and margin are converted from dp for the device density.
     */
    private fun createLabelView(tag: String, province: Boolean): TextView {
        val textView = TextView(mContext).apply {
            text = tag
            if (province) setTextColor(ContextCompat.getColor(mContext, R.color.y14))
            else setTextColor(ContextCompat.getColor(mContext, R.color.b24))
            if (province) setBackgroundResource(R.drawable.bg_y14_corners_3dp)
            else setBackgroundResource(R.drawable.bg_b24_corners_3dp)
            val horizontalPadding = mContext.dp2px(7f)
            setPadding(horizontalPadding, 0, horizontalPadding, 0)
            // getDimensionPixelSize already returns pixels, so the size is applied in
            // COMPLEX_UNIT_PX to avoid scaling it a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.resources.getDimensionPixelSize(R.dimen.T03).toFloat())
            layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                rightMargin = mContext.dp2px(6f)
            }
        }
        return textView
    }
}
