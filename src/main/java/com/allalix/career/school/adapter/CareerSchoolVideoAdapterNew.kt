/*
 * Shows collapsible groups of video sections. Each group row has a title and a nested list built
 * by SectionsAdapter, which decides for each section whether it may be played and reports taps
 * through onPlayFunc. Tapping a group title toggles its nested list and flips the arrow icon to
 * match. The nested adapter gets the group's position, so access rules can depend on it.
 */
package com.allalix.career.school.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.allalix.career.CareerClickUtil
import com.allalix.career.R
import com.allalix.utils.CommonUtils
import com.allalix.yxrequest.career.school.entity.ItemData
import com.allalix.yxrequest.career.school.entity.Section

class CareerSchoolVideoAdapterNew(var onPlayFunc: (Section?, isAuth: Boolean) -> Unit = { _, _ -> }
                                  , list: MutableList<ItemData>? = mutableListOf())
    : BaseQuickAdapter<ItemData, BaseViewHolder>(R.layout.item_career_video_entrance_new, list) {

    override fun convert(helper: BaseViewHolder, data: ItemData?) {
        if (data != null) {
            helper.setText(R.id.title, data.name)
            val recycleView = helper.getView<RecyclerView>(R.id.recycleView)
            // A new layout manager and adapter are attached on every bind, so a recycled row never
            // keeps a previous group's sections.
            recycleView.layoutManager = LinearLayoutManager(mContext)
            recycleView.adapter = SectionsAdapter(data.sections, helper.adapterPosition, onPlayFunc)
            // firstBind is a single flag for the whole adapter, so only the first row bound after
            // creation takes this branch. That row's list is shown if it is row 0 and hidden
            // otherwise.
            if (firstBind) {
                helper.setGone(R.id.recycleView, helper.adapterPosition == 0)
                firstBind = false
            }

            helper.getView<View>(R.id.title).setOnClickListener {
                recycleView.visibility = if (recycleView.visibility == View.GONE) View.VISIBLE else View.GONE
                setArrowIcon(helper, recycleView.visibility == View.GONE)
            }

            // Syncs the arrow with the list's current visibility, which may be carried over from a
            // recycled row.
            setArrowIcon(helper, recycleView.visibility == View.GONE)
        }

    }

    private fun setArrowIcon(holder: BaseViewHolder, collapsed: Boolean) {
        holder.setImageResource(
                R.id.ivArrow,
                if (collapsed) R.drawable.test_arrow_down else R.drawable.test_arrow_up
        )
    }

    class SectionsAdapter(list: List<Section>
                          , var parentPos: Int = 0
                          , var onPlayFunc: (Section?, isAuth: Boolean) -> Unit = { _, _ -> }) : BaseQuickAdapter<Section, BaseViewHolder>(R.layout.child_item_video_view, list) {
        override fun convert(helper: BaseViewHolder, section: Section?) {
            if (section != null) {
                helper.setText(R.id.tvVideoName, section.name)
                helper.setText(R.id.tvManNum, CommonUtils.formatCount(section.studyingNum) + "已学习")
                // VIP users may open everything; others only the first section of the first group
                val isAuth = CareerClickUtil.isVip() || (parentPos == 0 && helper.adapterPosition == 0)
                helper.setGone(R.id.ivSuo, !isAuth)
                // isAuth is passed along so the caller can tell locked sections apart; locked
                // sections still invoke onPlayFunc.
                helper.getView<View>(R.id.rlRootView).setOnClickListener {
                    onPlayFunc(section, isAuth)
                }
            }

        }
    }


    private var firstBind = true
}
