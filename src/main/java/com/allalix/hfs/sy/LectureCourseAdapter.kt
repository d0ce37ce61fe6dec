/*
 * Binds each CoursePackDetail to one course list item: cover image, title, optional teacher line,
 * section count and learner count. The showTeacher flag, fixed at construction, decides whether
 * the teacher line is shown for every row.
 */
package com.allalix.hfs.sy

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.allalix.hfs.R
import com.allalix.hfs.utils.extensions.buildSpan
import com.allalix.hfs.utils.extensions.getColorCompat
import com.allalix.utils.GlideUtil
import com.allalix.yxrequest.career.famous.entity.CoursePackDetail
import com.allalix.yxrequest.career.famous.entity.Teacher

class LectureCourseAdapter(private val showTeacher: Boolean = true) : BaseQuickAdapter<CoursePackDetail, BaseViewHolder>(R.layout.item_famous_teacher_class) {

    override fun convert(helper: BaseViewHolder, item: CoursePackDetail) {
        GlideUtil.loadRoundCornerImage(mContext, item.pack_imgurl,
                6f, 15, R.drawable.bg_default_img,
                helper.getView(R.id.coverIv))
        helper.setText(R.id.titleTv, item.pack_name)
        // Both branches set visibility, because recycled item views keep the state of the last row
        // bound.
        if (showTeacher) {
            helper.getView<TextView>(R.id.teacherNameTv).visibility = View.VISIBLE
            helper.setText(R.id.teacherNameTv, joinTeacherNames(item.teachers))
        } else {
            helper.getView<TextView>(R.id.teacherNameTv).visibility = View.GONE
        }
        helper.setText(R.id.countTv, buildSpan {
            text("共")
            color(mContext.getColorCompat(R.color.y14)) { text(item.section_num.toString()) }
            text("节课")
        })
        helper.setText(R.id.studyNumTv, "${item.visit_count}人已学习")
    }

    /**
     * Names follow the prefix and are joined with 、, with none after the last. Example: A and B
     * give 讲师：A、B, and an empty list gives just the prefix.
     */
    private fun joinTeacherNames(list: List<Teacher>): String {
        var text = "讲师："
        list.forEachIndexed { index, teacher ->
            text += if (index < list.size - 1) {
                (teacher.teacher_name + "、")
            }else{
                teacher.teacher_name
            }
        }
        return text
    }
}
