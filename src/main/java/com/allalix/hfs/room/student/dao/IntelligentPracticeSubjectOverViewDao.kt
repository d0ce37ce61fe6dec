/*
 * Stores per-subject practice overview rows as one whole list. Writes replace rows with
 * conflicting keys, one call clears the table, and reads return all rows unfiltered.
 */
package com.allalix.hfs.room.student.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

import com.allalix.hfs.room.student.entities.IntelligentPracticeSubjectOverViewDb

/**
 * 专项练习各科目做题统计表Dao
 */
@Dao
interface IntelligentPracticeSubjectOverViewDao {

    /**
     * Returns the inserted row ids in list order. A row with an existing key overwrites the stored
     * one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOverViews(overViews: List<IntelligentPracticeSubjectOverViewDb>): List<Long>

    /**
     * Removes every overview row. Use this before inserting a fresh list so subjects missing from
     * it do not linger.
     */
    @Query("DELETE FROM intelligent_practice_subject_over_view_table")
    fun deleteAllOverViews()

    /**
     * Returns every row with no ORDER BY, so callers must not rely on any particular order.
     */
    @Query("SELECT * FROM intelligent_practice_subject_over_view_table")
    fun getAllOverViews(): List<IntelligentPracticeSubjectOverViewDb>?
}
