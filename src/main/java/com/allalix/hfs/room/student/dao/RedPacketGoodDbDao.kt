/*
 * Caches goods that red packets apply to. Goods are bulk-inserted with replace-on-conflict,
 * filtered by limitation and goodType with an optional goodNo, and cleared all at once.
 */
package com.allalix.hfs.room.student.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

import com.allalix.hfs.room.student.entities.RedPacketGoodDb

@Dao
interface RedPacketGoodDbDao{
    /**
     * A good with an existing key overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGoods(goods: List<RedPacketGoodDb>)

    /**
     * Both conditions must match. The next query adds goodNo to narrow the result to one product
     * within the same limitation and type.
     */
    @Query("SELECT * FROM red_packet_good_table WHERE limitation=:limitation AND goodType=:goodType")
    fun getGoodsByLimitationAndType(limitation: Int, goodType: Int): List<RedPacketGoodDb>?

    @Query("SELECT * FROM red_packet_good_table WHERE limitation=:limitation AND goodType=:goodType AND goodNo=:goodNo")
    fun getGoodsByLimitationTypeAndNo(limitation: Int, goodType: Int, goodNo: String): List<RedPacketGoodDb>?

    @Query("DELETE FROM red_packet_good_table")
    fun deleteAllGoods()
}
