/*
 * Keeps exercise result count rows grouped by dateType and targetType. Rows are bulk-inserted with
 * replace-on-conflict, read back one group at a time, and removed one group at a time.
 */
package com.allalix.hfs.room.student.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

import com.allalix.hfs.room.student.entities.ExerciseResultCountDb

@Dao
interface ExerciseResultCountDao {

    /**
     * Returns the inserted row ids in list order. Re-inserting a row with an existing key
     * overwrites it instead of adding a duplicate.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCounts(sections: List<ExerciseResultCountDb>): List<Long>

    /**
     * Reads the same group that deleteCountsByDateAndTarget removes. The delete returns the number
     * of rows removed, for example 0 when the group was already empty.
     */
    @Query("SELECT * FROM exercise_result_count_table WHERE dateType =:dateType and targetType =:targetType")
    fun getCountsByDateAndTarget(dateType: Int, targetType: Int): List<ExerciseResultCountDb>?

    @Query("DELETE FROM exercise_result_count_table WHERE  dateType =:dateTypeParameter AND targetType =:targetTypeParameter")
    fun deleteCountsByDateAndTarget(dateTypeParameter: Int, targetTypeParameter: Int) : Int
}
