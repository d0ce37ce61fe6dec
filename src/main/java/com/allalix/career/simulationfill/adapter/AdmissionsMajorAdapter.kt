/*
 * Shows one row per MajorInfo with its code, name and first/second class names, and marks the
 * row's select label as selected when its name matches any MajorsBean in the selectedMajors list
 * passed in. Matched items are recorded in selectedInfos as rows are bound.
 */
package com.allalix.career.simulationfill.adapter

import android.support.v4.content.ContextCompat
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.allalix.career.R
import com.allalix.utils.extensions.onClick
import com.allalix.yxrequest.career.simulationfill.entity.MajorInfo
import com.allalix.yxrequest.career.simulationfill.entity.MajorsBean

class AdmissionsMajorAdapter(private val selectedMajors: ArrayList<MajorsBean>?, private val majorLimit: Int) :
        BaseQuickAdapter<MajorInfo, BaseViewHolder>(R.layout.item_admissions_major) {
    /**
     * Filled only from convert, with items whose name matched an entry of selectedMajors.
     */
    private val selectedInfos: ArrayList<MajorInfo> = ArrayList()
    override fun convert(helper: BaseViewHolder, item: MajorInfo) {
        helper.getView<TextView>(R.id.majorCodeTv).text = item.code
        helper.getView<TextView>(R.id.majorNameTv).text = item.name
        helper.getView<TextView>(R.id.firstSecondClassTv).text = "${item.first_class_name}-${item.second_class_name}"
        val tvSelect = helper.getView<TextView>(R.id.selectTv)
        // A recycled row may carry the selected look of its previous item, so each bind starts
        // unselected.
        tvSelect.background = null
        tvSelect.setTextColor(ContextCompat.getColor(mContext, R.color.c12))
        // A null selectedMajors is treated as empty, so every row keeps the unselected look.
        for (major in (selectedMajors ?: arrayListOf())) {
            // Matching is by name only, and the break records an item at most once per bind.
            if (item.name == major.name) {
                tvSelect.background = ContextCompat.getDrawable(mContext, R.drawable.bg_c03_corners_25dp)
                tvSelect.setTextColor(ContextCompat.getColor(mContext, R.color.c25))
                selectedInfos.add(item)
                break
            }
        }
        // No action on click
        tvSelect.onClick {  }
    }
}
