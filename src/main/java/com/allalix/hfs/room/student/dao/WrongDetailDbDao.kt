/*
 * Room data access interface for wrong_detail_table_v1, whose rows are filtered by subject,
 * master, exam id, exam time, semester name, question id or paper id. List queries return every
 * matching row, single-row lookups return null when nothing matches, and count queries return the
 * number of matches. Writes go through replace-on-conflict insert and update, plus two deleteAll
 * overloads.
 */
package com.allalix.hfs.room.student.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import com.allalix.hfs.room.student.entities.WrongDetailDb

@Dao
interface WrongDetailDbDao {
    /**
     * Each list query below returns an empty list, not null, when nothing matches. The question-id
     * lookups return the first matching row if several rows share that id.
     */
    @Query("SELECT * FROM wrong_detail_table_v1 WHERE subject=:subject")
    fun getBySubject(subject: String): MutableList<WrongDetailDb>?

    @Query("SELECT * FROM wrong_detail_table_v1 WHERE subject=:subject AND master=:master")
    fun getBySubjectAndMaster(subject: String, master: Int): MutableList<WrongDetailDb>?

    @Query("SELECT * FROM wrong_detail_table_v1 WHERE questionId=:quesId")
    fun getByQuestionId(quesId: String): WrongDetailDb?

    @Query("SELECT * FROM wrong_detail_table_v1 WHERE subject=:subject AND questionId=:quesId")
    fun getBySubjectAndQuestionId(subject: String, quesId: String): WrongDetailDb?

    @Query("SELECT * FROM wrong_detail_table_v1 WHERE examId=:examId AND subject=:subject AND master=:master")
    fun getByExamIdSubjectAndMaster(examId: String, subject: String, master: Int): MutableList<WrongDetailDb>?

    @Query("SELECT COUNT(*) FROM wrong_detail_table_v1 WHERE examId=:examId AND subject=:subject AND master=:master")
    fun countByExamIdSubjectAndMaster(examId: String, subject: String, master: Int): Long?

    @Query("SELECT * FROM wrong_detail_table_v1 WHERE examTime=:examTime AND subject=:subject AND master=:master")
    fun getByExamTimeSubjectAndMaster(examTime: Long, subject: String, master: Int): MutableList<WrongDetailDb>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(wrongs: MutableList<WrongDetailDb>)

    /**
     * With REPLACE, this runs as UPDATE OR REPLACE. The row is found by its primary key, and any
     * row whose unique constraint would clash is removed instead of the update failing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(wrongDetailDb: WrongDetailDb)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(wrongDetailDb: MutableList<WrongDetailDb>)

    /**
     * Clears the whole table. The overload below removes only the given rows, matched by primary
     * key.
     */
    @Query("DELETE FROM wrong_detail_table_v1")
    fun deleteAll()

    @Delete
    fun deleteAll(wrongDetailDb: MutableList<WrongDetailDb>)

    /**
     * SQLite column names ignore case, so MASTER in the next query is the same column as master
     * here.
     */
    @Query("SELECT COUNT(*) FROM wrong_detail_table_v1 WHERE semesterName=:semesterName AND subject=:subject AND master=:master")
    fun countBySemesterNameSubjectAndMaster(semesterName: String, subject: String, master: Int): Long?

    @Query("SELECT * FROM wrong_detail_table_v1 WHERE subject=:subject AND MASTER=:master AND semesterName=:semesterName")
    fun getBySubjectMasterAndSemesterName(subject: String, master: Int, semesterName: String): MutableList<WrongDetailDb>?

    @Query("SELECT * FROM wrong_detail_table_v1 WHERE paperId=:paperId")
    fun getByPaperId(paperId: String): MutableList<WrongDetailDb>?
}
