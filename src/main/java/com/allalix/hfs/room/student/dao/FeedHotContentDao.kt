/*
 * Keeps the hot shared content list in its own table. The table is written in bulk with
 * replace-on-conflict, emptied with one call, and read back whole without filter or ordering.
 */
package com.allalix.hfs.room.student.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

import com.allalix.hfs.room.student.entities.FeedHotContentDb

/**
 * 热门分享表Dao
 */
@Dao
interface FeedHotContentDao {

    /**
     * Returns one row id per inserted element, in list order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHotContents(contents: List<FeedHotContentDb>): List<Long>

    /**
     * Deletes every row. Calling this before insertHotContents ensures rows absent from the new
     * list do not survive.
     */
    @Query("DELETE FROM feed_hot_content_table")
    fun deleteAllHotContents()

    @Query("SELECT * FROM feed_hot_content_table")
    fun getAllHotContents(): List<FeedHotContentDb>?
}
