/*
 * Binds each EntranceItem into a cell. The name, typeface and color go to tvName, and resId is
 * loaded as a drawable into ivTopImg. The run blocks are skipped when the layout lacks either
 * view.
 */
package com.allalix.career

import android.support.v4.content.ContextCompat
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class EntranceAdapter(itemLayoutId: Int,
                      var onConvert: (helper: BaseViewHolder, item: EntranceItem) -> Unit = { _, _ -> }) : BaseQuickAdapter<EntranceItem, BaseViewHolder>(itemLayoutId) {
    override fun convert(helper: BaseViewHolder, item: EntranceItem) {
        helper.getView<TextView>(R.id.tvName)?.run {
            text = item.name
            typeface = item.typeface
            setTextColor(item.color)
        }
        helper.getView<ImageView>(R.id.ivTopImg)?.run {
            setImageDrawable(ContextCompat.getDrawable(mContext, item.resId))
        }
        // Runs after the default binding, so a caller's onConvert can overwrite any of the values
        // set above.
        onConvert(helper, item)
    }
}
