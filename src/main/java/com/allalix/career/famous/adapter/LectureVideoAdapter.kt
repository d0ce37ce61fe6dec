/*
 * Binds each course section to a list row showing a rounded cover, the section name and a
 * formatted duration. The adapter keeps no state of its own. A tap anywhere on the row hands the
 * bound item to the playClick callback given in the constructor.
 */
package com.allalix.career.famous.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.allalix.career.R
import com.allalix.hfs.utils.TimeUtils
import com.allalix.utils.GlideUtil
import com.allalix.utils.extensions.clickWithTrigger
import com.allalix.yxrequest.career.famous.entity.CoursePackDetail

class LectureVideoAdapter(private val playClick: (CoursePackDetail) -> Unit) :
        BaseQuickAdapter<CoursePackDetail, BaseViewHolder>(R.layout.item_lecture_video) {
    override fun convert(helper: BaseViewHolder, item: CoursePackDetail) {
        GlideUtil.loadRoundImage(mContext, item.pack_imgurl, 6f, 15, R.drawable.bg_default_img, helper.getView(R.id.coverIv))
        helper.setText(R.id.titleTv, item.section_name)
        helper.setText(R.id.durationTv, TimeUtils.formatDuration(item.section_time))

        // The whole row is the tap target, so the callback gets the exact item bound to this
        // position.
        helper.getView<View>(R.id.rootView).clickWithTrigger {
            playClick(item)
        }
    }
}
