/*
 * Binds articles into list rows showing a rounded cover image, the article title and a formatted
 * browse count.
 */
package com.allalix.career.school.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.allalix.career.R
import com.allalix.utils.CommonUtils
import com.allalix.utils.GlideUtil
import com.allalix.yxrequest.career.school.entity.Article

class KnowTheStreetAdapter : BaseQuickAdapter<Article, BaseViewHolder>(
        R.layout.item_know_the_street) {

    override fun convert(helper: BaseViewHolder, item: Article) {
        // The divider line is hidden on the first row and shown on every later row, so it only
        // appears between rows.
        if (helper.adapterPosition == 0) {
            helper.setGone(R.id.line, false)
        } else {
            helper.setGone(R.id.line, true)
        }
        GlideUtil.loadRoundCornerImage(mContext, item.coverImg, 4f, 15,
                R.drawable.bg_score_video_default, helper.getView(R.id.ivCover))
        helper.setText(R.id.tvTip, item.title)
        helper.setText(R.id.tvReadPersonNum, CommonUtils.formatCount(item.browseCount))
    }
}
