/*
 * Renders each College in an item_unversity_search_query row with its badge, name, province, a
 * level text and a row of attribute chips that createLabelView builds in code. No province chip is
 * added here, and every chip shares one colour and background.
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
import com.allalix.yxrequest.career.voluntaryfilling.entity.College

class UniversityLibraryAdapter : BaseQuickAdapter<College, BaseViewHolder>(R.layout.item_unversity_search_query) {

    override fun convert(helper: BaseViewHolder, item: College) {
        GlideUtil.loadObject(mContext, item.badge, helper.getView(R.id.universityIv))
        helper.getView<TextView>(R.id.universityNameTv).text = item.name
        helper.getView<TextView>(R.id.provinceTv).text = item.province
        // Only a level of 1 shows 本科; every other value shows 专科.
        helper.getView<TextView>(R.id.levelTv).text = if (item.level == 1) "本科" else "专科"
        helper.getView<LinearLayout>(R.id.universityLabelLl).apply {
            // Clears the chips from the recycled row before adding this college's chips. A college
            // with no flags set leaves the row empty.
            removeAllViews()
            if (item.is_985) addView(createLabelView("985"))
            if (item.is_211) addView(createLabelView("211"))
            if (item.is_double_top) addView(createLabelView("双一流"))
            if (item.has_gc) addView(createLabelView("研究生院"))
            if (item.is_independent) addView(createLabelView("独立院校"))
            if (item.is_private) addView(createLabelView("民办高校"))
        }
    }

    private fun createLabelView(tag: String): TextView {
        val textView = TextView(mContext).apply {
            text = tag
            setTextColor(ContextCompat.getColor(mContext, R.color.b24))
            setBackgroundResource(R.drawable.bg_b24_corners_3dp)
            val horizontalPadding = mContext.dp2px(7f)
            setPadding(horizontalPadding, 0, horizontalPadding, 0)
            // Size is in raw pixels because getDimensionPixelSize has already applied density. The
            // 7dp side padding and the 6dp right margin space the chips apart.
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
