/*
 * Caches red packet rows and answers whether a packet can be used now. Packets are bulk-inserted
 * or updated with replace-on-conflict, looked up by couponId, and filtered for availability by
 * role, use status and time window.
 */
package com.allalix.hfs.room.student.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update

import com.allalix.hfs.room.student.entities.RedPacketDb

@Dao
interface RedPacketDbDao{
    /**
     * A packet with an existing key overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPackets(packets: List<RedPacketDb>)

    /**
     * Matches each packet by primary key. Packets with no stored row are skipped.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updatePackets(vararg packets: RedPacketDb)

    /**
     * Both time comparisons are strict. If a caller passes the current time t for both arguments,
     * a packet qualifies only when expireTill is after t and availableStartTime is before t. Equal
     * values are excluded, as are roleType values other than 0 and 2.
     */
    @Query("SELECT * FROM red_packet_table WHERE couponId=:couponId AND roleType IN (0,2) AND useStatus=:useStatus AND expireTill>:expireTill AND availableStartTime<:availableStartTime")
    fun getAvailablePacket(couponId: String, useStatus: Int, expireTill: Long, availableStartTime: Long): RedPacketDb?

    @Query("DELETE FROM red_packet_table")
    fun deleteAllPackets()

    /**
     * Returns one row or null. Unlike getAvailablePacket, it applies no status or time checks.
     */
    @Query("SELECT * FROM red_packet_table WHERE couponId=:couponId")
    fun getPacketByCouponId(couponId: String): RedPacketDb?
}
