/*
 * Binds each recommended college of one batch into a row with its name, batch name, minimum score,
 * major count and a strip of tag labels built in code. Every row shares the batch index given to
 * the constructor. addCollegeList holds colleges already picked, each with its own batch position
 * and majors. Tapping the major button checks that list and then either shows a toast or opens
 * AdmissionsMajorActivity, first posting a RefreshCollege event for a college not yet picked.
 */
package com.allalix.career.simulationfill.adapter

import android.support.v4.content.ContextCompat
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.allalix.career.R
import com.allalix.career.simulationfill.activity.AdmissionsMajorActivity
import com.allalix.utils.ToastUtils
import com.allalix.utils.extensions.dp2px
import com.allalix.utils.extensions.onSingleClick
import com.allalix.yxrequest.career.simulationfill.entity.AddCollege
import com.allalix.yxrequest.career.simulationfill.entity.RecommendInfo
import com.allalix.yxrequest.career.simulationfill.entity.RefreshCollege
import org.greenrobot.eventbus.EventBus

/**
 * position is the batch index for every row of this adapter, not a row index. majorLimit is only
 * passed on to AdmissionsMajorActivity, and isNewGaoKao picks which name field is shown.
 */
class RecommendCollegeByBatchAdapter(
    val position: Int,
    private val addCollegeList: ArrayList<AddCollege>?,
    private val majorLimit: Int = 0,
    private val isNewGaoKao: Boolean

) : BaseQuickAdapter<RecommendInfo, BaseViewHolder>(R.layout.item_recommend_college_by_batch) {

    override fun convert(helper: BaseViewHolder, item: RecommendInfo) {
        helper.getView<TextView>(R.id.universityNameTv).text =
                if (isNewGaoKao) item.college?.name else item.enrollForward
        helper.getView<TextView>(R.id.batchNameTv).text = "(${item.batch_name})"
        helper.getView<TextView>(R.id.minScoreTv).text = item.min_score
        helper.getView<TextView>(R.id.majorCountTv).text = item.major?.count.toString()
        val universityLabelLl = helper.getView<LinearLayout>(R.id.universityLabelLl)
        // Labels are added on each bind, so a recycled row's old labels must be cleared first or
        // they would pile up.
        universityLabelLl.removeAllViews()
        if (item.college?.is_985 == true) {
            universityLabelLl.addView(createLabelView("985", false))
        }
        if (item.college?.is_211 == true) {
            universityLabelLl.addView(createLabelView("211", false))
        }
        if (item.college?.is_double_top == true) {
            universityLabelLl.addView(createLabelView("双一流", false))
        }
        if (item.college?.has_gc == true) {
            universityLabelLl.addView(createLabelView("研究生院", false))
        }
        if (item.college?.is_independent == true) {
            universityLabelLl.addView(createLabelView("独立院校", false))
        }
        if (item.college?.is_private == true) {
            universityLabelLl.addView(createLabelView("民办高校", false))
        }
        // The province label is always added and highlighted, and stays empty when the college or
        // its province is null.
        val province = item.college?.province ?: ""
        universityLabelLl.addView(createLabelView(province, true))
        helper.getView<TextView>(R.id.toMajorTv).onSingleClick {
            var isEnterMajor = true
            var isAddedMajor = false
            // A null addCollegeList counts as empty, so every college counts as not yet added. The
            // scan stops at the first matching collegeId.
            for (addCollege in addCollegeList ?: arrayListOf()) {
                if (addCollege.collegeId == item._id) {
                    isAddedMajor = true
                    // The saved majors are copied onto the item before the batch check, so they
                    // are set even when entry is then refused.
                    item.majors = addCollege.majors
                    //判断该大学有没有添加过，如果添加了，是否是在同一批次里
                    isEnterMajor = position == addCollege.position
                    break
                }
            }
            // Say this adapter is batch 1. A college saved under position 1 opens with its saved
            // majors, and one saved under position 0 only shows the toast. An unsaved college
            // posts the event and opens with item.majors as they stand.
            if (isEnterMajor) {
                if (isAddedMajor.not()) {
                    EventBus.getDefault().post(RefreshCollege(position, item))
                }
                AdmissionsMajorActivity.start(mContext, item.major, item.majors, majorLimit, position)
            } else {
                ToastUtils.show(mContext, "已经添加过了")
            }
        }

    }

    //label 布局
    private fun createLabelView(text: String, highlight: Boolean): TextView {
        return TextView(mContext).apply {
            this.text = text
            if (highlight) {
                setTextColor(ContextCompat.getColor(mContext, R.color.y14))
            } else {
                setTextColor(ContextCompat.getColor(mContext, R.color.b24))
            }
            if (highlight) {
                setBackgroundResource(R.drawable.bg_y14_corners_3dp)
            } else {
                setBackgroundResource(R.drawable.bg_b24_corners_3dp)
            }
            // Tags use 7dp side padding and a 6dp right margin. The T03 size is read in pixels and
            // set with COMPLEX_UNIT_PX so it is not scaled twice.
            setPadding(mContext.dp2px(7f), 0, mContext.dp2px(7f), 0)
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                mContext.resources.getDimensionPixelSize(R.dimen.T03).toFloat()
            )
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                rightMargin = mContext.dp2px(6f)
            }
        }
    }
}
