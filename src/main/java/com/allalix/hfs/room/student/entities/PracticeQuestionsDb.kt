/*
 * Room row for one practice question: ids, knowledge point, levels, difficulty and the question
 * held as a String.
 */
package com.allalix.hfs.room.student.entities

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "practice_questions_table")
data class PracticeQuestionsDb(
        var questionId: Long? = null,
        var practiceId: String? = null,
        var knowledgeId: Long? = null,
        var knowledgeName: String? = null,
        var type: String? = null,
        var levelBefore: Int? = null,
        var levelAfter: Int? = null,
        var difficulty: Int? = null,
        var questionObj: String? = null
) : Serializable {
    /**
     * Kept out of the constructor, so rows with equal question fields compare equal whatever their
     * id; null lets Room generate it on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null
}
