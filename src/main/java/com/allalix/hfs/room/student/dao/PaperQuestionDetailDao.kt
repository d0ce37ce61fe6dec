/*
 * Caches question detail rows tied to a paperId and examId pair. Rows can be fetched whole,
 * fetched with only the wrong ones, or fetched singly by questionId. Notes are edited in place.
 * Deletion can be per pair or for the whole table.
 */
package com.allalix.hfs.room.student.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

import com.allalix.hfs.room.student.entities.PaperQuestionDetailDb

@Dao
interface PaperQuestionDetailDao {

    /**
     * Returns one row id per inserted element, in list order. Conflicting rows are replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDetails(details: List<PaperQuestionDetailDb>): List<Long>

    /**
     * Returns null when no detail has that questionId.
     */
    @Query("SELECT * FROM paper_question_detail_table_v1 WHERE questionId = :questionId")
    fun getDetailByQuestionId(questionId: String): PaperQuestionDetailDb?


    @Query("DELETE FROM paper_question_detail_table_v1")
    fun deleteAllDetails()

    /**
     * Changes only noteText and notePics. Passing null writes SQL NULL, which clears that part of
     * the note. The filter is questionId alone, so every row with that id is updated regardless of
     * paper or exam.
     */
    @Query("UPDATE paper_question_detail_table_v1 SET noteText=:noteText ,notePics =:notePics WHERE questionId=:questionId")
    fun updateNote(noteText: String?, notePics : String?, questionId: String)

    /**
     * Returns every detail for the pair. The next query narrows the same pair to rows where
     * isWrong equals 1, and the delete after it returns how many rows it removed.
     */
    @Query("SELECT * FROM paper_question_detail_table_v1 WHERE paperId = :paperId AND examId = :examId")
    fun getDetailsByPaperAndExam(paperId: String, examId: String): List<PaperQuestionDetailDb>?

    @Query("SELECT * FROM paper_question_detail_table_v1 WHERE paperId = :paperId AND examId = :examId AND isWrong =1")
    fun getWrongDetailsByPaperAndExam(paperId: String, examId: String): List<PaperQuestionDetailDb>?

    @Query("DELETE FROM paper_question_detail_table_v1 WHERE paperId = :paperId AND examId = :examId")
    fun deleteDetailsByPaperAndExam(paperId: String, examId: String): Int
}
