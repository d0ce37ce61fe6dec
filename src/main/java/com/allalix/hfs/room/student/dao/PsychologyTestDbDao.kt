/*
 * Stores psychology test rows keyed by a no column and stamped with genTime. Tests are read by no,
 * by exact genTime, or all newest first, and counted by no. Updates rewrite a row found by its
 * primary key.
 */
package com.allalix.hfs.room.student.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update

import com.allalix.hfs.room.student.entities.PsychologyTestDb

@Dao
interface PsychologyTestDbDao {


    /**
     * Rows with conflicting keys are replaced by the incoming tests.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTests(tests: List<PsychologyTestDb>)

    /**
     * The backticks make SQLite read no as a column name. The same quoting is used in countByNo.
     */
    @Query("SELECT * FROM psychology_test_table WHERE psychology_test_table.`no`=:no")
    fun getTestsByNo(no : String): List<PsychologyTestDb>?

    @Query("SELECT * FROM psychology_test_table ORDER BY genTime DESC")
    fun getAllTests(): List<PsychologyTestDb>?

    @Query("SELECT COUNT(*) FROM psychology_test_table WHERE psychology_test_table.`no`=:no")
    fun countByNo(no: String?): Long

    /**
     * Both update methods change the row whose primary key matches the entity. With REPLACE, a
     * uniqueness conflict during the update replaces the conflicting row.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateTest(test: PsychologyTestDb)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateTestRecord(test: PsychologyTestDb)

    /**
     * Removes every stored test.
     */
    @Query("DELETE FROM  psychology_test_table")
    fun deleteAllTests()


    /**
     * Matches genTime exactly, so the caller must pass the same Long that was stored.
     */
    @Query("SELECT * FROM psychology_test_table WHERE genTime=:genTime")
    fun getTestsByGenTime(genTime: Long): List<PsychologyTestDb>?

}
