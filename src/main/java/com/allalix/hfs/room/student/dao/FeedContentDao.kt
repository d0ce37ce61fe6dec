/*
 * Treats the feed content table as one list. Writes replace by key, a single call empties the
 * table, and reads return every row without filter or ordering.
 */
package com.allalix.hfs.room.student.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

import com.allalix.hfs.room.student.entities.FeedContentDb

@Dao
interface FeedContentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertContents(contents: List<FeedContentDb>): List<Long>

    /**
     * REPLACE alone keeps old rows that are missing from a new list. Clearing first means a
     * following insertContents leaves only the new list.
     */
    @Query("DELETE FROM feed_content_table")
    fun deleteAllContents()

    @Query("SELECT * FROM feed_content_table")
    fun getAllContents(): List<FeedContentDb>?


}
