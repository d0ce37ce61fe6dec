/*
 * Caches intelligent exercise count rows grouped by dateType and targetType. Inserts replace rows
 * with conflicting keys. Reads and deletes each address one group, selected by that pair of
 * integers.
 */
package com.allalix.hfs.room.student.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

import com.allalix.hfs.room.student.entities.IntelligentExerciseCountDb

@Dao
interface IntelligentExerciseCountDao{
    /**
     * Returns one SQLite row id per inserted element, in list order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCounts(counts: List<IntelligentExerciseCountDb>) : List<Long>

    /**
     * Both conditions must match, so a group is identified only by the exact pair. For example,
     * dateType 1 with targetType 2 is a different group from dateType 2 with targetType 1. The
     * delete below uses the same pair and returns how many rows it removed.
     */
    @Query("SELECT * FROM intelligent_exercise_count_table WHERE dateType = :dateTypeParameter AND targetType = :targetTypeParameter")
    fun getCountsByDateAndTarget(dateTypeParameter: Int, targetTypeParameter: Int): List<IntelligentExerciseCountDb>?

    @Query("DELETE FROM intelligent_exercise_count_table WHERE dateType = :dateTypeParameter AND targetType =:targetTypeParameter")
    fun deleteCountsByDateAndTarget (dateTypeParameter: Int, targetTypeParameter: Int) : Int
}
