/*
 * Lists the user's wish majors with their position numbers. In delete mode each number is swapped
 * for a checkbox, and the ticks collect the chosen items in wishMajors, which callers can read but
 * cannot replace.
 */
package com.allalix.career.elective.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.allalix.career.R
import com.allalix.yxrequest.career.elective.entity.WishMajor
import java.util.ArrayList

class WishMajorAdapter : BaseQuickAdapter<WishMajor, BaseViewHolder>(R.layout.item_wish_profession) {
    /**
     * Filled and emptied only by the checkbox listener below; contains and remove match items by
     * equals.
     */
    var wishMajors = ArrayList<WishMajor>()
        private set


    private var deleteMode = false

    fun isDeleteMode(): Boolean = deleteMode
    /**
     * Sets the flag without redrawing, so rows change only when they are next bound.
     */
    fun setDeleteMode(deleteMode: Boolean) {
        this.deleteMode = deleteMode
    }

    override fun convert(helper: BaseViewHolder, item: WishMajor) {
        val specialityName = helper.getView<TextView>(R.id.specialityName)
        specialityName.text = item.name

        val numberTv = helper.getView<TextView>(R.id.numberTv)
        // Position 0 shows 1.
        numberTv.text = (helper.adapterPosition + 1).toString()
        val deleteCb = helper.getView<CheckBox>(R.id.deleteCb)
        deleteCb.visibility = if (deleteMode) View.VISIBLE else View.GONE
        numberTv.visibility = if (deleteMode) View.GONE else View.VISIBLE
        // The recycled view's old listener is dropped before the box is set, so showing this
        // item's tick leaves the previous item's tick in wishMajors.
        deleteCb.setOnCheckedChangeListener(null)
        // Restores the tick from wishMajors so a recycled view shows this item's own state.
        deleteCb.isChecked = wishMajors.contains(item)
        deleteCb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                wishMajors.add(item)
            } else {
                wishMajors.remove(item)
            }
        }

    }

    fun updateDeleteMode(enabled: Boolean) {
        // Only entering delete mode redraws; turning it off just clears the flag until rows are
        // next bound.
        deleteMode = enabled
        if (enabled) {
            notifyDataSetChanged()
        }
    }

}
