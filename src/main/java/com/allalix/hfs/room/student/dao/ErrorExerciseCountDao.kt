/*
 * Keeps error-exercise count rows grouped by the pair of dateType and targetType. Every read and
 * delete here takes that pair and acts on exactly one group.
 */
package com.allalix.hfs.room.student.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

import com.allalix.hfs.room.student.entities.ErrorExerciseCountDb

@Dao
interface ErrorExerciseCountDao {

    /**
     * Returns one SQLite row id per inserted element, in list order. With REPLACE, a row whose key
     * conflicts is removed before the new one is written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCounts(counts: List<ErrorExerciseCountDb>) : List<Long>

    /**
     * The parameter names differ from the columns: type binds to dateType and targetsType to
     * targetType. The bind names in the SQL must match the parameters.
     */
    @Query("SELECT * FROM error_exercise_count_table WHERE dateType =:type and targetType =:targetsType")
    fun getCountsByDateAndTarget(type: Int, targetsType: Int): List<ErrorExerciseCountDb>?

    @Query("DELETE FROM error_exercise_count_table WHERE  dateType =:dateType AND targetType =:targetsType")
    fun deleteCountsByDateAndTarget (dateType: Int, targetsType: Int) : Int

}
