/*
 * Binds each recommendation entry to the item layout: a rounded cover image, the title, an
 * optional teacher-name line, a colored lesson count and a studied-by count. The constructor flag
 * showTeacher applies to every row of this adapter, deciding whether the teacher line is shown or
 * hidden.
 */
package com.allalix.career.famous.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.allalix.career.R
import com.allalix.hfs.utils.extensions.buildSpan
import com.allalix.hfs.utils.extensions.getColorCompat
import com.allalix.utils.GlideUtil
import com.allalix.yxrequest.career.famous.entity.RecommendationEntity
import com.allalix.yxrequest.career.famous.entity.Teacher

/**
 * Des:        名师课堂item adapter
 */
class FamousTeacherClassAdapter(private val showTeacher: Boolean = true) : BaseQuickAdapter<RecommendationEntity, BaseViewHolder>(R.layout.item_famous_teacher_class) {
    override fun convert(helper: BaseViewHolder, item: RecommendationEntity) {

        GlideUtil.loadRoundedImage(mContext, item.pack_imgurl, 6f, 15,
                R.drawable.bg_default_img, helper.getView(R.id.coverIv))

        helper.setText(R.id.titleTv, item.pack_name)

        if (showTeacher) {
            helper.getView<TextView>(R.id.teacherNameTv).visibility = View.VISIBLE
            helper.setText(R.id.teacherNameTv, joinTeacherNames(item.teachers))
        } else {
            helper.getView<TextView>(R.id.teacherNameTv).visibility = View.GONE
        }

        // Built as a span so only the number takes color y14; for example section_num 12 yields
        // 共12节课 with just "12" colored.
        helper.setText(R.id.countTv, buildSpan {
            text("共")
            foregroundColor(mContext.getColorCompat(R.color.y14)) {
                text(item.section_num.toString())
            }
            text("节课")
        })

        helper.setText(R.id.studyNumTv, "" + item.visit_count + "人已学习")
    }

    /**
     * Appends each name after the 讲师： prefix, with 、 between names but not after the last; [A, B]
     * gives 讲师：A、B, and an empty list leaves only the prefix.
     */
    private fun joinTeacherNames(list: List<Teacher>): String {
        var teaNames = "讲师："
        for (i in list.indices) {
            teaNames += if (i < list.size - 1) {
                list[i].teacher_name + "、"
            } else {
                list[i].teacher_name
            }
        }
        return teaNames
    }
}
