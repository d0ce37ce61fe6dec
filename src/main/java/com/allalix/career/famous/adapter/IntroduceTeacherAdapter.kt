/*
 * Binds each teacher to a list row: avatar, name, a label row and an intro text. The teacher_desc
 * string is wrapped in a one-element list and shown as a label chip inside a FlexboxLayout.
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
import com.allalix.yxrequest.career.famous.entity.Teacher

/**
 * Des:讲师列表
 */
class IntroduceTeacherAdapter : BaseQuickAdapter<Teacher, BaseViewHolder>(R.layout.item_introduce_teacher) {
    override fun convert(helper: BaseViewHolder, item: Teacher) {
        GlideUtil.loadImage(mContext, item.teacher_imgurl, helper.getView<ImageView>(R.id.avatarIv))

        helper.setText(R.id.teacherNameTv, item.teacher_name)

        addLabels(helper.getView(R.id.labelFbl), arrayListOf(item.teacher_desc))

        helper.setText(R.id.descriptionTv, item.teacher_intro)
    }

    private fun addLabels(flexboxLayout: FlexboxLayout, labels: ArrayList<String>) {
        // Clears first so a recycled row does not keep chips from the teacher it showed before.
        flexboxLayout.removeAllViews()

        for (label in labels) {
            // Inflated with a null parent, so the label root's layout attributes are dropped and
            // addView gives it default layout params.
            val labelView = LayoutInflater.from(mContext).inflate(R.layout.layout_teacher_label, null, false)
            val labelTv = labelView.findViewById<TextView>(R.id.tvLable)
            labelTv.text = label
            flexboxLayout.addView(labelView)
        }
    }

}
