/*
 * Binds each StudyRoomBean into an item_study_room row: name, occupant count over total seats, a
 * lock icon and a seat progress bar. A missing occupant count is treated as zero throughout. The
 * count also picks the colour scheme.
 */
package com.brideza.banxue.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brideza.banxue.R
import com.allalix.yxrequest.studyRoom.entity.StudyRoomBean

class StudyRoomAdapter
    : BaseQuickAdapter<StudyRoomBean, BaseViewHolder>(R.layout.item_study_room) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: StudyRoomBean) {
        val roomNameTv = helper.getView<TextView>(R.id.roomNameTv)
        val roomPeopleIv = helper.getView<ImageView>(R.id.roomPeopleIv)
        val passwordIv = helper.getView<ImageView>(R.id.passwordIv)
        val roomNumTv = helper.getView<TextView>(R.id.roomNumTv)
        val roomAllTv = helper.getView<TextView>(R.id.roomAllTv)
        val seatPb = helper.getView<ProgressBar>(R.id.seatPb)

        roomNameTv.text = item.name
        // A null occupant count is shown as "0", not left blank.
        roomNumTv.text = ((item.roomUserNum ?: 0).toString())
        roomAllTv.text = "/${item.seat}"
        // Any occupant switches to orange text and the yellow icon; zero or null keeps the gray
        // pair.
        if ((item.roomUserNum ?: 0) > 0) {
            roomNumTv.setTextColor(Color.parseColor("#FF8000"))
            roomPeopleIv.setBackgroundResource(R.drawable.icon_room_people_yellow)
        } else {
            roomNumTv.setTextColor(Color.parseColor("#939393"))
            roomPeopleIv.setBackgroundResource(R.drawable.icon_room_people_gray)
        }
        // Only an explicit true shows the lock icon; false or null hides it without reserving
        // space.
        passwordIv.visibility = if (item.isPassword == true) View.VISIBLE else View.GONE
        val seat = item.seat
        // The bar is set only when the seat total is known. For example, 20 seats and 5 users fill
        // a quarter of it.
        if (seat != null) {
            seatPb.max = seat
            seatPb.progress = item.roomUserNum?:0
        }
    }
}
