/*
 * Binds each CollegeInfo wish as a card showing a title, a numbered label, the admission code, the
 * adjustment choice and a nested list of its majors rendered by MajorAdapter. Delete and sort taps
 * are passed to listener with the card's position. Major-management taps open ManageMajorActivity
 * with the card's majors and that position. When tbType is 3 the management button is hidden but
 * keeps its space.
 */
package com.allalix.career.simulationfill.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.allalix.button.YxButton
import com.allalix.career.R
import com.allalix.career.simulationfill.activity.ManageMajorActivity
import com.allalix.utils.extensions.onClick
import com.allalix.yxrequest.career.simulationfill.entity.CollegeInfo

class BatchMajorAdapter(simulationResultsList: List<CollegeInfo>?, val tbType: Int) :
        BaseQuickAdapter<CollegeInfo, BaseViewHolder>(R.layout.item_simulation_results1, simulationResultsList) {
    /**
     * While null, delete and sort taps do nothing.
     */
    var listener: OnMajorManageButtonClickListener? = null

    fun setListenerNonNull(listener: OnMajorManageButtonClickListener) {
        this.listener = listener
    }

    override fun convert(helper: BaseViewHolder, item: CollegeInfo?) {
        // Captured at bind time, so every click handler on this card reports this position, not
        // the one current at tap time.
        val index = helper.adapterPosition
        var collegeMajor = ""
        if (item != null) {
            collegeMajor = item.enrollForward ?: ""
            val majorGroup = item.major_group
            // The title falls back to the college name when enrollForward is null or empty, and
            // stays empty for a null item.
            if (collegeMajor.isNullOrEmpty()) {
                collegeMajor = item.college?.name ?: ""
            }
            // Example: empty enrollForward, college name "A" and group "01" give the title
            // "A(01)".
            if (!majorGroup.isNullOrEmpty()) {
                collegeMajor = "$collegeMajor($majorGroup)"
            }
        }

        helper.getView<TextView>(R.id.collegeNameTv).text = collegeMajor
        // tbType 1 labels the card as a college major group, and any other value labels it as a
        // wish, both numbered by idx.
        helper.getView<TextView>(R.id.indexWishTv).text = if (tbType == 1) "院校专业组${item?.idx}" else "志愿${item?.idx}"
        helper.getView<TextView>(R.id.schoolCodeTv).text = "招生代码：${item?.college?.code}"
        helper.getView<TextView>(R.id.isObeyTv).text = if (item?.is_adjust == true) {
            "服从专业调剂"
        } else {
            "不服从专业调剂"
        }
        val majorRv = helper.getView<RecyclerView>(R.id.majorRv)
        // Vertical scrolling is turned off so the nested list lays out all its rows inside the
        // card and the outer list does the scrolling.
        majorRv.layoutManager = object : LinearLayoutManager(mContext) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        majorRv.adapter = MajorAdapter(item?.majors)
        val deleteWishBt = helper.getView<YxButton>(R.id.deleteWishBt)
        val sortBt = helper.getView<YxButton>(R.id.sortBt)
        val majorManageBt = helper.getView<YxButton>(R.id.majorManageBt)
        if (tbType == 3) {
            // INVISIBLE rather than GONE keeps the card layout the same across types.
            majorManageBt.visibility = View.INVISIBLE
        } else {
            majorManageBt.visibility = View.VISIBLE
            majorManageBt.onClick {
                ManageMajorActivity.startActivity(mContext, item?.majors, index)
            }
        }

        deleteWishBt.onClick {
            listener?.onDeleteClick(index)
        }
        sortBt.onClick {
            listener?.onSortClick(index)
        }
    }

    /**
     * Both callbacks receive the position captured when the card was bound.
     */
    interface OnMajorManageButtonClickListener {
        /**
         * 删除按钮点击事件
         */
        fun onDeleteClick(index: Int)

        /**
         * 排序按钮点击事件
         */
        fun onSortClick(index: Int)
    }
}
