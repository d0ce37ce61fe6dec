/*
 * Maps one coupon per row of red_packet_table, keyed by couponId, with its discount, validity and
 * usage fields as nullable columns; Serializable lets whole instances be written with Java
 * serialization.
 */
package com.allalix.hfs.room.student.entities

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, and
 * any field not set stays null.
 */
@Entity(tableName = "red_packet_table")
data class RedPacketDb(
        @PrimaryKey var couponId: String = "",
        var type: Int? = null, // 消耗卷 类型
        var goodType: Int? = null, // 1 yes或学霸猫
        var goodNo: String? = null,
        var goodName: String? = null,
        var discountType: Int? = null,//1:减免，2，打折
        var discountValue: Float? = null,
        var expireTill: Long? = null,
        var receiveTime: Long? = null,
        var roleType: Int? = null,//0未知，1家长发放 2 系统发放
        var useStatus: Int? = null,//0，使用 1 过期 2转送他人 3兑换 4销毁
        var till: Long? = null,//卡的有效期
        var duration: String? = null,//卡购买时长
        var subject: Int? = null,
        var goods: String? = null,
        var restrictType: Int? = null,
        var restrictValue: Float? = null,
        var availableStartTime: Long? = null
) : Serializable
