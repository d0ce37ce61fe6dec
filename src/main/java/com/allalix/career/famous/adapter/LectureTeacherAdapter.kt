/*
 * Binds one row per teacher, showing the avatar, name, a single label built from the description,
 * the introduction and a button that shows the course count. Clicking that button passes the whole
 * detail to moreClick.
 */
package com.allalix.career.famous.adapter

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.allalix.career.R
import com.allalix.utils.GlideUtil
import com.allalix.utils.extensions.onClick
import com.allalix.yxrequest.career.famous.entity.CoursePackDetail

class LectureTeacherAdapter(
    private val moreClick: ((CoursePackDetail) -> Unit)
) :
    BaseQuickAdapter<CoursePackDetail, BaseViewHolder>(R.layout.item_lecture_teacher) {
    override fun convert(helper: BaseViewHolder, item: CoursePackDetail) {
        GlideUtil.loadImage(mContext, item.teacher_imgurl, helper.getView<ImageView>(R.id.avatarIv))
        helper.setText(R.id.teacherNameTv, item.teacher_name)
        // The label shows the number of packs. Example: three packs give "查看课程(3)".
        helper.setText(R.id.moreCourseTv, "查看课程(${item.packs.size})")
        // The label list always has exactly one entry, teacher_desc.
        fillLabels(helper.getView<FlexboxLayout>(R.id.labelFbl), arrayListOf(item.teacher_desc))
        helper.setText(R.id.descriptionTv, item.teacher_intro)
        helper.getView<TextView>(R.id.moreCourseTv).onClick {
            moreClick.invoke(item)
        }
    }

    private fun fillLabels(flexboxLayout: FlexboxLayout, labels: ArrayList<String>) {
        // Recycled holders still hold labels from an earlier teacher, so they are removed before
        // new ones are added.
        flexboxLayout.removeAllViews()
        labels.forEach {
            val view = LayoutInflater.from(mContext)
                .inflate(R.layout.layout_teacher_label, null, false)
            view.findViewById<TextView>(R.id.tvLable).text = it
            flexboxLayout.addView(view)
        }
    }


}
