/*
 * Binds sub-menu entries into a three-column grid of icon buttons. Each cell is aligned by its
 * column, labelled with the menu name and given an icon chosen by a keyword in that name. Taps on
 * the icon area go to the adapter's child-click listener, and that listener is registered even
 * when the item is null.
 */
package com.allalix.career.school.adapter

import android.view.Gravity
import android.widget.RelativeLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.allalix.career.R
import com.allalix.yxrequest.career.school.entity.SubMenu

class CareerSchoolVideoAdapter : BaseQuickAdapter<SubMenu, BaseViewHolder>(
        R.layout.item_career_video_entrance) {

    override fun convert(helper: BaseViewHolder, menu: SubMenu?) {
        if (menu != null) {
            // The column comes from the position. Positions 0, 3 and 6 align left, and 2, 5 and 8
            // align right. Position 4 gives 4 % 3 = 1 and 5 % 3 = 2, so it is centered.
            if (helper.adapterPosition % 3 == 0) {
                helper.getView<RelativeLayout>(R.id.rlRoot).gravity = Gravity.LEFT
            } else if ((helper.adapterPosition + 1) % 3 == 0) {
                helper.getView<RelativeLayout>(R.id.rlRoot).gravity = Gravity.RIGHT
            } else {
                helper.getView<RelativeLayout>(R.id.rlRoot).gravity = Gravity.CENTER
            }
            // Any name containing the career-planning keyword is shortened to just that keyword.
            helper.setText(R.id.name, if (menu.name.contains("生涯规划")) "生涯规划" else menu.name)
            // Keywords are tested in order and the first match wins. A name with none of them
            // falls back to the know-self icon.
            val icon = when {
                menu.name.contains("认识自我") -> R.drawable.icon_know_self
                menu.name.contains("激发潜能") -> R.drawable.icon_inspire_potential
                menu.name.contains("锻造能力") -> R.drawable.icon_forging_ability
                menu.name.contains("学会管理") -> R.drawable.icon_learn_manage
                menu.name.contains("探索社会") -> R.drawable.icon_explore_social
                menu.name.contains("生涯规划") -> R.drawable.icon_career_planning
                else -> R.drawable.icon_know_self
            }

            helper.setImageResource(R.id.ivIcon, icon)
        }
        helper.addOnClickListener(R.id.rlFucnIcon)
    }
}
