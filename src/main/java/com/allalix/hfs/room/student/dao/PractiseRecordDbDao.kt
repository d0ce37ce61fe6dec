/*
 * Stores practice record rows and reads them by practiceId or by practiseType. Deletion can cover
 * everything, one type, or one subject within practiseType 1 only.
 */
package com.allalix.hfs.room.student.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

import com.allalix.hfs.room.student.entities.PractiseRecordDb

@Dao
interface PractiseRecordDbDao{
    /**
     * 往数据库里批量插入记录
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRecords(vararg records: PractiseRecordDb)

    /**
     * Returns every record whose practiceId equals the argument.
     */
    @Query("SELECT * FROM practise_record_table WHERE practiceId=:practiseID")
    fun getRecordsByPracticeId(practiseID: String): List<PractiseRecordDb>?

    @Query("DELETE FROM practise_record_table")
    fun deleteAllRecords()

    /**
     * Reads all records of one practiseType. deleteRecordsByType removes the same set.
     */
    @Query("SELECT * FROM practise_record_table WHERE practiseType=:type")
    fun getRecordsByType(type : Int): List<PractiseRecordDb>?

    @Query("DELETE FROM practise_record_table WHERE practiseType=:type")
    fun deleteRecordsByType(type: Int)

    /**
     * Deletes a subject's rows only where practiseType equals 1. Rows of other types for the same
     * subject stay.
     */
    @Query("DELETE FROM practise_record_table WHERE SUBJECT=:subject AND practiseType=1")
    fun deleteRecordsBySubject(subject : Int)

}
