/*
 * Room entity for practice_status_table rows holding a practice's question, answers, timing and
 * score.
 */
package com.allalix.hfs.room.student.entities

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

import java.io.Serializable

@Entity(tableName = "practice_status_table")
data class PracticeStatusDb(

    var practiceId: String? = null,

    var questionId: Long? = null,

    var answers: String? = null,

    var startTime: Long? = null,

    var duration: Long? = null,

    var score: Float? = null

) : Serializable {

    /**
     * Declared in the body, so data-class equals, hashCode and copy ignore it; Room generates it
     * on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null

}
