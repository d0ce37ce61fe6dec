/*
 * Binds each Result into an item_query_major row: a level badge, the major's name, and its first
 * and second class names. It also registers the detail button for child clicks.
 */
package com.allalix.career.voluntaryfill.adapter

import android.support.v4.content.ContextCompat
import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.allalix.career.R
import com.allalix.yxrequest.career.voluntaryfilling.entity.Result

class MajorListAdapter: BaseQuickAdapter<Result, BaseViewHolder>(R.layout.item_query_major) {

    override fun convert(helper: BaseViewHolder, item: Result?) {
        val educationTypeTv = helper.getView<TextView>(R.id.educationTypeTv)
        val professionalNameTv = helper.getView<TextView>(R.id.professionalNameTv)
        val majorTv = helper.getView<TextView>(R.id.majorTv)
        val professionalCategoryTv = helper.getView<TextView>(R.id.professionalCategoryTv)
        val addWishListCb = helper.getView<CheckBox>(R.id.addWishListCb)
        val addWishListTv = helper.getView<TextView>(R.id.addWishListTv)
        val viewDetailBt = helper.getView<TextView>(R.id.viewDetailBt)

        // Only a level of exactly 1 gets the 本科 text with the red background. Any other level, or
        // a null item, gets 专科 with the yellow one. Both branches set the text and the background,
        // so a recycled row never keeps a stale badge.
        if (item?.level == 1) {
            educationTypeTv.text = "本科"
            educationTypeTv.background = ContextCompat.getDrawable(mContext, R.drawable.bg_education_type_red)
        } else {
            educationTypeTv.text = "专科"
            educationTypeTv.background = ContextCompat.getDrawable(mContext, R.drawable.bg_education_type_yellow)
        }

        professionalNameTv.text = item?.name
        majorTv.text = "门类：${item?.first_class_name}"
        professionalCategoryTv.text = "专业类：${item?.second_class_name}"

        // Taps on viewDetailBt are delivered through the adapter's item-child click listener
        // rather than handled in this method.
        helper.addOnClickListener(R.id.viewDetailBt)
    }
}
