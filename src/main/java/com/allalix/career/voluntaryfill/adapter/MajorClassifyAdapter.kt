/*
 * Binds each Category into an item_major row, putting its name in one TextView with the category's
 * icon drawn above the text.
 */
package com.allalix.career.voluntaryfill.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.allalix.career.R
import com.allalix.utils.CommonUtils
import com.allalix.yxrequest.career.voluntaryfilling.entity.Category

class MajorClassifyAdapter: BaseQuickAdapter<Category, BaseViewHolder>(R.layout.item_major) {

    override fun convert(helper: BaseViewHolder, item: Category?) {
        helper.getView<TextView>(R.id.majorNameTv).apply {
            text = item?.name
            // The top slot takes item.majorIcon; a null item or a null icon passes 0, which
            // Android treats as no drawable.
            setCompoundDrawablesWithIntrinsicBounds(0, item?.majorIcon ?: 0, 0, 0)
            compoundDrawablePadding = CommonUtils.dp2px(4f)
        }
    }
}
