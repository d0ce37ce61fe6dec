/*
 * Binds video sections into list rows with a rounded cover image, the section name and a formatted
 * count of learners. The TextViews are set directly rather than through the holder's setText
 * helpers.
 */
package com.allalix.career.school.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.allalix.career.R
import com.allalix.utils.CommonUtils
import com.allalix.utils.GlideUtil
import com.allalix.yxrequest.career.school.entity.Section

class SectionsAdapter : BaseQuickAdapter<Section, BaseViewHolder>(
        R.layout.item_school_list) {

    override fun convert(helper: BaseViewHolder, item: Section) {
        GlideUtil.loadRoundCornerImage(mContext, item.coverImg, 6f, 3,
                R.drawable.bg_default_img, helper.getView(R.id.ivCover))
        helper.getView<TextView>(R.id.tvName).text = item.name
        helper.getView<TextView>(R.id.tvStudyingNum).text = CommonUtils.formatCount(item.studyingNum)
    }
}
