/*
 * Binds each LetterItem to a row showing its title and its creation time formatted as "yyyy-MM-dd
 * HH:mm". Taps on the row's delete icon go to whichever OnDeleteButtonClickListener is set.
 */
package com.allalix.hfs.feed.letter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.allalix.hfs.R
import com.allalix.utils.DateUtils
import com.allalix.utils.extensions.onViewClick
import com.allalix.yxrequest.feed.entity.LetterItem

class LetterListAdapter : BaseQuickAdapter<LetterItem, BaseViewHolder>(R.layout.item_letter_list_item) {

    interface OnDeleteButtonClickListener {
        fun onDeleteButtonClick(item: LetterItem?, position: Int)
    }

    private var onDeleteButtonClickListener: OnDeleteButtonClickListener? = null

    /**
     * This property and the setter below write the same backing field, so the last call wins.
     */
    var deleteButtonListener: OnDeleteButtonClickListener?
        get() = onDeleteButtonClickListener
        set(listener) {
            this.onDeleteButtonClickListener = listener
        }

    fun setOnDeleteButtonClickListener(listener: OnDeleteButtonClickListener) {
        onDeleteButtonClickListener = listener
    }

    override fun convert(helper: BaseViewHolder, item: LetterItem?) {
        val deleteIv = helper.getView<ImageView>(R.id.deleteLetterIv)
        helper.getView<TextView>(R.id.titleTv).text = item?.title
        // A null item or null ctime is formatted as time 0L.
        helper.getView<TextView>(R.id.createTimeTv).text = DateUtils.formatTime(item?.ctime ?: 0L, "yyyy-MM-dd HH:mm")
        deleteIv.onViewClick {
            // The position is read when the tap happens, not at bind time. The item passed is the
            // one captured when the row was bound.
            deleteButtonListener?.onDeleteButtonClick(item, helper.adapterPosition)
        }
    }
}
