package com.allalix.yxrequest.studyRoom.entity

import java.io.Serializable

/**
 * @param roomId 自习室id
 * @param name 自习室名字
 * @param seat 座位号
 * @param position 座位的状态
 * @param positionName 座位状态的name
 * @param buildingId 教学楼id
 * @param buildingName 教学楼名字
 * @param floor 自习室所在的楼层
 * @param roomUserNum 自习室内的用户数
 *
 */
data class StudyRoomBean(
        val buildingId: String? = null,
        val buildingName: String? = null,
        val floor: Int? = null,
        val name: String? = null,
        val position: Int? = null,
        val positionName: String? = null,
        val roomId: String? = null,
        val seat: Int? = null,
        val roomUserNum: Int? = null,
        val userId: String? = null,
        val isPassword: Boolean? = null

) : Serializable
