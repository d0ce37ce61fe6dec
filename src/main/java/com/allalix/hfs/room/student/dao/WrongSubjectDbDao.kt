/*
 * Room data access interface for wrong_subject_table. The table is read in full or by subject,
 * written with replace-on-conflict bulk insert and single-row update, and cleared with deleteAll.
 */
package com.allalix.hfs.room.student.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import com.allalix.hfs.room.student.entities.WrongSubjectDb

@Dao
interface WrongSubjectDbDao {
    /**
     * Of the single-row lookups below, the first uses LIMIT 1 and the second does not, so Room
     * returns its first matching row. Both return null when nothing matches, and the Boolean is
     * bound as 1 or 0.
     */
    @Query("SELECT * FROM wrong_subject_table")
    fun getAll(): MutableList<WrongSubjectDb>?

    @Query("SELECT * FROM wrong_subject_table WHERE subject=:subject LIMIT 1 ")
    fun getBySubject(subject: String): WrongSubjectDb?

    @Query("SELECT * FROM wrong_subject_table WHERE subject=:subject AND isNewWrongRead=:isNewWrongRead")
    fun getBySubjectAndIsNewWrongRead(subject: String, isNewWrongRead: Boolean): WrongSubjectDb?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(wrongs: MutableList<WrongSubjectDb>)

    @Update
    fun update(wrongSubjectDb: WrongSubjectDb)

    @Query("DELETE  FROM wrong_subject_table")
    fun deleteAll()
}
