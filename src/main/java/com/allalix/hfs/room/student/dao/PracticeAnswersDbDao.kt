/*
 * Stores per-question practice answers under a practiceId. Answers can be written singly or in
 * bulk with replace-on-conflict and read by practice, by question, or by score. A strict less-than
 * filter selects low scores, and an exact equality filter selects one score, so passing 0f returns
 * the zero-scored answers.
 */
package com.allalix.hfs.room.student.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

import com.allalix.hfs.room.student.entities.PracticeAnswersDb

@Dao
interface PracticeAnswersDbDao {

    /**
     * A conflicting row is replaced rather than duplicated, both here and in insertAnswer.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAnswers(answers: List<PracticeAnswersDb>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAnswer(answer: PracticeAnswersDb)

    /**
     * Returns every stored answer for one practice.
     */
    @Query("SELECT * FROM practice_answers_table WHERE practiceId=:praId")
    fun getAnswersByPracticeId(praId: String): List<PracticeAnswersDb>?

    @Query("DELETE FROM practice_answers_table")
    fun deleteAllAnswers()

    /**
     * Removes rows by their primary keys. Entities with no matching row are ignored.
     */
    @Delete
    fun deleteAnswers(questions: List<PracticeAnswersDb>)

    //找到该场练习得分低于参数的所有记录
    @Query("SELECT * FROM practice_answers_table WHERE practiceId =:praId AND SCORE <:score")
    fun getAnswersBelowScore(praId: String, score: Float): List<PracticeAnswersDb>

    /**
     * questionId is a Long while practiceId is a String. Both must match for a row to be returned.
     */
    @Query("SELECT * FROM practice_answers_table WHERE practiceId =:praId AND questionId =:quesId")
    fun getAnswersByPracticeIdAndQuestionId(praId: String,quesId: Long): List<PracticeAnswersDb>?

    @Query("SELECT * FROM practice_answers_table WHERE practiceId =:praId AND SCORE =:score")
    fun getAnswersByPracticeIdAndScore(praId: String,score : Float): List<PracticeAnswersDb>
}
