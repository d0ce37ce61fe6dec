/*
 * Stores coupon-linked goods in red_packet_good_table, tied to coupons only by the couponId
 * column.
 */
package com.allalix.hfs.room.student.entities

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "red_packet_good_table")
data class RedPacketGoodDb(
        var couponId: String? = null,
        var limitation: Int? = null,//限制条件 0：通用，1移动端，2一课申请，3一课扫码
        var goodType: Int? = null,
        var goodNo: String? = null,
        var goodName: String? = null
): Serializable {
    /**
     * Kept out of the constructor, so data-class equality and copy ignore it; a null id lets Room
     * generate one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id:Int? = null
}
