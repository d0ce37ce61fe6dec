/*
 * Room row for one practice answer: knowledge point, levels before and after, difficulty, answers,
 * score and correctness, all nullable.
 */
package com.allalix.hfs.room.student.entities

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "practice_answers_table")
data class PracticeAnswersDb(
        var practiceId: String? = null,
        var questionId: Long? = null,
        var knowledgeId: Long? = null,
        var knowledgeName: String? = null,
        var type: String? = null,
        var levelBefore: Int? = null,
        var levelAfter: Int? = null,
        var difficulty: Int? = null,
        var answers: String? = null,
        var score: Float? = null,
        var isCorrect: Boolean? = null,
        var questionAnswerObj: String? = null
) : Serializable {
    /**
     * Outside the constructor, so data-class equals, copy and toString skip it; null lets Room
     * assign the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null
}
