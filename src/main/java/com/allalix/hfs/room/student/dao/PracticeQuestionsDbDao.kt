/*
 * Stores the questions of a practice under practiceId. Questions are bulk-inserted with
 * replace-on-conflict, read for a whole practice or a single question, and deleted either all at
 * once or as specific entities.
 */
package com.allalix.hfs.room.student.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

import com.allalix.hfs.room.student.entities.PracticeQuestionsDb

@Dao
interface PracticeQuestionsDbDao {

    /**
     * Returns one row id per inserted question, in list order. A question with an existing key
     * overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertQuestions(questions: List<PracticeQuestionsDb>): List<Long>

    //查询一整场练习的所有问题
    @Query("SELECT * FROM practice_questions_table WHERE practiceId=:practiceId")
    fun getQuestionsByPracticeId(practiceId: String): List<PracticeQuestionsDb>?

    //查询特定一个问题
    @Query("SELECT * FROM practice_questions_table WHERE practiceId=:practiceId And questionId=:questionId")
    fun getQuestionsByPracticeAndQuestionId(practiceId: String, questionId : Long): List<PracticeQuestionsDb>?

    //删除所有试题
    @Query("DELETE FROM practice_questions_table")
    fun deleteAllQuestions()

    /**
     * Deletes by each entity's primary key. Entities with no stored row are ignored.
     */
    @Delete
    fun deleteQuestions(questions: List<PracticeQuestionsDb>)
}
