/*
 * Holds one analysis row per paperId and examId pair. Rows are inserted with replace-on-conflict
 * and read back by that pair. A narrow update changes only questionStatUnlocked, and deletion
 * clears a paper across all its exams.
 */
package com.allalix.hfs.room.student.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

import com.allalix.hfs.room.student.entities.PaperQuestionAnalysisDb

@Dao
interface PaperQuestionAnalysisDao {
    /**
     * Writing a row whose key already exists replaces the stored analysis entirely.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAnalysis(analysis: PaperQuestionAnalysisDb)

    /**
     * Returns null when no row matches the pair of paperId and examId.
     */
    @Query("SELECT * FROM paper_question_analysis_table_v2 WHERE paperId = :paperId AND examId = :examId")
    fun getAnalysisByPaperAndExam(paperId: String, examId: String): PaperQuestionAnalysisDb?

    @Query("UPDATE paper_question_analysis_table_v2 SET questionStatUnlocked=:stat WHERE paperId=:paperId AND examId=:examId")
    fun updateQuestionStatUnlocked(stat: Int, paperId: String, examId: String)

    /**
     * Filters on paperId alone, so analyses for every exam of that paper are removed together.
     */
    @Query("DELETE FROM paper_question_analysis_table_v2 WHERE paperId= :paperId")
    fun deleteAnalysisByPaperId(paperId: String)
}
