/*
 * Room data access interface for wrong_semester_table. It looks rows up by subject alone or by
 * subject and name, and offers replace-on-conflict bulk insert, a plain update and a full-table
 * delete.
 */
package com.allalix.hfs.room.student.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import com.allalix.hfs.room.student.entities.WrongSemesterDb

@Dao
interface WrongSemesterDbDao {
    @Query("SELECT * FROM wrong_semester_table WHERE subject=:subject")
    fun getBySubject(subject: String): MutableList<WrongSemesterDb>?

    @Query("SELECT * FROM wrong_semester_table WHERE subject=:subject AND name=:name")
    fun getBySubjectAndName(subject: String, name: String): WrongSemesterDb?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(wrongs: MutableList<WrongSemesterDb>)

    /**
     * Unlike the insert, this update has no conflict strategy, so a unique-constraint clash aborts
     * it. The row is matched by primary key.
     */
    @Update
    fun update(wrongSemesterDb: WrongSemesterDb)

    @Query("DELETE FROM wrong_semester_table")
    fun deleteAll()
}
