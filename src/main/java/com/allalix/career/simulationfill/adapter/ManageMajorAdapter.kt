/*
 * Shows a list of majors, each with its code and name and a delete icon, and passes the position
 * of a tapped icon to listener. The label uses the same "[code]name" format as MajorAdapter, with
 * "暂无" for a missing or blank code.
 */
package com.allalix.career.simulationfill.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.allalix.career.R
import com.allalix.utils.extensions.onClick
import com.allalix.yxrequest.career.simulationfill.entity.MajorsBean

class ManageMajorAdapter : BaseQuickAdapter<MajorsBean, BaseViewHolder>(R.layout.item_manage_major) {
    /**
     * While null, delete taps are ignored.
     */
    var listener: OnDeleteClickListener? = null

    fun setListenerNonNull(listener: OnDeleteClickListener) {
        this.listener = listener
    }

    override fun convert(helper: BaseViewHolder, item: MajorsBean?) {
        val deleteMajorBt = helper.getView<ImageView>(R.id.deleteMajorBt)
        val code = item?.code
        helper.getView<TextView>(R.id.majorNameTv).text = "[${if (code.isNullOrBlank()) "暂无" else code}]${item?.name}"

        deleteMajorBt.onClick{
            // The position is read when tapped, not at bind, so it stays current after earlier
            // rows are removed. It can be -1 (RecyclerView.NO_POSITION) if the row is no longer
            // bound to the adapter.
            listener?.onDeleteClick(helper.adapterPosition)
        }
    }

    interface OnDeleteClickListener {
        fun onDeleteClick(index: Int)
    }
}
